/*
 * Lets the user enter a baby's name, sex and birth date and posts them to the baby-document
 * endpoint. initView applies input filters and reads optional extras: an existing baby record and
 * a pwd flag. fillFromBean copies that record into the name field and the shared sex and birth
 * fields, and the year, month and day wheels are then built from those fields. The wheels and the
 * sex buttons write back into the same fields, and choosing a year or month rebuilds the day wheel
 * so its length matches that month. Submitting checks the name and sex, then uploadBabyInfo sends
 * the fields as JSON and returns to MainActivity when a response body arrives.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import app.model.BabyInfoChangedEvent;
import app.util.DateUtils;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.coorchice.library.SuperTextView;
import app.config.Constants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ximalaya.preschoolmathematics.android.MainActivity;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseActivity;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.widget.DeleteEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 个人信息设置
 */
public class BabyInfoActivity extends BaseActivity {
    public WheelView mWheelview1;
    public WheelView mWheelview2;
    public WheelView mWheelview3;
    public DeleteEditText mEtName;
    public SuperTextView mStvGirl;
    public SuperTextView mStvBoy;
    public SuperTextView stv_et_bg;
    /**
     * Birth date defaults to 2016-01-01 until fillFromBean or a wheel selection overwrites it;
     * month and day are 1-based, so each equals its wheel index plus one.
     */
    public int birthYear = 2016;
    public int birthMonth = 1;
    public int birthDay = 1;
    public UserMineBean.BabyDocumensBean babyDocumensBean;
    /**
     * Read from the "pwd" extra, defaulting to -1 when the key is absent; stays 0 when no bundle
     * is passed.
     */
    public int pwd;
    /**
     * -1 means no sex chosen yet and blocks submission; the boy button sets 1 and the girl button
     * sets 0.
     */
    public int sex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baby_info;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        statusBar.statusBarColor("#ffffff");
        statusBar.init();
    }

    @Override
    public void initViews() {
        initView();
    }

    /**
     * After the normal back handling, always opens MainActivity and closes this screen, the same
     * as tapping the icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_name:
                // Tapping the name field removes the border that submit draws around an empty
                // name.
                stv_et_bg.setStrokeWidth(0);
                break;
            case R.id.stv_boy:
                // A stroke of 3 marks the chosen button, and the other button's stroke is cleared
                // so only one looks selected.
                mStvBoy.setStrokeWidth(3);
                mStvGirl.setStrokeWidth(0);
                sex = 1;
                break;
            case R.id.stv_girl:
                mStvBoy.setStrokeWidth(0);
                mStvGirl.setStrokeWidth(3);
                sex = 0;
                break;
            case R.id.stv_submit:
                // Empty name: give the field background a stroke of 2 instead of submitting;
                // tapping the field removes it again.
                if (!ObjectUtils.isNotEmpty(mEtName.getText().toString())) {
                    stv_et_bg.setStrokeWidth(2);
                    break;
                } else {
                    // Name present but sex still -1: show a toast and stop before any request is
                    // made.
                    if (sex == -1) {
                        ToastUtils.showShort("请选择性别");
                        return;
                    }
                    uploadBabyInfo(mEtName.getText().toString());
                }
                break;
            case R.id.iv_icon:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    public final void initView() {
        // nameFilter runs first and strips disallowed characters, then LengthFilter caps the field
        // at 8 characters.
        mEtName.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(8)});
        Bundle args = getIntent().getBundleExtra(Constants.BUNDLE_NAME);
        // Editing an existing record: fill the fields before the wheels are built, because wheel
        // setup reads birthYear, birthMonth and birthDay and the stroke switch below reads sex.
        if (args != null && args.getSerializable("mBabyDocumensBean") != null) {
            babyDocumensBean = (UserMineBean.BabyDocumensBean) args.getSerializable("mBabyDocumensBean");
            fillFromBean();
        }
        if (args != null) {
            args.getInt("register");
            // Becomes -1 when the bundle has no "pwd" entry.
            pwd = args.getInt("pwd", -1);
        }
        // Restores the sex highlight from the loaded record; a sex value other than -1, 0 or 1
        // leaves both strokes untouched.
        switch (sex) {
            case -1:
                mStvBoy.setStrokeWidth(0);
                mStvGirl.setStrokeWidth(0);
                break;
            case 0:
                mStvBoy.setStrokeWidth(0);
                mStvGirl.setStrokeWidth(3);
                break;
            case 1:
                mStvBoy.setStrokeWidth(1);
                mStvGirl.setStrokeWidth(0);
                break;
        }
        // Order matters: the day list's length depends on birthYear and birthMonth, and each wheel
        // takes its initial selection from the current birth fields.
        setupYearWheel();
        setupMonthWheel();
        setupDayWheel();
        // Puts the cursor after any prefilled name.
        mEtName.setSelection(mEtName.getText().length());
    }

    public final void setupYearWheel() {
        mWheelview1.setCyclic(true); //设置为循环

        mWheelview1.setTextColorCenter(Color.parseColor("#67c8ff"));//设置高亮颜色
        mWheelview1.setDividerColor(Color.parseColor("#f4f4f4"));//设置分割线颜色
        mWheelview1.setTextSize(15);

        // Fixed range 2010 to 2020; a birthYear outside it matches no entry and the wheel falls
        // back to index 0.
        final List<String> years = new ArrayList<>(); //要展示的数据
        //填充数据
        years.add("2010年");
        years.add("2011年");
        years.add("2012年");
        years.add("2013年");
        years.add("2014年");
        years.add("2015年");
        years.add("2016年");
        years.add("2017年");
        years.add("2018年");
        years.add("2019年");
        years.add("2020年");

        mWheelview1.setAdapter(new ArrayWheelAdapter<>(years));//设置数据适配器
        mWheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String item = years.get(index);//获取选中的数据
                // Strips the year suffix to get the number, e.g. "2018年" gives 2018.
                birthYear = Integer.parseInt(item.replace("年", ""));
                // Rebuilds the day list, whose length comes from DateUtils.getDaysInMonth for
                // the new year and month.
                refreshDays(BabyInfoActivity.this); // 年或月变了，刷新日
            }
        });
        // 初始化选中当前年份，找不到时选中第一个
        int initYear = 0;
        // Matches by substring, e.g. the default 2016 finds "2016年" at index 6.
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).contains("" + birthYear)) {
                initYear = i;
                break;
            }
        }
        mWheelview1.setCurrentItem(initYear);
    }

    public final void setupMonthWheel() {
        mWheelview2.setCyclic(true); //设置为循环
        mWheelview2.setTextColorCenter(Color.parseColor("#67c8ff"));//设置高亮颜色
        mWheelview2.setDividerColor(Color.parseColor("#f4f4f4"));//设置分割线颜色
        mWheelview2.setTextSize(15);

        final List<String> months = new ArrayList<>(); //要展示的数据
        //填充数据
        for (int m = 1; m < 13; m++) {
            // Zero-padded labels from "01月" to "12月", so index i holds month i+1.
            months.add(padNumber(m) + "月");
        }
        mWheelview2.setAdapter(new ArrayWheelAdapter<>(months));//设置数据适配器
        mWheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String item = months.get(index);//获取选中的数据
                birthMonth = Integer.parseInt(item.replace("月", ""));
                refreshDays(BabyInfoActivity.this); // 月变时刷新日
            }
        });
        // Converts the 1-based month to a 0-based index, e.g. birthMonth 3 selects index 2.
        mWheelview2.setCurrentItem(birthMonth - 1);
    }

    /**
     * Static entry used by the year and month listeners to rebuild the day wheel of the given
     * activity.
     */
    public static void refreshDays(BabyInfoActivity act) {
        act.setupDayWheel();
    }

    /**
     * Rebuilds the day list, adapter and listener on each call, so the listener always reads from
     * the list currently shown.
     */
    public final void setupDayWheel() {
        mWheelview3.setCyclic(true);
        mWheelview3.setTextColorCenter(Color.parseColor("#67c8ff"));//设置高亮颜色
        mWheelview3.setDividerColor(Color.parseColor("#f4f4f4"));//设置分割线颜色
        mWheelview3.setTextSize(15);

        final List<String> days = new ArrayList<>(); //要展示的数据
        int maxDay = DateUtils.getDaysInMonth(birthYear, birthMonth);
        // Clamps a day the month lacks, e.g. birthDay 31 with maxDay 30 becomes 30, so the index
        // given to setCurrentItem stays inside the list.
        if (birthDay > maxDay) {
            birthDay = maxDay;
        }
        //填充数据
        for (int dday = 1; dday < maxDay + 1; dday++) {
            days.add(padNumber(dday) + "日");
        }
        mWheelview3.setAdapter(new ArrayWheelAdapter<>(days));//设置数据适配器
        mWheelview3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String item = days.get(index);//获取选中的数据
                birthDay = Integer.parseInt(item.replace("日", ""));
            }
        });
        // Day d sits at index d-1.
        mWheelview3.setCurrentItem(birthDay - 1);
    }

    /**
     * Copies name, sex and birth date from babyDocumensBean; any exception, such as a null
     * birthday or a non-numeric part, is printed, leaving fields set before it in place and the
     * rest at their defaults.
     */
    public final void fillFromBean() {
        try {
            mEtName.setText(babyDocumensBean.getName());
            sex = babyDocumensBean.getSex();
            String bday = babyDocumensBean.getBirthday();
            // Birthdays containing "T" go through the ISO date-time conversion and others are
            // reformatted; both results are split on "-" below as year, month and day.
            String date = bday.contains("T") ? DateUtils.fromIsoDateTime(bday) : DateUtils.formatDate(bday, "yyyy-MM-dd");
            String[] arr = date.split("-");
            // Only a three-part result replaces the birth fields.
            if (arr.length == 3) {
                birthYear = Integer.parseInt(arr[0]);
                birthMonth = Integer.parseInt(arr[1]);
                birthDay = Integer.parseInt(arr[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-digit label text, e.g. 5 gives "05" and 12 gives "12".
     */
    public final String padNumber(int num) {
        return num < 10 ? "0" + num : "" + num;
    }

    /**
     * Removes every character that is not an ASCII letter or in the CJK ideograph range given in
     * the pattern, then trims, from each inserted chunk; the returned text replaces what was
     * typed, e.g. "Tom 1" becomes "Tom".
     */
    public InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            //正则表达式
            Matcher m = Pattern.compile("[^a-zA-Z\u4e00-\u9fa5]").matcher(source.toString().trim());
            // Returns an empty string when the whole chunk is rejected, which blocks that
            // insertion.
            return m.replaceAll("").trim();
        }
    };

    public final void uploadBabyInfo(final String nickname) {
        Map<String, String> params = new HashMap<>();
        params.put("name", nickname + "");
        params.put("sex", sex + "");
        // Birthday is sent without zero padding, e.g. 2016-1-5.
        params.put("birthday", birthYear + "-" + birthMonth + "-" + birthDay);
        JSONObject json = new JSONObject(params);
        // Tagged with the activity so OkGo can find or cancel the request by that tag.
        PostRequest request = (PostRequest) OkGo.post("https://m.example/math-thinking/api/baby/addbabyDocument").tag(this);
        ((PostRequest) request.upJson(json)).execute(new JsonCallback<LzyResponse<Object>>() {

            @Override
            public void onSuccess(Response<LzyResponse<Object>> response) {
                // Any non-null body is treated as success: posts BabyInfoChangedEvent for
                // subscribers, then opens MainActivity and finishes.
                if (response.body() != null) {
                    EventBus.getDefault().post(new BabyInfoChangedEvent());
                    if (pwd != 0) {
                        startActivity(new Intent(BabyInfoActivity.this, MainActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(BabyInfoActivity.this, MainActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<Object>> response) {
                // Errors go to JsonCallback's default handling and the screen stays open.
                super.onError(response);
            }
        });
    }
}
