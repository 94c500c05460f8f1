package app.config;

import android.os.Environment;

import java.io.File;

/**
 * 常量
 */

public class Constants {


    /**
     * These fields are static but not final, so any code can reassign them at runtime. Senders and
     * receivers match on the string value, not the field name, so a value must be kept exactly as
     * written even where it differs from its name.
     */
    public static String BUNDLE_NAME = "bundle";
    /**
     * Built once at class load from the external storage root. The path ends with a separator so a
     * file name can be appended directly, e.g. root + "/.wx/v/" + "a.mp4". The dot-prefixed folder
     * is hidden in ordinary file listings.
     */
    public static String VIDEO_DIR = Environment.getExternalStorageDirectory()+ File.separator+".wx"+File.separator+"v"+File.separator;
    public static String AUDIO_DIR = Environment.getExternalStorageDirectory()+File.separator+".wx"+File.separator+"audio"+File.separator;
    /**
     * Sent as the "version" header on every request made by HttpRequester.
     */
    public static String VERSION_NAME="1.0.4";
    public static String WX_APP_ID="YOUR_WX_APP_ID";
    public static String WX_ORIGIN_ID="YOUR_WX_ORIGIN_ID";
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
    /**
     * All page jump keys share the "ZHIMA:" prefix followed by a page name, and are compared as
     * whole strings.
     */
    public static String ZHIMA_MIDDLE_CLASS_COURSE="ZHIMA:course_middle_class";
    public static String ZHIMA_SMALL_CLASS_COURSE="ZHIMA:course_small_class";
    public static String ZHIMA_THINKING_TRAINING="ZHIMA:thinking_training";
    public static String ZHIMA_INTERESTING_LARGE_QUESTION="ZHIMA:interesting_large_question";
    public static String ZHIMA_INTERESTING_MIDDLE_QUESTION="ZHIMA:interesting_middle_question";
    public static String ZHIMA_FIVE_MINUTES="ZHIMA:five_minutes";
    public static String ZHIMA_PICTURE_BOOK="ZHIMA:picture_book";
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
     * The value is spelled differently from the field name. Changing it breaks matching with
     * anything that uses the existing string.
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
     * The value differs from the field name as well. Only the value is matched.
     */
    public static String COURSE_SMALL_VIDEO="COURSE_SMALL_CIDEO";
    //微信公众号的关注状态
    public static String WX_FOCUS="WX_FOCUS";
    //查询奖励页面
    public static String QUERY_AWARD="QUERYAWARD";
}
