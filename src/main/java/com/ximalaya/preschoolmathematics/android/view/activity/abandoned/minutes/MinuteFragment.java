/*
 * Shows one month of sign-in records as a seven-column calendar grid and lets the user open gift
 * details or a share screen from a day cell. The month comes from the "year" argument, which
 * initData parses before calling loadSignInfo, and EventBus string events call loadSignInfo again.
 * loadSignInfo fetches the month's records and rebuilds calendarList as leading blank cells plus
 * one cell per day carrying star, gift and click markers. It then pushes that list into a single
 * CalendarAdapter. Tapping a gift icon calls fetchGiftInfo, which either opens the address dialog
 * activity or shows an image dialog whose buttons copy text to the clipboard.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.config.Constants;
import app.util.ClickUtils;
import app.util.DateUtils;
import app.util.EmptyUtils;
import app.util.MessageHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.CalendarAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseFragment;
import com.ximalaya.preschoolmathematics.android.bean.GetSignBean;
import com.ximalaya.preschoolmathematics.android.bean.SignInfoForGiftBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.dialog.ImageBaiduDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.ImageShowDialog;
import com.ximalaya.preschoolmathematics.android.widget.DateCalculationUtil;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinuteFragment extends BaseFragment {

    View rootView;

    @BindView(R.id.rv_date)
    RecyclerView calendarRecycle;
    /**
     * Only handed to the adapter when it is created; the grid's content is set from calendarList
     * through setNewData on every load.
     */
    private List<GetSignBean.SignListBean> signList = new ArrayList<>();
    private CalendarAdapter calendarAdapter;
    private int addressFlag;
    /**
     * Grid cells in display order: weekDay-1 blank cells, then one cell per day from 1 to the
     * month's length. The same list object is cleared and refilled on each successful load.
     */
    private List<GetSignBean.SignListBean> calendarList = new ArrayList<>();
    /**
     * Also reused as the extra sent to the share screen, so a "data" entry written there stays in
     * the fragment's arguments.
     */
    private Bundle arguments;//获取MinuteFragment传入的包裹

    /**
     * Set by a cast in initData, so the fragment must be hosted by CalendarActivity or a
     * ClassCastException is thrown. Its selectedDate is written on a share tap and its signAddress
     * is read for the address dialog.
     */
    private CalendarActivity activity;

    /**
     * Year and month, with the month from 1 to 12, parsed from the argument and used in the
     * request, in the built date strings and in gift-day matching.
     */
    private int year;
    private int month;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.fragment_minute, null);
        // Binding has to happen before initData starts a load, because the load's callback uses
        // calendarRecycle.
        ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        return rootView;
    }

    private void initData() {

        activity = (CalendarActivity) getActivity();
        arguments = getArguments();
        // Without arguments nothing is requested and the grid stays empty.
        if (arguments != null) {
            String splitString = arguments.getString("year");
            // The "year" string holds both year and month: a value like YYYY年3月 becomes YYYY-3-,
            // and split drops the trailing empty piece, leaving the year and "3". A missing key
            // gives null and a NullPointerException, and a non-numeric part throws
            // NumberFormatException.
            String[] result = splitString.replace("年", "-").replace("月", "-").split("-");
            year = Integer.parseInt(result[0]);
            month = Integer.parseInt(result[1]);
            loadSignInfo();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Any String posted on EventBus reaches this method, and only REFRESH_ORDER and
     * EVENT_REFRESH_SIGN (posted by CalendarActivity after a gift address or a share status
     * update) reload the month. Registration in onCreateView is guarded, so a view created twice
     * does not register twice.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String msgEvent) {
        if (msgEvent.equals(Constants.REFRESH_ORDER) || msgEvent.equals(Constants.EVENT_REFRESH_SIGN)) {
            loadSignInfo();
        }
    }

    public void loadSignInfo() {
        // The month is passed through DateCalculationUtil.getMount before going into the query.
        // Tagging the request with this fragment lets OkGo cancel it by tag.
        OkGo.<LzyResponse<GetSignBean>>get("https://m.api.example/math-thinking/api/v2.8/getSignInfo?year=" + year + "&month=" + DateCalculationUtil.getMount(month))
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GetSignBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GetSignBean>> response) {
                        // A missing body or data leaves the grid as it was.
                        if (response.body() != null && response.body().data != null) {
                            GetSignBean data = response.body().data;
                            if (data != null) {
                                // Cleared before rebuilding so that a reload does not append a
                                // second copy of the month.
                                calendarList.clear();
                                addressFlag = data.getAddressFlag();
                                //具体逻辑算法，向日历中添加隐形头部
                                String dateTime = year + "-" + month + "-01";
                                // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday,
                                // so weekDay-1 blank cells put day 1 under its column in a
                                // Sunday-first week. For example, a month starting on Wednesday
                                // gives 4 and three blanks, and one starting on Sunday gives none.
                                int weekDay = getWeekDay(dateTime);
                                for (int i = 1; i < weekDay; i++) {
                                    GetSignBean.SignListBean signListBean = new GetSignBean.SignListBean();
                                    signListBean.setBlank(1);
                                    calendarList.add(signListBean);
                                }
                                //具体逻辑算法，根据月份计算每个月的显示
                                int daysInMonth = DateUtils.getDaysInMonth(year, month);
                                for (int i = 1; i < daysInMonth + 1; i++) {
                                    GetSignBean.SignListBean signListBean = new GetSignBean.SignListBean();
                                    signListBean.setBlank(0);
                                    signListBean.setCalendarDay(i + "");
                                    // Each server record whose getDay equals i marks the cell:
                                    // star 1 if shareStatus is 1, otherwise star 2, which enables
                                    // the share tap below. It also sets gift flag 1 when the
                                    // record has one, plus the record's order id. If several
                                    // records share a day, the last one's star and order id win.
                                    for (int j = 0; j < data.getSignList().size(); j++) {
                                        if (data.getSignList().get(j).getDay() == i) {
                                            if (data.getSignList().get(j).getShareStatus() == 1) {
                                                signListBean.setStar(1);
                                            } else {
                                                signListBean.setStar(2);
                                            }
                                            if (data.getSignList().get(j).getGiftFlag() == 1) {
                                                signListBean.setGiftFlag(1);
                                            }
                                            signListBean.setOrderId(data.getSignList().get(j).getOrderId());
                                        }
                                    }
                                    //如果有礼物日期，且是当天，则标记为可点击
                                    if (!EmptyUtils.isEmpty(data.getGiftDay())) {
                                        String[] split = data.getGiftDay().split("-");
                                        if (split != null && split.length == 3) {
                                            if (Integer.parseInt(split[0]) == year) {
                                                if (Integer.parseInt(split[1]) == month) {
                                                    if (Integer.parseInt(split[2]) == i) {
                                                        signListBean.setGiftFlag(1);
                                                        signListBean.setClick(1);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    calendarList.add(signListBean);
                                }
                                //具体逻辑算法，标记特殊礼物日期
                                for (int i = weekDay - 1; i < calendarList.size(); i++) {
                                    String calendarDate = year + "-" + formatTwoDigits(month) + "-" + formatTwoDigits(Integer.parseInt(calendarList.get(i).getCalendarDay()));
                                    if (calendarDate.equals(data.getTwentyOneDate())) {
                                        calendarList.get(i).setGiftFlag(0);
                                        calendarList.get(i).setStar(0);
                                        calendarList.get(i).setGiftDay(3);
                                    } else if (calendarDate.equals(data.getFiveDate())) {
                                        calendarList.get(i).setGiftFlag(0);
                                        calendarList.get(i).setStar(0);
                                        calendarList.get(i).setGiftDay(1);
                                    } else if (calendarDate.equals(data.getTwelveDate())) {
                                        calendarList.get(i).setGiftFlag(0);
                                        calendarList.get(i).setStar(0);
                                        calendarList.get(i).setGiftDay(2);
                                    }
                                }
                                // The adapter, the seven-column grid and the click listener are
                                // set up only on the first successful load. Later loads reuse them
                                // and only hand over new data.
                                if (calendarAdapter == null) {
                                    calendarAdapter = new CalendarAdapter(getActivity(), signList);
                                    calendarRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 7));
                                    calendarRecycle.setAdapter(calendarAdapter);
                                    calendarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            // Taps that ClickUtils.isFastClick(1500) flags are
                                            // dropped.
                                            if (!ClickUtils.isFastClick(1500)) {
                                                switch (view.getId()) {
                                                    //礼物点击
                                                    case R.id.iv_day:
                                                        MessageHelper.showMessage(getActivity(), "MinuteFragment_gift");
                                                        // The tapped day is rebuilt as year-MM-dd to look up
                                                        // its gift. The twentyOne date is passed along
                                                        // because it decides later whether the copy button
                                                        // copies anything.
                                                        String calendarDate = year + "-" + formatTwoDigits(month) + "-" + formatTwoDigits(Integer.parseInt(calendarAdapter.getData().get(position).getCalendarDay()));
                                                        fetchGiftInfo(calendarDate, data.getTwentyOneDate());
                                                        break;
                                                    //分享按钮
                                                    case R.id.iv_stars:
                                                        // Only unshared days (star 2) open the share screen.
                                                        // The date is stored on the activity and put into
                                                        // the fragment's own argument bundle under "data";
                                                        // that whole bundle is sent as the extra, so it also
                                                        // carries "year".
                                                        if (calendarAdapter.getData().get(position).getStar() == 2) {
                                                            activity.selectedDate = year + "-" + formatTwoDigits(month) + "-" + formatTwoDigits(Integer.parseInt(calendarAdapter.getData().get(position).getCalendarDay()));
                                                            Intent intent2 = new Intent(getActivity(), WxShareDialogActivity.class);
                                                            arguments.putString("data", activity.selectedDate);
                                                            intent2.putExtra(Constants.BUNDLE_EXTRA, arguments);
                                                            startActivity(intent2);
                                                            MessageHelper.showMessage(getActivity(), "MinuteFragment_star");
                                                        }
                                                        break;
                                                }
                                            }
                                        }
                                    });
                                }
                                // Runs on every successful load, handing the rebuilt calendarList
                                // to the adapter.
                                calendarAdapter.setNewData(calendarList);
                            }

                        }
                    }
                    @Override
                    public void onError(Response<LzyResponse<GetSignBean>> response2) {
                        // Errors get only JsonCallback's default handling, and the grid keeps its
                        // previous content.
                        super.onError(response2);

                    }
                });
    }

    /**
     * param : dateTime yyyy-MM-dd 格式
     * return int
     */
    private int getWeekDay(String dateTime) {
        //定义返回值
        int dayOfWeek = 0;
        //设置日期的格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取日历
        Calendar calendar = Calendar.getInstance();
        //把字符串转化为日期类型
        try {
            // The pattern accepts a one-digit month such as -3-01, as loadSignInfo builds it. If
            // parsing fails, the Calendar keeps the current time, so today's day of week is
            // returned instead.
            calendar.setTime(simpleDateFormat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //获取指定日期转换成星期几
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Ranges from 1 (Sunday) to 7 (Saturday).
        return dayOfWeek;
    }


    /**
     * 小于10 的数字返回 格式化 00，01，02，
     */
    private String formatTwoDigits(int data) {
        // 返回NumberFormat实例
        NumberFormat nf = NumberFormat.getNumberInstance();
        // 设置返回的格式
        nf.setMinimumIntegerDigits(2);
        // 不使用分组分隔符
        nf.setGroupingUsed(false);
        // 返回结果
        return nf.format(data);
    }


    /**
     * calendarDate is the tapped day as year-MM-dd; twentyOneDate comes from the month response
     * that set up the click listener.
     */
    private void fetchGiftInfo(String calendarDate, String twentyOneDate) {
        OkGo.<LzyResponse<SignInfoForGiftBean>>get("https://m.api.example/math-thinking/api/v2.8/getSignInfoForGift?date=" + calendarDate)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<SignInfoForGiftBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SignInfoForGiftBean>> response) {
                        if (response.body() != null && response.body().data != null) {
                            // An addressFlag of 1 opens CalendarAddresDialogActivity with the date
                            // and the activity's signAddress as "url", started for a result with
                            // request code 123.
                            if (response.body().data.getAddressFlag() == 1) {
                                MessageHelper.showMessage(getActivity(), "MinuteFragment_address");
                                Bundle bundle = new Bundle();
                                bundle.putString("date", calendarDate);
                                bundle.putString("url", activity.signAddress);
                                Intent intent = new Intent(getActivity(), CalendarAddresDialogActivity.class);
                                intent.putExtra(Constants.BUNDLE_EXTRA, bundle);
                                startActivityForResult(intent, 123);
                            } else {
                                // With no getBaiduyunAddress value, an ImageShowDialog shows the
                                // gift image. Its result callback copies the getWechat value only
                                // when the day is the twentyOne date and status is 1, and
                                // otherwise does nothing.
                                if (EmptyUtils.isEmpty(response.body().data.getBaiduyunAddress())) {// 如果没有百度云地址
                                    ImageShowDialog dialog = new ImageShowDialog(getActivity(), response.body().data.getImg());
                                    dialog.setListener(new ImageShowDialog.OnResultListener() {
                                        @Override
                                        public void result() {
                                            //复制微信号
                                            if (calendarDate.equals(twentyOneDate)) {
                                                if (response.body().data.getStatus() == 1) {
                                                    MessageHelper.showMessage(getActivity(), "MinuteFragment_giftwx_copy");
                                                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                                    clipboard.setText(response.body().data.getWechat().getDictionaryValue());
                                                    ToastUtils.showShort("微信号已复制");
                                                }
                                            }
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    // With a getBaiduyunAddress value, an ImageBaiduDialog offers
                                    // two copy actions. The top one copies the getWechat value and
                                    // the bottom one copies that address, each followed by a
                                    // toast.
                                    ImageBaiduDialog dialog = new ImageBaiduDialog(getActivity(), response.body().data.getImg());
                                    dialog.setListener(new ImageBaiduDialog.OnCopyListener() {
                                        @Override
                                        public void onTopClick() {
                                            MessageHelper.showMessage(getActivity(), "MinuteFragment_baiduyunwx_copy");
                                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboard.setText(response.body().data.getWechat().getDictionaryValue());
                                            ToastUtils.showShort("微信号已复制");
                                        }

                                        @Override
                                        public void onBottomClick() {
                                            MessageHelper.showMessage(getActivity(), "MinuteFragment_baiduyun_copy");
                                            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboard.setText(response.body().data.getBaiduyunAddress());
                                            ToastUtils.showShort("百度云地址已复制");
                                        }
                                    });
                                    dialog.show();
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<SignInfoForGiftBean>> response2) {
                        // Failures get only JsonCallback's default handling, and no dialog is
                        // shown.
                        super.onError(response2);

                    }
                });
    }

}
