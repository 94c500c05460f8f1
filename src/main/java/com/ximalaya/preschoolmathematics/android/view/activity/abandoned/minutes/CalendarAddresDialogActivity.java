/*
 * Collects a gift recipient's name, phone, province-city-district and street address for a given
 * date, and posts them as JSON through the presenter. On startup initView posts message 1 to the
 * handler. That starts a background thread which reads province.json from assets, fills the
 * provinces, cities and areas lists and then posts message 2. Tapping the city field opens a
 * three-column picker over those lists, and the choice fills both the field text and the address
 * bean. A confirm tap is throttled and each field is checked; on success the server's reply goes
 * back to the caller with result code 321.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import app.config.Constants;
import app.net.api.DataPresenter;
import app.net.api.ResultView;
import app.util.AssetReader;
import app.util.EmptyUtils;
import app.util.MessageHelper;
import app.util.image.ImageLoader;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.JsonBean;
import com.ximalaya.preschoolmathematics.android.bean.ReceiverAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CalendarAddresDialogActivity extends BaseMvpActivity<DataPresenter> implements ResultView {

    public ImageView mIvTitle;
    public EditText mEtName;
    public EditText mEtPhone;
    public EditText mEtCity;
    public EditText mEtDetail;
    public SuperTextView mStvConfirm;

    /**
     * Target date as year-month-day with a zero-padded month and day, set from the launch bundle.
     */
    public String date;

    //内存参数
    public boolean submitting;
    /**
     * Time in milliseconds of the last accepted confirm tap; it is 0 until then, so the first tap
     * is never throttled.
     */
    public long lastClickTime;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // loadThread is never cleared, so a repeated message 1 cannot start a second
                    // loader.
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadAddressData();
                            }
                        });

                        loadThread.start();
                    }
                    break;
                case 2:
                    // Posted by loadAddressData once all three lists are filled.
                    submitting = true;
                    break;
                case 3:
                    break;
                default:
                    break;
            }
        }
    };
    public Thread loadThread;
    /**
     * The three lists are parallel: cities.get(p) holds the city names of provinces.get(p), and
     * areas.get(p).get(c) holds the districts of that city, which is the shape the picker's linked
     * columns take.
     */
    public ArrayList<JsonBean> provinces = new ArrayList<>();//选项1
    public ArrayList<ArrayList<String>> cities = new ArrayList<>();//选项2
    public ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();//选项3
    /**
     * Created by the picker callback; it stays null until a region is picked.
     */
    public ReceiverAddressBean.AddressBean address;

    @Override
    public DataPresenter createPresenter() {
        return new DataPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar_addres_dialog;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        handler.sendEmptyMessage(1);
        // The city field is made unfocusable so a tap reaches onViewClicked to open the picker
        // instead of showing a caret or the keyboard.
        mEtCity.setCursorVisible(false);
        mEtCity.setFocusable(false);
        mEtCity.setFocusableInTouchMode(false);

        Bundle bundle = getIntent().getBundleExtra(Constants.VIEW);
        if (bundle != null) {
            date = bundle.getString("date");
            String[] split = date.split("-");
            // Month and day are padded to two digits and the year is kept as given; e.g.
            // "2020-3-5" becomes "2020-03-05".
            date = split[0] + "-" + padTwoDigits(Integer.parseInt(split[1])) + "-" + padTwoDigits(Integer.parseInt(split[2]));
            ImageLoader.load(bundle.getString("url", ""), mIvTitle);
        }
    }

    public final void loadAddressData() {
        AssetReader assetReader = new AssetReader();
        String json = assetReader.readAssetFile(context, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> provinceBeans = parseAddressJson(json);//用Gson 转成实体bean

        // The parsed list replaces provinces, but cities and areas below are appended to; the
        // loadThread guard keeps this to one run per activity.
        provinces = provinceBeans;

        for (int i = 0; i < provinceBeans.size(); i++) {
            //遍历市
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreas = new ArrayList<>();
            for (int c = 0; c < provinceBeans.get(i).getCityList().size(); c++) {
                cityList.add(provinceBeans.get(i).getCityList().get(c).getName());
                ArrayList<String> city = new ArrayList<>();
                if (provinceBeans.get(i).getCityList().get(c).getArea() == null ||
                        provinceBeans.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A city without districts still gets one empty entry, so the third picker
                    // column always has an item to select.
                    city.add("");
                } else {
                    city.addAll(provinceBeans.get(i).getCityList().get(c).getArea());
                }
                provinceAreas.add(city);
            }
            cities.add(cityList);
            areas.add(provinceAreas);
        }
        handler.sendEmptyMessage(2);
    }

    public final void showCityPicker() {
        OptionsPickerBuilder cityBuilder = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picker indices go straight into the parallel lists; e.g. (0, 1, 0) shows
                // province 0's text, its second city and that city's first district, joined by two
                // spaces.
                String tx = provinces.get(options1).getPickerViewText()
                        + "  " + cities.get(options1).get(options2) + "  " + areas.get(options1).get(options2).get(options3);
                mEtCity.setText(tx);
                // The bean is created on the first pick and updated in place on later picks.
                if (address == null) address = new ReceiverAddressBean.AddressBean();
                address.setArea(areas.get(options1).get(options2).get(options3));
                address.setCity(cities.get(options1).get(options2));
                address.setProvince(provinces.get(options1).getPickerViewText());
            }
        });

        cityBuilder.setTitleText("城市选择");
        cityBuilder.setDividerColor(Color.BLACK);
        cityBuilder.setTextColorCenter(Color.BLACK);
        cityBuilder.setContentTextSize(20);
        OptionsPickerView pvCity = cityBuilder.build();
        pvCity.setPicker(provinces, cities, areas);
        pvCity.show();
    }

    /**
     * Gson turns each array element into a JsonBean. On any failure the elements parsed so far are
     * returned (an empty list if the text is not a JSON array) and message 3 is posted.
     */
    public ArrayList<JsonBean> parseAddressJson(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return detail;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_city:
                hideKeyboard(mEtCity);
                showCityPicker();
                break;
            case R.id.stv_confirm:
                MessageHelper.showMessage(getActivity(), "CalendarAddresDialogActivity_gift_submit");
                // Throttling is checked before validation, so a tap rejected for an empty field
                // still starts the 3-second window.
                if (isRapidClick(3000)) {
                    ToastUtils.showShort("正在提交,请稍后");
                    return;
                }
                if (EmptyUtils.isEmpty(getTextOrNull(mEtName))) {
                    ToastUtils.showShort("请填写收货人姓名");
                    return;
                }
                if (EmptyUtils.isEmpty(getTextOrNull(mEtPhone))) {
                    ToastUtils.showShort("请填写联系方式");
                    return;
                }

                // mEtCity is filled only by the picker callback, so a non-empty value means
                // address has been set.
                if (EmptyUtils.isEmpty(mEtCity.getText().toString())) {
                    ToastUtils.showShort("请选择省市区");
                    return;
                }
                if (EmptyUtils.isEmpty(getTextOrNull(mEtDetail))) {
                    ToastUtils.showShort("请填写详细地址");
                    return;
                }

                // The picked province, city and area come from address, and date is the padded
                // launch date.
                Map<String, Object> map = new HashMap<>();
                map.put("name", getTextOrNull(mEtName));
                map.put("phone", getTextOrNull(mEtPhone));
                map.put("city", address.getCity());
                map.put("province", address.getProvince());
                map.put("area", address.getArea());
                map.put("detailedAddress", getTextOrNull(mEtDetail));
                map.put("date", date);

                JSONObject query = new JSONObject(map);
                presenter.loadData("https://m.mathapp.example/math-thinking/api/address/updateAddressForSign", query);
                break;
        }
    }

    public final String getTextOrNull(EditText mEtAddName) {
        // Returns null only when the view itself is null; otherwise it returns the text, which may
        // be empty.
        return mEtAddName != null ? mEtAddName.getText().toString() : null;
    }

    /**
     * 判断是否是快速点击
     *
     * @param interval 两次点击的最短间隔(毫秒)
     * @return 是不是快速点击
     */
    public boolean isRapidClick(long interval) {
        long curClickTime = System.currentTimeMillis();
        long elapsed = curClickTime - lastClickTime;
        // Example with 3000: taps at 1000 and 2500 give 1500, so the second tap is rapid and
        // lastClickTime stays 1000; a tap at 4100 then gives 3100 and is accepted. A clock moving
        // backwards gives a non-positive gap and is also accepted.
        if (0L < elapsed && elapsed < interval) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    public void hideKeyboard(View v)  //v 是一个EditText的实例
    {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏键盘
        }
    }

    @Override
    public void onSuccess(Object result) {
        Intent intent = new Intent();
        // The presenter's result is cast to String and handed back to the launching screen under
        // "result" with result code 321.
        intent.putExtra("result", (String) result);
        setResult(321, intent);
        finish();
    }


    public final String padTwoDigits(int number) {
        // e.g. 7 gives "07" and 12 gives "12".
        return number < 10 ? "0" + number : number + "";

    }
}
