/*
 * Screen for entering a child's nickname, birthday and sex. initViews limits the name field,
 * builds the date picker and requests the user profile, whose first child record, if any, prefills
 * both fields. Tapping the boy or girl image posts the name, the birthday text and sex (1 or 0) as
 * JSON. A successful post stores 1 under "sbpq" in SPUtils and finishes, which is also what the
 * skip button does. The views are filled by HorizontalBabyActivity_ViewBinding, and every click
 * goes through onViewClicked, which switches on the view id.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import app.util.DateUtils;
import com.ximalaya.preschoolmathematics.android.widget.DeleteEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONObject;

public class HorizontalBabyActivity extends BaseNewActivity implements CancelAdapt {

    public DeleteEditText mEtName;
    public RelativeLayout mRlName;
    public SuperTextView mStvEtBirth;
    public TextView mEtBirth;
    public RelativeLayout mRlBirth;
    public ImageView mIvBoy;
    public ImageView mIvGirl;
    /**
     * Built by initBirthPicker during initViews and null before that, which is why every show()
     * call checks it first.
     */
    public TimePickerView pickerView;

    /**
     * Runs on each edit: trims the inserted text, removes every char that is not an ASCII letter
     * or a CJK ideograph in U+4E00 to U+9FA5, and returns the rest as the replacement, so " Ab 1c"
     * becomes "Abc" and digits, spaces and punctuation never get in.
     */
    public InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern p = Pattern.compile("[^a-zA-Z\u4E00-\u9FA5]");
            Matcher m = p.matcher(source.toString().trim());
            return m.replaceAll("").trim();
        }
    };
    /**
     * Holds the last picker choice as yyyy-MM-dd; addBaby is given the TextView's text instead,
     * and the local of the same name in fillBabyInfo does not update this field.
     */
    public String birthday = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_horizontal_baby;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        // Hides the status and navigation bars with the ImmersionBar instance from the base class,
        // after the base setup has run.
        statusBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    public void onViewClicked(View view) {
        // Ids bound to this handler that have no case here, et_name and rl_name, fall through and
        // do nothing.
        switch (view.getId()) {
            case R.id.tv_skip: {
                // Skipping writes the same value under "sbpq" as a successful add, so both ways
                // out of the screen leave that key set to 1.
                SPUtils.getInstance().put("sbpq", 1);
                this.finish();
            }
            break;
            case R.id.et_birth: {
                // Closes a soft keyboard left open by the name field before the picker appears;
                // the other two birthday targets skip this step.
                KeyboardUtils.hideSoftInput(this);
                if (pickerView != null) {
                    pickerView.show();
                }
            }
            break;
            case R.id.rl_birth: {
                if (pickerView != null) {
                    pickerView.show();
                }
            }
            break;
            case R.id.stv_et_birth: {
                if (pickerView != null) {
                    pickerView.show();
                }
            }
            break;
            // Boy sends sex 1 and girl sends sex 0; the two branches are otherwise identical.
            case R.id.iv_boy: {
                // The birthday counts as unset while the field's text equals the literal also used
                // as the picker title. In that case, or when the name is empty, only a toast is
                // shown and nothing is sent.
                if (ObjectUtils.isEmpty(mEtName.getText().toString())
                        || ("学员生日").equals(mEtBirth.getText().toString())) {
                    ToastUtils.showShort("请填写昵称及生日");
                    return;
                }
                //添加孩子信息

                addBaby(mEtName.getText().toString(), mEtBirth.getText().toString(), 1);
            }
            break;
            case R.id.iv_girl: {
                if (ObjectUtils.isEmpty(mEtName.getText().toString())
                        || ("学员生日").equals(mEtBirth.getText().toString())) {
                    ToastUtils.showShort("请填写昵称及生日");
                    return;
                }
                //添加孩子信息

                addBaby(mEtName.getText().toString(), mEtBirth.getText().toString(), 0);
            }
            break;
        }
    }

    @Override
    public void initViews() {
        // Filters run in array order, so chars removed by nameFilter never count toward the 8-char
        // cap of LengthFilter.
        mEtName.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(8)});
        mEtName.setSelection(mEtName.getText().length());
        initBirthPicker();

        playSound(R.raw.a1);

        // The profile request is asynchronous, so anything typed before it returns can be
        // overwritten by the prefill.
        loadUserInfo();
    }

    public void loadUserInfo() {
        OkGo.<LzyResponse<UserMineBean>>get("https://m.example/math-thinking/api/user/myInfo")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UserMineBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UserMineBean>> response2) {
                        // A null body is ignored; a body without data still reaches fillBabyInfo,
                        // whose catch absorbs the resulting exception.
                        if (response2.body() != null) {
                            //当前用户

                            fillBabyInfo(response2);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UserMineBean>> response) {
                        super.onError(response);
                    }
                });

    }

    public final void initBirthPicker() {

        //所有可以选择的日期范围
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Selectable dates run from January 1 ten years before the current year up to today. In
        // year Y that is Jan 1 of Y-10 through today, so no future birthday can be picked.
        startDate.set(startDate.get(Calendar.YEAR) - 10, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR),
                endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH));

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the choice as yyyy-MM-dd and shows it, which replaces the title literal
                // and lets the submit check pass.
                birthday = formatDate(date);
                mEtBirth.setText("" + birthday);
            }

        });
        pickerBuilder.setRangeDate(startDate, endDate);
        // Only the year, month and day wheels are shown, with the three given labels;
        // isCyclic(false) stops each wheel from wrapping past its ends.
        pickerBuilder.setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("学员生日")
                .setContentTextSize(22)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(1.2f)
                .isCyclic(false)
                .setDividerColor(ContextCompat.getColor(this, R.color.gray));

        pickerView = pickerBuilder.build();
    }

    public final String formatDate(Date date) {
        // A new SimpleDateFormat is made on each call using the default locale, so the 5th of
        // March in year Y gives "Y-03-05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public final void addBaby(String name, String birthday, int sex) {

        Map<String, Object> params = new HashMap<>();
        // Name and sex are turned into strings before going into the JSON body, so sex is sent as
        // "1" or "0"; birthday is sent exactly as it was passed in.
        params.put("name", "" + name);
        params.put("sex", "" + sex);
        params.put("birthday", birthday);

        JSONObject jsonObject;
        jsonObject = new JSONObject(params);
        OkGo.<LzyResponse<Object>>post("https://m.example/math-thinking/api/baby/addbabyDocument")
                .tag(this)
                .upJson(jsonObject)
                .execute(new JsonCallback<LzyResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response2) {
                        // Any successful response, whatever its data, sets "sbpq" and closes the
                        // screen; on error the screen stays open with its input intact.
                        SPUtils.getInstance().put("sbpq", 1);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                    }
                });
    }

    public final void fillBabyInfo(Response<LzyResponse<UserMineBean>> response) {
        try {
            // Only the first child record is used; an empty list leaves both fields untouched.
            if (ObjectUtils.isNotEmpty(response.body().data.getBabyDocumens())) {

                // The name is set before the birthday is converted, so a failure caught below
                // leaves the name filled and the birthday field unchanged.
                mEtName.setText(response.body().data.getBabyDocumens().get(0).getName());
                String birthday = response.body().data.getBabyDocumens().get(0).getBirthday();
                // A value containing "T" is read as an ISO date-time, and anything else is passed
                // to DateUtils.formatDate with the yyyy-MM-dd pattern.
                if (birthday.contains("T")) {
                    birthday = (DateUtils.fromIsoDateTime(birthday));
                } else {
                    birthday = DateUtils.formatDate(birthday, "yyyy-MM-dd");


                }
                mEtBirth.setText(birthday);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }
}
