/*
 * Shows a form for adding or editing the single shipping address and saves it to the server. On
 * start, initView posts message 1 to the handler, which starts one background thread to build the
 * province/city/area lists from the province.json asset; message 2 then sets dataLoaded, and until
 * then the picker will not open. Meanwhile initData fetches any saved address and fills the form.
 * The address field is shared by three paths: the loaded address, the picker's choice and the
 * form's own text are all written into it. onViewClicked checks the form before saveAddress posts
 * it and returns the result to the caller.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.config.Constants;
import app.mvp.net.CourseListPresenter;
import app.mvp.net.CourseListView;
import app.util.AssetReader;
import app.util.ClickUtils;
import app.util.EmptyUtils;
import app.util.MessageHelper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.GetStarBean;
import com.ximalaya.preschoolmathematics.android.bean.JsonBean;
import com.ximalaya.preschoolmathematics.android.bean.ReceiverAddressBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加编辑地址
 *
 */
public class AddressActivity extends BaseMvpActivity<CourseListPresenter> implements CourseListView, CancelAdapt {
    public TextView mTvTitle;
    public TextView mTvRight;
    public EditText mEtReceiver;
    public EditText mEtPhone;
    public TextView mTvProvincial;
    public EditText mEtDetailedAddress;
    public TextView mTvHint;
    public TextView mTvNumber;

