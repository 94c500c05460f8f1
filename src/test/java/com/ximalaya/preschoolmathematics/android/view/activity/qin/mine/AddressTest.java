/*
 * Tests the delivery-address screen. AddressActivity loads any saved address from getAddress, and
 * tapping tv_right validates the form. A valid form is posted as JSON to saveOrUpdate, after which
 * the screen finishes with result 321 and a "bundle" extra holding the saved bean and an address
 * JSON string. An empty receiver or a malformed phone number gets a toast and sends no request.
 * The province, city and district picker lists are also checked: cityList is indexed by province,
 * and areaList by province and then by city.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.qin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.bean.ReceiverAddressBean;
import com.ximalaya.preschoolmathematics.android.testing.StandInServer;
import com.ximalaya.preschoolmathematics.android.testing.Toasts;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private static final String GET = "/math-thinking/api/address/getAddress";
    /**
     * Target of the save button; the tests read the JSON body of this request.
     */
    private static final String SAVE = "/math-thinking/api/address/saveOrUpdate";

    @Rule
    public StandInServer server = new StandInServer();

    private static void save(AddressActivity activity) {
        activity.findViewById(R.id.tv_right).performClick();
        // Idles the looper so the click's posted work, such as toasts or the request, takes
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheCompletedAddressAndReturnsIt() throws Exception {
        // A saved address makes the screen open in edit mode with the form filled in.
        server.reply(GET, "{\"code\":0,\"data\":{\"address\":{\"name\":\"张三\",\"phone\":\"13800000000\","
                + "\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"海淀区\",\"detailedAddress\":\"中关村1号\"}}}");
        server.reply(SAVE, "{\"code\":0,\"data\":{}}");
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // The address loads asynchronously, so the test waits before reading the form.
        StandInServer.await(() -> activity.address != null);

        assertEquals("编辑地址", activity.mTvTitle.getText().toString());
        // Province, city and district are joined with two spaces.
        assertEquals("北京市  北京市  海淀区", ((TextView) activity.findViewById(R.id.tv_provincial)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_receiver)).setText("李四 ");
        assertEquals("保存", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());
        save(activity);
        // The screen finishes only after the save request has been answered.
        StandInServer.await(activity::isFinishing);

        JSONObject sent = new JSONObject(server.server.takeRequest(SAVE).body);
        // The receiver typed with a trailing space is sent trimmed.
        assertEquals("李四", sent.getString("name"));
        assertEquals("13800000000", sent.getString("phone"));
        assertEquals("海淀区", sent.getString("area"));
        assertEquals("中关村1号", sent.getString("detailedAddress"));
        assertEquals(321, shadowOf(activity).getResultCode());
        Bundle back = shadowOf(activity).getResultIntent().getBundleExtra("bundle");
        assertEquals("李四", ((ReceiverAddressBean.AddressBean) back.getSerializable("mReceiverAddressBean")).getName());
        // The address string in the result is JSON, and the province sits under provinceName.
        assertEquals("北京市", new JSONObject(back.getString("address")).getString("provinceName"));
    }

    @Test
    public void refusesAnEmptyReceiverOrABadPhone() throws Exception {
        // No saved address, so the form starts empty.
        server.reply(GET, "{\"code\":0,\"data\":{}}");
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_detailed_address)).setText("中关村1号");

        // The receiver is checked first, so it is refused even though the phone is valid.
        save(activity);
        assertEquals("请填写收货人", Toasts.latest());

        ((EditText) activity.findViewById(R.id.et_receiver)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1380000");
        // A seven-digit number fails the phone check.
        save(activity);
        assertEquals("请输入正确的手机号", Toasts.latest());

        // Waits a moment so that any request sent would already have arrived; takeRequest returns
        // null when there was none.
        Thread.sleep(300);
        assertNull(server.server.takeRequest(SAVE));
    }

    @Test
    public void thePickerOffersEveryProvinceWithItsCitiesAndDistricts() throws Exception {
        server.reply(GET, "{\"code\":0,\"data\":{}}");
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // Waits until the picker data has been loaded.
        StandInServer.await(() -> activity.dataLoaded);

        // The picker offers 34 provinces.
        assertEquals(34, activity.provinceList.size());
        int guangdong = -1;
        // Scans every province and keeps the index of the matching name.
        for (int i = 0; i < activity.provinceList.size(); i++) {
            if ("广东省".equals(activity.provinceList.get(i).getPickerViewText())) {
                guangdong = i;
            }
        }
        // The same province index picks its city list, and the city index picks that city's
        // districts.
        int shenzhen = activity.cityList.get(guangdong).indexOf("深圳市");
        assertTrue(activity.areaList.get(guangdong).get(shenzhen).contains("南山区"));
    }
}
