/*
 * Shows a monthly sign-in calendar as six MinuteFragment month pages in a ViewPager, placed in the
 * header of a RecyclerView that lists sign-in entries with likes. Loading and updates go through
 * SignPresenter, and results come back through the SignView callbacks below. Those callbacks store
 * share flags and image URLs in fields that click handlers and EventBus events read later.
 * initView inflates the header, computes today's year, month and day and starts the first load;
 * initData adds that header to the list, so it needs initView to have run first. Month paging
 * keeps year, month, the header label and currentPage in step, and the comment list pages by the
 * nextNo cursor up to totalNo.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.abandoned.minutes;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.Constants;
import app.util.EmptyUtils;
import app.util.JsonUtils;
import app.util.MessageHelper;
import app.util.WeChatShare;
import app.sign.api.SignView;
import app.sign.presenter.SignPresenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.wx.goodview.GoodView;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.adapter.SeeAnswerAdapter;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.mvp.BaseMvpActivity;
import com.ximalaya.preschoolmathematics.android.bean.GetSignBean;
import com.ximalaya.preschoolmathematics.android.bean.SignBean;
import com.ximalaya.preschoolmathematics.android.bean.SignInfoForGiftBean;
import com.ximalaya.preschoolmathematics.android.bean.SubmitGiftAddressBean;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import com.ximalaya.preschoolmathematics.android.view.dialog.ImageBaiduDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.ImageShowDialog;
import com.ximalaya.preschoolmathematics.android.view.dialog.WechatDialog;
import com.ximalaya.preschoolmathematics.android.widget.DateCalculationUtil;
import com.ximalaya.preschoolmathematics.android.widget.animationlibrary.RotateUpTransformer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 日历
 */
public class CalendarActivity extends BaseMvpActivity<SignPresenter> implements SignView {
    /**
     * Header views. The text in tvDate has the form Y年M月 and is parsed back by onPageSelected and
     * parseDate, so its format must not change.
     */
    public TextView tvDate;
    public ImageView ivLeftDate, ivRightDate, mRedPic;
    public ImageView ivSelect;
    public SuperTextView stvSeeAnswer;
    /**
     * Set to today in initView, with month made 1-based. Later month and year follow the displayed
     * page through parseDate, while day stays today.
     */
    public int month, year, day;
    public ViewPager viewPager;
    public View headView;