    /**
     * Three parallel lists built by loadCityData: provinceList[p] is a province, cityList[p][c] is
     * the name of its city c, and areaList[p][c][a] is area a of that city. The picker reads them
     * with the same three indexes.
     */
    public ArrayList<JsonBean> provinceList = new ArrayList<JsonBean>();
    public ArrayList<ArrayList<String>> cityList = new ArrayList<ArrayList<String>>();
    public ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * The address being edited. It stays null until the server returns one, the picker makes a
     * choice, or the save button creates a new one.
     */
    public ReceiverAddressBean.AddressBean address;
    /**
     * Set only on the UI thread, by message 2 after the lists are built; showCityPicker does
     * nothing while it is false.
     */
    public boolean dataLoaded;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 starts the loading thread, and the null check means a repeated message 1
            // never starts a second thread. Message 2 comes from loadCityData when the lists are
            // ready.
            switch (msg.what) {
                case 1:
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case 2:
                    dataLoaded = true;
                    break;
            }
        }
    };
    public Thread loadThread;

    @Override
    public int getLayoutId() {

        return R.layout.activity_address;
    }

    @Override
    public void initData() {
        //初始化数据
        mEtDetailedAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the counter in step with the text, so typing 12 characters shows "12/50".
                mTvNumber.setText(charSequence.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        loadAddress();
    }

    @Override
    public void initView() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void onResult(String result) {

    }

    //获取地址
    public final void loadAddress() {
        OkGo.<LzyResponse<ReceiverAddressBean>>get("https://m.kidsmath.example/math-thinking/api/address/getAddress")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ReceiverAddressBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ReceiverAddressBean>> response) {
                        if (response.body() != null && response.body().data != null) {
                            address = response.body().data.getAddress();
                            if (address != null) {
                                mTvHint.setVisibility(View.GONE);
                                setTextIfPresent("编辑地址", mTvTitle);
                                setTextIfPresent(address.getName(), mEtReceiver);
                                setTextIfPresent(address.getDetailedAddress(), mEtDetailedAddress);
                                setTextIfPresent(address.getPhone(), mEtPhone);
                                if (address.getProvince() != null) {
                                    // Uses the same two-space format as showCityPicker, so a
                                    // loaded region and a picked one look the same. City and area
                                    // are appended without a null check.
                                    setTextIfPresent(address.getProvince() + "  " + address.getCity() + "  " + address.getArea(), mTvProvincial);
                                }
                            } else {
                                setTextIfPresent("添加地址", mTvTitle);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ReceiverAddressBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Runs on the background thread, not on the UI thread. A city with no area list, or an empty
     * one, gets a single "" entry, so the third picker column always has an item. For example, a
     * province with cities A (areas x, y) and B (no areas) adds [A, B] to cityList and [[x, y],
     * [""]] to areaList.
     */
    public final void loadCityData() {
        // 将json数据转换为bean对象
        String city = new AssetReader().readAssetFile(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseJsonBeans(city);
        // Replaces provinceList, but cityList and areaList are only appended to. They stay in line
        // with it because this runs once per screen.
        provinceList = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList_c = new ArrayList<>();
            ArrayList<ArrayList<String>> area = new ArrayList<ArrayList<String>>();
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                cityList_c.add(jsonBean.get(i).getCityList().get(j).getName());
                ArrayList<String> area_s = new ArrayList<>();
                if (jsonBean.get(i).getCityList().get(j).getArea() == null || jsonBean.get(i).getCityList().get(j).getArea().size() == 0) {
                    area_s.add("");
                } else {
                    area_s.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                }
                area.add(area_s);
            }
            cityList.add(cityList_c);
            areaList.add(area);
        }
        handler.sendEmptyMessage(2);
    }

    /**
     * Sends all six fields of address as a JSON body. It relies on onViewClicked having checked
     * the form and copied name, phone and detailed address into address first. Province, city and
     * area come from the picker or from the loaded address.
     */
    public final void saveAddress() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", address.getName());
        map.put("province", address.getProvince());
        map.put("city", address.getCity());
        map.put("area", address.getArea());
        map.put("detailedAddress", address.getDetailedAddress());
        map.put("phone", address.getPhone());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<LzyResponse<GetStarBean>>post("https://m.kidsmath.example/math-thinking/api/address/saveOrUpdate")
                .upJson(jsonObject)
                .headers("Content-Type", "application/json")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GetStarBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GetStarBean>> response) {
                        // On success returns result code 321 with a bundle under
                        // Constants.BUNDLE_NAME. Its "address" string is JSON keyed differently
                        // from the request (username, provinceName, cityName, countryName,
                        // detailInfo) and carries no phone; "mReceiverAddressBean" holds the saved
                        // address itself (read by GoodGiftActivity).
                        if (response.body() != null) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            Map<String, Object> map = new HashMap<>();
                            map.put("username", address.getName());
                            map.put("provinceName", address.getProvince());
                            map.put("cityName", address.getCity());
                            map.put("countryName", address.getArea());
                            map.put("detailInfo", address.getDetailedAddress());
                            JSONObject jsonObject1 = new JSONObject(map);
                            String addressJson = jsonObject1.toString();
                            // The bundle is put into the intent before its strings are added. This
                            // still works because the later putString and putSerializable calls
                            // write to the same Bundle object.
                            intent.putExtra(Constants.BUNDLE_NAME, bundle);
                            bundle.putString("address", addressJson);
                            bundle.putSerializable("mReceiverAddressBean", address);
                            setResult(321, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<GetStarBean>> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onViewClicked(View view) {
        // Hides the keyboard before handling any of the clicks.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.iv_icon:
                finish();
                break;
            case R.id.rl_provincial:
                showCityPicker();
                break;
            // Checks run in this order, and the first failure shows a toast (or the phone check's
            // own handling) and stops: receiver not blank and at most 15 characters after trim,
            // valid phone, detailed address not blank, region chosen. The region check only tests
            // that the region label has text.
            case R.id.tv_right:
                MessageHelper.showMessage(getActivity(), "address_finish");
                if (EmptyUtils.isEmpty(mEtReceiver.getText().toString().trim())) {
                    ToastUtils.showShort("请填写收货人");
                    return;
                }
                if (mEtReceiver.getText().toString().trim().length() > 15) {
                    ToastUtils.showShort("收货人最多15位");
                    return;
                }
                if (!ClickUtils.checkPhone(mEtPhone.getText().toString(), mEtPhone))
                    return;
                if (EmptyUtils.isEmpty(mEtDetailedAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请填写详细地址");
                    return;
                }
                if (EmptyUtils.isEmpty(mTvProvincial.getText().toString())) {
                    ToastUtils.showShort("请选择收货地址");
                    return;
                }
                // A new user with no saved address, who never opened the picker, reaches here with
                // address null, so one is created. It would then have no province, city or area,
                // but the region check above stops an empty region label.
                if (address == null)
                    address = new ReceiverAddressBean.AddressBean();
                address.setDetailedAddress(mEtDetailedAddress.getText().toString().trim());
                address.setName(mEtReceiver.getText().toString().trim());
                address.setPhone(mEtPhone.getText().toString().trim());
                saveAddress();
                break;
        }
    }

    /**
     * 弹出选择器
     */
    public final void showCityPicker() {
        if (!dataLoaded)
            return;
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three wheel indexes select a province, a city within it and an area within
                // that city from the parallel lists. The label and the fields written into address
                // therefore always agree.
                String tx = provinceList.get(options1).getPickerViewText()
                        + "  "
                        + cityList.get(options1).get(option2)
                        + "  "
                        + areaList.get(options1).get(option2).get(options3);
                mTvProvincial.setText(tx);
                if (address == null)
                    address = new ReceiverAddressBean.AddressBean();
                address.setArea(areaList.get(options1).get(option2).get(options3));
                address.setCity(cityList.get(options1).get(option2));
                address.setProvince(provinceList.get(options1).getPickerViewText());
                // Hidden here as in loadAddress, once the form holds a region.
                mTvHint.setVisibility(View.GONE);
            }
        });
        pvOptions.setTitleText("城市选择");
        pvOptions.setDividerColor(Color.BLACK);
        pvOptions.setTextColorCenter(Color.BLACK);
        pvOptions.setContentTextSize(20);
        OptionsPickerView pickerView = pvOptions.build();
        pickerView.setPicker(provinceList, cityList, areaList);//三级选择器
        pickerView.show();
    }

    /**
     * Turns each element of the JSON array into a JsonBean with Gson. If parsing fails part way,
     * the beans already added are returned, or an empty list if none were.
     */
    public ArrayList<JsonBean> parseJsonBeans(String json) {
        ArrayList<JsonBean> jsonBeans = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                jsonBeans.add(gson.fromJson(jsonObject.toString(), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return jsonBeans;
    }
}
