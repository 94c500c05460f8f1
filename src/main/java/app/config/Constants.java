/*
 * Holds app-wide string values: storage paths built from the external storage root, the version
 * sent as a request header, broadcast and event names, page jump identifiers and preference keys.
 * Many later fields are aliases that copy an earlier field's value, so any aliases of one source
 * are equal strings, and a receiver matching one of them also matches the others. The fields are
 * static and not final. Each alias copies its source once, at class initialization and in textual
 * order, so reassigning a source field later leaves its aliases holding the old value.
 */
package app.config;

import android.os.Environment;

import java.io.File;

/**
 * 常量
 */

public class Constants {


    /**
     * Eight Bundle-key aliases below copy this value, so every one of them equals "bundle".
     */
    public static String BUNDLE_NAME = "bundle";
    /**
     * Evaluated once when the class loads, from the storage root at that moment. The trailing
     * separator lets a file name be appended directly: for a root R the value is R/.wx/v/, so
     * VIDEO_DIR + name gives R/.wx/v/name.
     */
    public static String VIDEO_DIR = Environment.getExternalStorageDirectory()+ File.separator+".wx"+File.separator+"v"+File.separator;
    /**
     * Shares the .wx parent with VIDEO_DIR and is copied by four recording-related aliases, all of
     * which therefore hold this directory path.
     */
    public static String AUDIO_DIR = Environment.getExternalStorageDirectory()+File.separator+".wx"+File.separator+"audio"+File.separator;
    /**
     * HttpRequester sends this as the "version" header. Five aliases below copy it, one of them
     * differing from VERSION only by case.
     */
    public static String VERSION_NAME="1.0.4";
    public static String WX_APP_ID="YOUR_WX_APP_ID";
    /**
     * REDIRECT_TARGET_URL copies this value at class initialization.
     */
    public static String WX_ORIGIN_ID="YOUR_WX_ORIGIN_ID";
    //应用自己的 H5 页面所在的域名（代码里的各个 host 都在其下），只有这些页面带 userToken
    public static String APP_WEB_DOMAIN=".example";
    //小红点是否显示的广播
    public static String FIND_NEW_RED="FIND_NEW_RED";
    //刷新年课我的课程页 年课体验课状态
    public static String YEAR_MY_COURSE_ACTIVITY="YEARMYCOURSEACTIVITY";
    //是否弹出年课体验课，（是否开通年课的提示蒙版）
    public static String YEAR_MENGBAN="YEAR_MENGBAN";
    //是否弹出年课体验课，（第四节课之后的提示蒙版）
    public static String YEAR_MENGBAN_FOUR="YEAR_MENGBAN_FOUR";
    //登录状态失效
    public static String LOGIN_INVALID="LOGIN_INVALID";
    //分享动态取到数据
    public static String SHARE_STATE="SHARE_STATE";
    //登陆的弹框
    public static String LOGIN_DIALOG="LOGIN_DIALOG";
    //音乐暂停或播放的状态
    public static String MUSIC_STATE="MUSIC_STATE";
    //提醒弹框中心的状态
    public static String REMIND_STATE="REMIND_STATE";
    //支付成功的回调
    public static String PAY_SUCCESS="PAY_SUCCESS";
    //是否已提交作业
    public static String SUBMIT_SUCCESS="SUBMIT_SUCCESS";
    //进入年课订购页
    public static String START_TO_ORDER="START_TO_ORDER";
    //如果网页跳转视频播出的回调信息
    public static String WEB_PLAY_FINISH="WEB_PALY_FINISH";
    //微信分享成功的回调
    public static String WEIXIN_SHARE="WEIXIN_SHARE";
    //微信分享课表成功的回调
    public static String WEIXIN_SHARE_CALENDAR="WEIXIN_SHARE_CALENDA";
    //首页刷新的广播
    public static String REFRESH_INDEX="REFRUSH_INDEX";
    //几分钟学思维刷新的广播
    public static String REFRESH_THINKING="REFRUSH_THINKING";
    //课后巩固的页面
    public static String AFTER_CLASS="AFTER_CLASS";
    /**
     * FINISH_ACTION copies this value, so the two names are interchangeable.
     */
    public static String FINISH_AFTER_CLASS="FINISH_AFTER_CLASS";
    //收到推送消息
    public static String RECEIVE_URL="RECEIVE_URL";
    //监听误点击的广播
    public static String NOT_SIGNED="NOT_SIGNED";
    //进入学习管家页面
    public static String GO_FIND_PAGE="GO_FIND_PAGE";
    //刷新课表
    public static String REFRESH_CALENDAR="REFRUSH_CALENDAR";
    //页面跳转的标识
    public static String ZHIMA_LARGE_CLASS_COURSE="ZHIMA:course_large_class";
    public static String ZHIMA_MIDDLE_CLASS_COURSE="ZHIMA:course_middle_class";
    public static String ZHIMA_SMALL_CLASS_COURSE="ZHIMA:course_small_class";
    public static String ZHIMA_THINKING_TRAINING="ZHIMA:thinking_training";
    public static String ZHIMA_INTERESTING_LARGE_QUESTION="ZHIMA:interesting_large_question";
    public static String ZHIMA_INTERESTING_MIDDLE_QUESTION="ZHIMA:interesting_middle_question";
    public static String ZHIMA_FIVE_MINUTES="ZHIMA:five_minutes";
    public static String ZHIMA_PICTURE_BOOK="ZHIMA:picture_book";
    /**
     * Unlike the eight identifiers above, ZHIMA_MINE, ZHIMA_FIND and the mini-program type have no
     * SCHEME_ alias.
     */
    public static String ZHIMA_MINE="ZHIMA:mine";
    public static String ZHIMA_FIND="ZHIMA:find";
    public static String ZHIMA_WX_SMALL_PROGRAM_TYPE="ZHIMA:wxSmall_MINIPTOGRAM_TYPE_RELEASE";
    //在没有登陆的情况下跳转至登陆页
    public static String LOGIN_FIRST="LOGIN_FIRST";
    //判断是否是新用户
    public static String NEW_PEOPLE="NEW_PEOPLE";
    //新用户跳转的页面梯队
    public static String NEW_PEOPLE_NUMBER="NEW_PEOPLE_NUMBER";
    //公告栏列表
    public static String NOTICEBOARD_LIST="NOTICEBOARDLIST";
    /**
     * The stored value differs from the field name, so code must compare against this field (or
     * WX_CANCEL), not a literal built from the name.
     */
    public static String WX_CANCEL_TOURS="WX_CANCLE_TOURES";
    //分享课程
    public static String WX_SHARE_COURSE="WX_SHARE_COURES";
    //下载视频广播
    public static String DOWNLOAD_VIDEO_START="DOWNLOAD_VIDEO_START:";
    //下载成功广播
    public static String DOWNLOAD_SUCCESS="DOWNLOAD_SUCCESS";
    //年课第一节课完成
    public static String YEAR_FINISH="YEAR_FINISH:";
    //定位
    public static String LOCATION="LOCATION";
    //第一次打开app
    public static String FIRST_OPEN="FIRST_OPEN";
    /**
     * The value is not the field name; match against the field itself.
     */
    public static String COURSE_SMALL_VIDEO="COURSE_SMALL_CIDEO";
    //微信公众号的关注状态
    public static String WX_FOCUS="WX_FOCUS";
    //查询奖励页面
    public static String QUERY_AWARD="QUERYAWARD";