    /**
     * Index of the selected month page. 4 matches the item selected in initPages, and
     * onPageSelected and the arrow handlers keep it in step.
     */
    public int currentPage = 4;
    /**
     * One fragment per month, filled once by initPages; MonthPagerAdapter reads its size and items
     * directly.
     */
    public ArrayList<MinuteFragment> fragments = new ArrayList<>();
    /**
     * Bundle taken from the launching intent under EXTRA_BUNDLE. It supplies mMinutesHomeBean to
     * every page and receives the selected date after the star animation.
     */
    public Bundle intentBundle;
    public Calendar calendar;
    /**
     * Copied from the latest sign info. With 1 the answers page opens without sharing first, and
     * refreshOrder sets it to 1 after a share succeeds.
     */
    public int shareFlag;
    /**
     * Image and page URLs from showSignInfo, read later by the share button and event handlers.
     * They stay null until the first response arrives.
     */
    public String shareUrl;
    public String receiveUrl;
    public String signAddress;
    public String notSignedImage;
    public WechatDialog wechatDialog;
    /**
     * Today as yyyy-MM-dd with zero-padded month and day, used for the share status request.
     */
    public String selectedDate;
    //答辩列表
    public RecyclerView mRvMessage;
    public SeeAnswerAdapter answerAdapter;
    public List<SignBean.CommentListBean> commentList = new ArrayList<>();
    /**
     * When false, the next load-more attempt reports failure and re-enables itself instead of
     * loading.
     */
    public boolean loadEnabled = true;
    /**
     * Cursor for the sign list. 0 asks for the first page, later values come from each response,
     * and loading ends once it reaches totalNo.
     */
    public int nextNo = 0;
    public String savedStar;
    /**
     * Kept in a field so the completion listener can clear it.
     */
    public MediaPlayer mediaPlayer2;
    public String savedImg;
    public int totalNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void initData() {
        // The adapter starts over commentList, but showSignList appends each page with addData, so
        // rows build up in the adapter, not in the field.
        answerAdapter = new SeeAnswerAdapter(getActivity(), commentList);
        answerAdapter.setEnableLoadMore(true);
        mRvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMessage.setAdapter(answerAdapter);
        // The month header becomes the list's first item, so the calendar scrolls with the
        // comments; headView must already be inflated.
        answerAdapter.addHeaderView(headView);
        mRvMessage.setFocusable(false);
        // 请求签到的列表
        presenter.loadSignList(nextNo);
        // 点击Item 的监听事件
        answerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.gifImageView:
                        // Only items of type 2 hold an animated GIF; its drawable is cast to
                        // GifDrawable and restarted on tap.
                        if (answerAdapter.getData().get(position).getType() == 2) {
                            MessageHelper.showMessage(getActivity(), "CalendarActivity_gifImageView");
                            GifImageView gifImageView = (GifImageView) view;
                            GifDrawable drawable = (GifDrawable) gifImageView.getDrawable();
                            drawable.start();
                        }
                        break;
                    case R.id.iv_heart:
                        MessageHelper.showMessage(getActivity(), "CalendarActivity_iv_heart");
                        // Likes only go one way. Status 0 is set to 1 at once, so taps before the
                        // server replies send nothing more, and showLiked later raises the count
                        // for this position.
                        if (answerAdapter.getData().get(position).getLikeStatus() == 0) {
                            answerAdapter.getData().get(position).setLikeStatus(1);
                            // 回调更新数据
                            presenter.updateLike(position,answerAdapter.getData().get(position).getSignId(),answerAdapter.getData().get(position).getUserId());
                            GoodView goodView = new GoodView(getActivity());
                            goodView.setText("+1");
                            goodView.show(view);
                        }
                        break;
                    case R.id.tv_heart_number:
                        MessageHelper.showMessage(getActivity(), "CalendarActivity_iv_heart");
                        // Same as the heart icon, differing only in the +1 style: pink text at
                        // size 20.
                        if (answerAdapter.getData().get(position).getLikeStatus() == 0) {
                            answerAdapter.getData().get(position).setLikeStatus(1);
                            // 回调更新数据
                            presenter.updateLike(position, answerAdapter.getData().get(position).getSignId(), answerAdapter.getData().get(position).getUserId());
                            GoodView goodView = new GoodView(getActivity());
                            goodView.setTextStyle("+1",Color.parseColor("#ff6385"),20);
                            goodView.show(view);

                        }
                        break;
                }
            }
        });
        // 加载更多被触发的事件
        answerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Decides after one second. nextNo 40 with totalNo 40 ends loading; nextNo 20 with
                // totalNo 40 requests the list with 20.
                mRvMessage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (nextNo >= totalNo) {
                            answerAdapter.loadMoreEnd();
                        } else {
                            if (loadEnabled) {
                                presenter.loadSignList(nextNo);
                            } else {
                                loadEnabled = true;
                                answerAdapter.loadMoreFail();
                            }
                        }
                    }
                }, 1000);
            }
        }, mRvMessage);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 321 is handled. It reloads this month's sign info and tells other
        // subscribers through EVENT_REFRESH_SIGN.
        if (resultCode == 321) {
            // 刷新签到数据
            presenter.loadSignInfo(year, DateCalculationUtil.getMount(month));
            EventBus.getDefault().post(Constants.EVENT_REFRESH_SIGN);
            // The dialog is skipped when the saved img value equals today as unpadded year, month
            // and day; month 3, day 7 give ...37, not the padded ...0307 used for the star.
            savedImg = SPUtils.getInstance().getString("img", "");
            if (!savedImg.equals("" + year + month + day)) {
                if (data != null) {
                    // The result extra is read as JSON. Only a non-null bean shows the dialog,
                    // whose callback copies that bean's WeChat value to the clipboard.
                    final SubmitGiftAddressBean submitGiftAddressBean = JsonUtils.fromJson(data.getStringExtra("result"), SubmitGiftAddressBean.class);
                    if (submitGiftAddressBean != null) {
                        ImageShowDialog showDialog = new ImageShowDialog(this, submitGiftAddressBean.getData().getImg());
                        showDialog.setListener(new ImageShowDialog.OnResultListener() {
                            @Override
                            public void result() {
                                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(submitGiftAddressBean.getData().getWechat().getDictionaryValue());
                                ToastUtils.showShort("微信号已复制");
                            }
                        });
                        showDialog.show();
                    }
                }
            }

        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // The bar is made transparent, then tinted, and init is called after both settings.
        statusBar.transparentStatusBar();
        statusBar.statusBarColor("#9370B5");
        statusBar.init();
    }

    @Override
    public void initView() {
        BaseApplication.sessionKey = "AnswerCompleteActivity";
        intentBundle = getIntent().getBundleExtra(Constants.EXTRA_BUNDLE);
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so MONTH 0 becomes month 1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Inflated against the list's parent without attaching, so it gets layout params from that
        // parent and is added later as the adapter header.
        headView = getLayoutInflater().inflate(R.layout.answer_complete_head, (ViewGroup) mRvMessage.getParent(), false);
        tvDate = headView.findViewById(R.id.tv_date);
        ivLeftDate = headView.findViewById(R.id.iv_left_date);
        ivRightDate = headView.findViewById(R.id.iv_right_date);
        ivSelect = headView.findViewById(R.id.iv_select);
        stvSeeAnswer = headView.findViewById(R.id.stv_see_answer);
        viewPager = headView.findViewById(R.id.viewpager);
        // The same getMount(month) value feeds the label and loadSignInfo, so the label and the
        // request use one month form.
        tvDate.setText(String.valueOf(year) + "年" + DateCalculationUtil.getMount(month) + "月");
        selectedDate = year + "-" + formatNumber(month) + "-" + formatNumber(day);
        presenter.loadSignInfo(year, DateCalculationUtil.getMount(month));
        savedStar = SPUtils.getInstance().getString("star", "");
        // 红星
        if (!savedStar.equals(String.valueOf(year) + formatNumber(month) + formatNumber(day))) {
            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.start_out_anim);
            mRedPic.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mRedPic.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRedPic.setVisibility(View.GONE);
                    SPUtils.getInstance().put("star", String.valueOf(year) + formatNumber(month) + formatNumber(day));
                    mediaPlayer2 = MediaPlayer.create(CalendarActivity.this, R.raw.keep_trying);
                    mediaPlayer2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mediaPlayer2 = null;
                        }
                    });
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The field is read into a local and started only when non-null, since
                            // the completion listener may already have cleared it.
                            MediaPlayer player = mediaPlayer2;
                            if (player != null) {
                                player.start();
                                mediaPlayer2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                            }
                        }
                    }).start();
                    // 记录选中的日期
                    intentBundle.putString("data", selectedDate);
                    intentBundle.putInt("where", 1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            mRedPic.setVisibility(View.GONE);
        }
        // Pages come after the date fields are set, because initPages derives each page's month
        // from year and month.
        initPages();
        initClickListeners();
        // 注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because EventBus rejects registering the same subscriber twice.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Serves the fragments list as pages; the count follows its size and no titles are given.
     */
    public class MonthPagerAdapter extends FragmentPagerAdapter {
        public MonthPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    // 是否向后翻页
    public boolean movingBack = true;
    /**
     * Holds the pixel offset from the previous onPageScrolled call, not a page index; -1 before
     * any scroll.
     */
    public int lastPage = -1;

    /**
     * Builds six pages. Each calls dateMinusMonth on the month after today with offset 5 - i, so
     * page 0 gets 5, page 4 gets 1 and page 5 gets 0, and each also gets the shared
     * mMinutesHomeBean.
     */
    public final void initPages() {
        for (int i = 0; i < 6; i++) {
            Bundle bundle = new Bundle();
            // 每页对应的月份
            bundle.putString("year", DateCalculationUtil.dateMinusMonth(year + "-" + (month + 1), 5 - i));
            // 传入数据
            bundle.putSerializable("mMinutesHomeBean", intentBundle.getSerializable("mMinutesHomeBean"));
            MinuteFragment fragment = new MinuteFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        MonthPagerAdapter adapter = new MonthPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Selects index 4, the current month (the last page is the next month). The arrow
        // handlers rely on currentPage, which starts at the same index.
        viewPager.setCurrentItem(4);
        viewPager.setPageTransformer(true, new RotateUpTransformer());
        // A limit of 6 covers all five neighbours of any page, so all six fragments stay created
        // while swiping.
        viewPager.setOffscreenPageLimit(6);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //根据偏移像素的变化判断左右滑动
                if (positionOffset != 0) {
                    // A smaller or equal offset while moving sets movingBack false and a larger
                    // one sets it true. A zero offset only records the value.
                    if (lastPage >= positionOffsetPixels) {
                        movingBack = false;
                    } else if (lastPage < positionOffsetPixels) {
                        movingBack = true;
                    }
                }
                lastPage = positionOffsetPixels;
            }

            //滑动后设置
            @Override
            public void onPageSelected(int position) {
                //记录当前页数
                currentPage = position;
                // Direction picks the label change: false subtracts a month and true adds one.
                // Y年M月 becomes Y-M for DateCalculationUtil and is turned back, then parseDate
                // re-reads year and month from the new label.
                if (!movingBack) {
                    MessageHelper.showMessage(getActivity(), "CalendarActivity_ivRightDate");
                    // 向前滚动
                    tvDate.setText(DateCalculationUtil.subMonth(tvDate.getText().toString().
                            replace("年", "-").replace("月", ""))
                            .replace("-", "年") + "月");
                    parseDate(tvDate.getText().toString());
                } else {
                    MessageHelper.showMessage(getActivity(), "CalendarActivity_ivLeftDate");
                    // 向后滚动
                    tvDate.setText(DateCalculationUtil.addMonth(tvDate.getText().toString().
                            replace("年", "-").replace("月", ""))
                            .replace("-", "年") + "月");
                    parseDate(tvDate.getText().toString());
                }
                LogUtils.d(month);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Y年3月 becomes Y-3- and splits into Y and 3, because Java's split drops the trailing empty
     * string, so month becomes 3.
     */
    public final void parseDate(String date) {
        String[] split = date.replace("年", "-").replace("月", "-")
                .split("-");
        month = Integer.parseInt(split[1]);
        year = Integer.parseInt(split[0]);
    }

    /**
     * Pads to two digits with grouping off, so 7 gives 07 and 12 gives 12; the digits follow the
     * default locale.
     */
    public final String formatNumber(int date) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumIntegerDigits(2);
        nf.setGroupingUsed(false);
        return nf.format(date);

    }

    public final void initClickListeners() {
        //左箭头
        ivLeftDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageHelper.showMessage(getActivity(), "CalendarActivity_ivLeftDate");
                // Stops at page 0. Setting movingBack false makes onPageSelected subtract a month
                // from the label.
                if (currentPage != 0) {
                    currentPage--;
                    movingBack = false;
                    viewPager.setCurrentItem(currentPage);
                }
            }
        });
        //右箭头
        ivRightDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageHelper.showMessage(getActivity(), "CalendarActivity_ivRightDate");
                // Moves one page right unless already on the last. Setting movingBack beforehand
                // makes onPageSelected add a month.
                if (currentPage < fragments.size() - 1) {
                    movingBack = true;
                    currentPage++;
                    viewPager.setCurrentItem(currentPage);
                }
            }
        });
        stvSeeAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageHelper.showMessage(getActivity(), "CalendarActivity_answer");
                BaseApplication.sessionKey = "AnswerCompleteActivity";
                // 当前已经分享过了,那么就直接进入查看答辩
                if (shareFlag == 1) {
                    openActivity(SeeAnswerActivity.class);
                } else {
                    // 弹出分享dialog
                    if (wechatDialog == null) {
                        // Created once and reused, while the share listener is set again on every
                        // tap.
                        wechatDialog = new WechatDialog(CalendarActivity.this);
                    }
                    wechatDialog.show();
                    wechatDialog.setListener(new WechatDialog.ShareListener() {
                        @Override
                        public void onShare() {
                            // Asks for the share image from shareUrl; showBitmap is the view
                            // callback that sends a bitmap to WeChat.
                            presenter.loadBitmap(shareUrl);
                            MessageHelper.showMessage(getActivity(), "CalendarActivity_popDialog");
                        }
                    });
                }
            }
        });
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current state and flips the selection without waiting
                // for a reply. showSignInfo later sets it again from remindFlag.
                if (ivSelect.isSelected()) {
                    MessageHelper.showMessage(getActivity(), "CalendarActivity_close");
                    // 0表示关闭
                    presenter.updateRemind(0);
                } else {
                    MessageHelper.showMessage(getActivity(), "CalendarActivity_open");
                    // 1表示打开
                    presenter.updateRemind(1);
                }
                ivSelect.setSelected(!ivSelect.isSelected());
            }
        });
    }


    /**
     * Takes String events on the main thread at priority 99; a message matching none of the four
     * constants is ignored.
     */
    @Subscribe(priority = 99, threadMode = ThreadMode.MAIN)
    public void refreshOrder(String msg) {
        // After the WeChat share succeeds (WXEntryActivity posts SHARE_SUCCESS for the
        // "AnswerCompleteActivity" session key), the share flag is set locally to 1 so the next
        // tap goes straight to the answers.
        if (msg.equals(Constants.SHARE_SUCCESS)) {
            // 更新分享状态
            presenter.updateShareFlag();
            shareFlag = 1;
            openActivity(SeeAnswerActivity.class);
            if (wechatDialog != null) {
                wechatDialog.dismiss();
            }
        } else if (msg.equals(Constants.EVENT_SHOW_NOT_SIGNED)) {
            // notSignedImage and receiveUrl remain null until showSignInfo has run once.
            new ImageShowDialog(getActivity(), notSignedImage).show();
        } else if (msg.equals(Constants.EVENT_SHOW_RECEIVE)) {
            new ImageShowDialog(getActivity(), receiveUrl).show();
        } else if (msg.equals(Constants.EVENT_LOAD_SHARE)) {
            // Uses today's padded date; the showShareStatus callback only re-posts
            // EVENT_REFRESH_SIGN.
            presenter.loadShareStatus(selectedDate);
        }
    }


    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter();
    }


    @Override
    public void showLiked(int position) {
        // Completes a like at this position: the status is set to 1 and the count rises by one,
        // e.g. 4 to 5. notifyDataSetChanged then redraws every row, the header included.
        answerAdapter.getData().get(position).setLikeStatus(1);
        answerAdapter.getData().get(position).setLikeCount(answerAdapter.getData().get(position).getLikeCount() + 1);
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showShareStatus() {
        EventBus.getDefault().post(Constants.EVENT_REFRESH_SIGN);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        WeChatShare.shareImage(CalendarActivity.this, 1, bitmap);
    }

    @Override
    public void showSignList(SignBean bean) {
        // The response's page replaces the field and is appended to the adapter. nextNo and
        // totalNo move the cursor, and loadMoreComplete lets the next load trigger.
        commentList = bean.getCommentList();
        nextNo = bean.getNextNo();
        totalNo = bean.getAllNo();
        answerAdapter.addData(commentList);
        answerAdapter.loadMoreComplete();
    }

    @Override
    public void showSignInfo(GetSignBean bean) {
        // A null bean changes nothing. Otherwise the URLs and flags are kept for the share button
        // and events, and the reminder switch follows remindFlag.
        if (bean != null) {
            shareUrl = bean.getShareUrl();
            shareFlag = bean.getShareFlag();
            receiveUrl = bean.getReceiveUrl();
            signAddress = bean.getSignAddress();
            notSignedImage = bean.getNotSigned();
            ivSelect.setSelected(bean.getRemindFlag() == 1 ? true : false);
            // Stamps the bean with the year and month now displayed.
            bean.setYear(year);
            bean.setMonth(month);
            // The two flags are checked separately, so one response can open the address page and
            // also request gift info. The address date is unpadded, e.g. -3-7, while the gift date
            // is padded, e.g. -03-07.
            if (bean.getAddressFlag() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("date", year + "-" + month + "-" + day);
                bundle.putString("url", signAddress);
                // Request code 123. Its result reaches onActivityResult, which acts only on result
                // code 321.
                openActivityForResult(CalendarAddresDialogActivity.class, bundle, 123);
            }
            if (bean.getGiftFlag() == 1) {
                requestGiftInfo(year + "-" + formatNumber(month) + "-" + formatNumber(day));
            }
        }
    }


    /**
     * Fetches gift details for a padded date and shows one outcome: the address page when an
     * address is needed, otherwise a Baidu Cloud dialog or a plain image dialog.
     */
    public final void requestGiftInfo(final String date) {
        GetRequest<LzyResponse<SignInfoForGiftBean>> request = OkGo.<LzyResponse<SignInfoForGiftBean>>get(
                "https://m.kidsmath.example/app-math-thinking/api/v2.8/getSignInfoForGift?date=" + date).tag(this);
        request.execute(new JsonCallback<LzyResponse<SignInfoForGiftBean>>() {
            @Override
            public void onSuccess(final Response<LzyResponse<SignInfoForGiftBean>> response) {
                // A missing body or data shows nothing.
                if (response.body() == null || response.body().data == null) {
                    return;
                }
                // 1 : 需要打开页面填写地址
                if (response.body().data.getAddressFlag() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("date", date);
                    Intent intent = new Intent(getActivity(), CalendarAddresDialogActivity.class);
                    intent.putExtra(Constants.EXTRA_BUNDLE, bundle);
                    startActivityForResult(intent, 123);
                } else {
                    // With no Baidu Cloud address, an image dialog is shown only when an image URL
                    // exists.
                    if (EmptyUtils.isEmpty(response.body().data.getBaiduyunAddress())) {
                        // 图片地址为空时不弹出窗口
                        if (!EmptyUtils.isEmpty(response.body().data.getImg())) {
                            new ImageShowDialog(getActivity(), response.body().data.getImg()).show();
                        }
                    } else {
                        // The top button copies the WeChat value and the bottom one copies the
                        // Baidu Cloud address, each confirmed with a toast.
                        ImageBaiduDialog imageBaiduDialog = new ImageBaiduDialog(getActivity(), response.body().data.getBaiduyunAddress());
                        imageBaiduDialog.setListener(new ImageBaiduDialog.OnCopyListener() {
                            @Override
                            public void onTopClick() {
                                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(response.body().data.getWechat().getDictionaryValue());
                                ToastUtils.showShort("微信号已复制");
                            }

                            @Override
                            public void onBottomClick() {
                                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(response.body().data.getBaiduyunAddress());
                                ToastUtils.showShort("百度云地址已复制");
                            }
                        });
                        imageBaiduDialog.show();
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<SignInfoForGiftBean>> response) {
                // Errors are left to JsonCallback's own handling, and no dialog is shown.
                super.onError(response);
            }
        });
    }
}