    //Bundle 的 key：各页面收发同一个 Bundle，取值与 BUNDLE_NAME 一致
    public static String BUNDLE = BUNDLE_NAME;
    public static String BUNDLE_EXTRA = BUNDLE_NAME;
    public static String BUNDLE_KEY = BUNDLE_NAME;
    public static String EXTRA_BUNDLE = BUNDLE_NAME;
    public static String EXTRA_PARAMS = BUNDLE_NAME;
    public static String INTENT_BUNDLE = BUNDLE_NAME;
    public static String KEY_BUNDLE = BUNDLE_NAME;
    /**
     * Every key in this group equals "bundle", so two extras put under, say, VIEW and BUNDLE
     * overwrite each other in the same Bundle.
     */
    public static String VIEW = BUNDLE_NAME;
    //请求头 "version" 的取值
    public static String VERSION = VERSION_NAME;
    public static String APP_VERSION = VERSION_NAME;
    public static String API_VERSION = VERSION_NAME;
    public static String VERSION_CODE = VERSION_NAME;
    public static String version = VERSION_NAME;
    //EventBus 消息
    public static String EVENT_TOKEN_INVALID = LOGIN_INVALID;
    public static String EVENT_PAY_SUCCESS = PAY_SUCCESS;
    public static String EVENT_ORDER_PAID = PAY_SUCCESS;
    public static String EVENT_REFRESH_MAIN = REFRESH_INDEX;
    /**
     * EVENT_LOGIN_SUCCESS, EVENT_REFRESH_MAIN and REFRESH_INDEX are one string, so a login-success
     * post also triggers every home-refresh receiver, and the receivers cannot tell the two apart.
     */
    public static String EVENT_LOGIN_SUCCESS = REFRESH_INDEX;
    //五分钟打卡：微信登录后需绑定手机号（MinutesHomeActivity 自发自收，不能与 EVENT_LOGIN_SUCCESS 同名）
    public static String EVENT_BIND_PHONE = "BIND_PHONE";
    public static String EVENT_SHARE_SUCCESS = WX_SHARE_COURSE;
    public static String COURSE_SHARE_SUCCESS = WX_SHARE_COURSE;
    public static String SHARE_SUCCESS = WEIXIN_SHARE;
    /**
     * REFRESH_ORDER, SHARE_SUCCESS and WEIXIN_SHARE are one string, so a share callback and an
     * order refresh reach the same receivers.
     */
    public static String REFRESH_ORDER = WEIXIN_SHARE;
    public static String WX_CANCEL = WX_CANCEL_TOURS;
    /**
     * The copied value ends with ':', so appending an id to SEPARATOR gives
     * "DOWNLOAD_VIDEO_START:" followed by that id.
     */
    public static String SEPARATOR = DOWNLOAD_VIDEO_START;
    public static String EVENT_VIDEO_CACHED = DOWNLOAD_SUCCESS;
    public static String DOWNLOAD_DONE_TAG = DOWNLOAD_SUCCESS;
    public static String DOWNLOAD_EVENT_PREFIX = DOWNLOAD_SUCCESS;
    public static String EVENT_VIDEO_DOWNLOADED = DOWNLOAD_SUCCESS;
    /**
     * These five names all equal DOWNLOAD_SUCCESS, which has no trailing colon.
     */
    public static String REFRESH_TAG = DOWNLOAD_SUCCESS;
    public static String REMIND_UPDATED_EVENT = REMIND_STATE;
    //刷新课程列表
    public static String EVENT_REFRESH_COURSE = "REFRESH_COURSE_LIST";
    public static String EVENT_COURSE_UPDATED = EVENT_REFRESH_COURSE;
    public static String EVENT_ORDER_UPDATED = EVENT_REFRESH_COURSE;
    public static String EVENT_ORDER_CLOSED = EVENT_REFRESH_COURSE;
    public static String EVENT_REFRESH = EVENT_REFRESH_COURSE;
    //刷新课程单节详情页
    public static String EVENT_REFRESH_LESSONS = "ZHIMA:refresh_lessons";
    public static String EVENT_LOGIN = LOGIN_FIRST;
    public static String FINISH_ACTION = FINISH_AFTER_CLASS;
    public static String EVENT_FINISH = "FINISH_YEAR_COURSE";
    public static String SHARE_CLICK = "SHARE_CLICK";
    public static String REPORT_PAGE_OPENED = "REPORT_PAGE_OPENED";
    public static String STUDY_REPORT_OPENED = "STUDY_REPORT_OPENED";
    public static String SIGN_CODE_90_EVENT = "SIGN_CODE_90";
    public static String WX_SHARE_DIALOG_SUCCESS = "WX_SHARE_DIALOG_SUCCESS";
    public static String EVENT_SIGN_SUCCESS = "SIGN_SUCCESS";
    /**
     * Equal to EVENT_SIGN_SUCCESS, so a sign success and a card refresh are the same post.
     */
    public static String EVENT_REFRESH_MY_CARD = EVENT_SIGN_SUCCESS;
    public static String EVENT_SHOW_NOT_SIGNED = NOT_SIGNED;
    public static String EVENT_SHOW_RECEIVE = "SHOW_RECEIVE";
    //WXEntryActivity 在 WxShareDialogActivity 分享成功后发出，CalendarActivity 收到后更新分享状态
    public static String EVENT_LOAD_SHARE = WX_SHARE_DIALOG_SUCCESS;
    public static String EVENT_REFRESH_SIGN = "REFRESH_SIGN";
    //SharedPreferences 的 key
    public static String KEY_MASK_FIRST = YEAR_MENGBAN;
    public static String MASK_COURSE_FIRST = YEAR_MENGBAN;
    public static String KEY_MASK_FOUR = YEAR_MENGBAN_FOUR;
    /**
     * These keys equal broadcast names. KEY_MASK_FIRST/MASK_COURSE_FIRST and
     * KEY_MASK_FOUR/MASK_COURSE_FOUR are pairwise identical.
     */
    public static String MASK_COURSE_FOUR = YEAR_MENGBAN_FOUR;
    public static String BGMUSIC_STATUS = MUSIC_STATE;
    public static String BG_MUSIC_VOLUME_KEY = MUSIC_STATE;
    public static String KEY_BG_MUSIC = MUSIC_STATE;
    /**
     * All four music keys are one string. Values written under different ones to the same
     * preferences file overwrite each other.
     */
    public static String MUSIC_ENABLED = MUSIC_STATE;
    public static String KEY_SHOW_FLAG = "SHOW_FLAG";
    public static String KEY_STUDY_NUMBER = "STUDY_NUMBER";
    public static String KEY_APP_STARTED = "APP_STARTED";
    public static String KEY_SESSION_MODE = "SESSION_MODE";
    public static String KEY_SESSION_FLAG = "SESSION_FLAG";
    public static String KEY_SESSION_OPTION = "SESSION_OPTION";
    public static String KEY_FIRST_OPEN_TIME = "FIRST_OPEN_TIME";
    public static String KEY_ADMISSION_TIP = "ADMISSION_TIP";
    public static String KEY_SHOW_GUIDE = "SHOW_GUIDE";
    public static String KEY_UP_WINDOW_SHOWN = "UP_WINDOW_SHOWN";
    //年课练习在 Bundle 中的 key
    public static String KEY_PRACTICE = "PRACTICE";
    /**
     * Both aliases equal "PRACTICE", so sender and receiver may use any of the three names.
     */
    public static String EXTRA_PRACTICE_BEAN = KEY_PRACTICE;
    public static String PRACTICE_KEY = KEY_PRACTICE;
    //页面跳转的标识
    public static String SCHEME_COURSE_TYPE_1 = ZHIMA_LARGE_CLASS_COURSE;
    public static String SCHEME_COURSE_TYPE_2 = ZHIMA_MIDDLE_CLASS_COURSE;
    public static String SCHEME_COURSE_SMALL = ZHIMA_SMALL_CLASS_COURSE;
    public static String SCHEME_THINKING = ZHIMA_THINKING_TRAINING;
    public static String SCHEME_INTEREST_NEWEST = ZHIMA_INTERESTING_LARGE_QUESTION;
    public static String SCHEME_INTEREST_MIDDLE = ZHIMA_INTERESTING_MIDDLE_QUESTION;
    public static String SCHEME_MINUTES = ZHIMA_FIVE_MINUTES;
    public static String SCHEME_PICTURE_BOOK = ZHIMA_PICTURE_BOOK;
    /**
     * Not an alias; it is the only SCHEME_ value with its own literal.
     */
    public static String SCHEME_EVENT_B = "ZHIMA:refresh_index";
    //下载与录音的目录
    public static String DOWNLOAD_TAG = VIDEO_DIR;
    public static String RECORD_DIR = AUDIO_DIR;
    public static String RECORD_PATH_KEY = AUDIO_DIR;
    public static String MY_RECORDER_AUDIO = AUDIO_DIR;
    public static String RECORDER_CONFIG = AUDIO_DIR;
    //弹窗跳转：与此相同的跳转地址改为打开小程序
    public static String REDIRECT_JUMP_URL = "REDIRECT_MINI_PROGRAM";
    /**
     * Equal to WX_ORIGIN_ID, copied at class initialization.
     */
    public static String REDIRECT_TARGET_URL = WX_ORIGIN_ID;
}
