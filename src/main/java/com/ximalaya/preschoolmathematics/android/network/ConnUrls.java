/*
 * Holds server endpoint addresses as public static final strings, with no methods and no mutable
 * state. Most values are BASE_URL plus a relative path, so a host change needs only BASE_URL
 * edited, apart from the absolute addresses such as the agreement pages, the WeChat Pay unified
 * order endpoint, the location lookup, the report pages and the practice image. Many values end in
 * "name=" or "/" and stay incomplete until the caller appends a value or path segment; the rest
 * are complete as written and carry no query string.
 */
package com.ximalaya.preschoolmathematics.android.network;

/**
 * Holds only static constants, so nothing needs an instance. The SuppressWarnings tag silences an
 * IDE inspection about Javadoc references and changes nothing at run time. Each field is a
 * constant expression, so the compiler copies its text into every class that reads it; after
 * changing a value such as BASE_URL, every class using it must be recompiled or it keeps the old
 * string.
 */
@SuppressWarnings("JavadocReference")
public class ConnUrls {
    /**
     * 接口基础地址
     */
    public static final String BASE_URL = "https://m.mathapp.example/xmkp-math-thinking/";

    /**
     * pk数学课程信息
     * 课程分类： 1，基础课；
     */
    public static final String GET_ALL_COURSE = BASE_URL + "api/course/getAllCourseInfo?courseType=";
    /**
     * Like GET_ALL_COURSE it ends in "courseType=", so the caller appends the type directly:
     * appending 1 gives an address ending in "newGetAllCourseInfo?courseType=1". Any further
     * parameter must begin with "&", since the "?" is already present.
     */
    public static final String NEWGETALLCOURSEINFO = BASE_URL + "api/course/newGetAllCourseInfo?courseType=";

    /**
     * 基础课：获取下一个学习课程
     * 课程分类： 1，基础课；
     */
    public static final String GET_LAST_STUDY_INFO = BASE_URL + "api/course/getLastStudyInfo?courseType=";

    /**
     * 基础课：获取视频播放地址（成长套餐）
     */
    public static final String GET_VIDEO_ADDRESS = BASE_URL + "api/course/lesson/";

    /**
     * Ends with a slash rather than a query key, so the caller appends a path segment: appending
     * "25" yields "api/course/newLesson/25" under BASE_URL. A segment that itself starts with a
     * slash would leave a double slash in the path.
     */
    public static final String NEWLESSON = BASE_URL + "api/course/newLesson/";


    /**
     * 基础课：获取游戏列表
     * 课程分类： 1，基础课；
     */
    public static final String GET_GAME_LIST = BASE_URL + "api/game/getGameList?courseType=";
    /**
     * Complete as it stands, with no "?" in it; a caller adding query parameters must start them
     * with "?" rather than "&".
     */
    public static final String GET_FIND_LIST = BASE_URL + "api/find/getFindList";
    /**
     * Open on groupId: the caller concatenates the group id, and Java writes a number operand as
     * decimal text, so GET_LESSON + 12 ends in "getLesson?groupId=12".
     */
    public static final String GET_LESSON = BASE_URL + "api/course/getLesson?groupId=";
    /**
     * Same shape as GET_LESSON on a different path; both wait for a groupId value, so switching
     * between them changes only the endpoint, not how the id is appended.
     */
    public static final String GET_NEW_LESSON = BASE_URL + "api/course/newGetLesson?groupId=";


    /**
     * 基础课：获取游戏内容
     * courseType:课程分类： 1，基础课；
     * lessonId:对应lessonId,存本地或查询课程列表获取
     */
    public static final String GET_GAME_INFO = BASE_URL + "api/game/getGameInfo?lessonId=";

    /**
     * 基础课：游戏学习计数
     * courseType:课程分类： 1，基础课；
     * lessonId:对应lessonId,存本地或查询课程列表获取
     */
    public static final String ADD_STUDY_NUMBER = BASE_URL + "api/game/addStudyNumber?courseType=";

    /**
     * 基础课：游戏学习计数
     * studyNumberId:studyNumberId
     */
    public static final String STUDYLOG_ADD = BASE_URL + "api/annual/studyLog/add";

    /**
     * 基础课：学时记录
     * studyNumberId:studyNumberId
     */
    public static final String STUDYLOG_REPORT = BASE_URL + "api/annual/studyLog/report";

    /**
     * 基础课：更改游戏学习时长
     * studyNumberId:studyNumberId
     */
    public static final String UPDATE_STUDY_NUMBER = BASE_URL + "api/course/updateStudyNumber?courseType=";
    /**
     * Takes courseType like UPDATE_STUDY_NUMBER; any other parameter has to follow the type value
     * with "&".
     */
    public static final String NEW_UPDATE_STUDY_NUMBER = BASE_URL + "api/course/newUpdateStudyNumber?courseType=";


    /**
     * 基础课：获取学习进度
     * courseType:课程分类： 1，基础课；
     */
    public static final String GET_STUDY_PROGRESS = BASE_URL + "api/user/getUserInfo?courseType=";

    /**
     * 游戏、视频、微课：更改学习进度
     * lessonId:课程id
     * videoTime:学习进度
     */
    public static final String UPDATE_TIME = BASE_URL + "api/course/updateTime?lessonId=";

    /**
     * Open on lessonId; a second parameter must be joined with "&" by the caller, since plain
     * concatenation inserts no separators of its own.
     */
    public static final String NEWUPDATETIME = BASE_URL + "api/course/newUpdateTime?lessonId=";

    /**
     * 获取totalCount（已完成课时和总共课时）
     * vip和free都调用
     */
    public static final String TOTALCOUNT = BASE_URL + "api/course/totalCount?id=";

    /**
     * 更新totalCount（已完成课时和总共课时）
     * vip和free都调用
     */
    public static final String UPDATETOTAL = BASE_URL + "api/course/updateTotal?id=";

    /**
     * 基础课：分享到桌面成功
     * courseType:课程分类： 4，游戏
     */
    public static final String DESKSHARE = BASE_URL + "event/#/deskShare";

    /**
     * 基础课：微课games
     * courseType:课程分类： 4，游戏
     */
    public static final String WEB_VIDEO = BASE_URL + "wx/#/video?lessonId=";

    /**
     * 基础课：游戏games
     * courseType:课程分类： 4，游戏
     */
    public static final String EVENT_SHARE = BASE_URL + "event/#/share";

    /**
     * 个人信息
     */
    public static final String USER_INFO = BASE_URL + "api/user/myInfo";

    /**
     * 游客登录
     */
    public static final String TOURIST_INFO = BASE_URL + "api/login/touristInfo";
    /**
     * 用户协议
     */
    public static final String
            AGREEMENT_URL = "https://fdfs.cdn.example/storages/9df8-audiofreehighqps/58/6F/CKwRIW4EwzzTAAGWIwDHgAzn.html";
    /**
     * 隐私协议
     */
    public static final String
            PRIVACY_AGREEMENT_URL = "https://m.mathapp.example/qqx/agreement/queryPrivacyAgreement";

    /**
     * 微信统一下单
     */
    public static final String
            WX_PAY_UNFILEDPRDORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";


    /**
     * 获取短信验证码
     */
    public static final String SEND_MASSAGE = BASE_URL + "api/login/sendMassage";
    /**
     * 验证码是否正确
     */
    public static final String CHECKCODE = BASE_URL;
    /**
     * 登陆
     */
    public static final String VERIFY_PHONE = BASE_URL + "api/login/verifyPhone";
    /**
     * Ends in "code=" and waits for the caller to append the code value. Concatenation does no URL
     * encoding, so a value holding characters such as "&" or "#" has to be encoded first or it
     * splits the query.
     */
    public static final String GET_WEIXIN_USER = BASE_URL + "api/login/getUserInfo?code=";
    /**
     * A fixed address with no query part, unlike GET_WEIXIN_USER just above; whatever data the
     * request carries is not part of this string.
     */
    public static final String BINDING_PHONE = BASE_URL + "api/login/bindingPhone";
    /**
     * Complete without parameters, like BINDING_PHONE.
     */
    public static final String VERIFY_WECHAT = BASE_URL + "api/login/verifyWechat";
    /**
     * Also complete without parameters; appending anything here needs a leading "?".
     */
    public static final String BINDING_WECHAT = BASE_URL + "api/login/bindingWechat";

    /**
     * 首页弹窗数据，成长套餐用户用到，需要连接到外网才能弹,从线上接口数据
     */
    public static final String NEWINDEXPOP = BASE_URL + "api/noticeBoard/newIndexPop";

    /**
     * 首页弹窗数据，成长套餐用户用到，需要连接到外网才能弹,addPopupRecord
     */
    public static final String ADD_POPUP_RECORD = BASE_URL + "api/addPopupRecord";

    /**
     * 首页课程进度
     */
    public static final String INDEX_NEWSTUDY = BASE_URL + "api/index/newStudy";
    /**
     * Sits under the same api/index path as INDEX_NEWSTUDY and, like it, carries no query string.
     */
    public static final String COURSEPROGRESS = BASE_URL + "api/index/courseProgress";


    /**
     * 成长游戏详情游戏页面调取接口：
     */
    public static final String GET_DETAIL_INFO = BASE_URL + "api/getDetailInfo";

    /**
     * 获取答题列表
     */
    public static final String GET_ANSWER = BASE_URL + "api/getAnswer";
    /**
     * 是否分享
     * state
     * 状态码(0=未分享,1=已分享,2=上传新回忆,3=保存分享图)
     */
    public static final String UPDATE_SHARE_FLAG = BASE_URL + "api/updateShareFlag";

    /**
     * 更新是否打开问题详情
     */
    public static final String UPDATE_SKIP_EVALUATION = BASE_URL + "api/user/updateSkipEvaluation";

    /**
     * 获取新用户信息
     */
    public static final String GET_NEW_USER = BASE_URL + "api/getNewUser";

    /**
     * 获取成长评估
     */
    public static final String GET_EVALUATION = BASE_URL + "api/evaluationReport/getEvaluationReport";

    /**
     * 成长评估更新相似度成长
     */
    public static final String SAVE_EVALUATION_REPORT = BASE_URL + "api/evaluationReport/saveEvaluationReport";

    /**
     * 是否显示进入评估
     */
    public static final String GET_SKIP_EVALUATION = BASE_URL + "api/getSkipEvaluation";

    /**
     * 成长评估进度拦
     */
    public static final String GET_TOTAL_COUNT = BASE_URL + "api/evaluationReport/getTotalCount";

    /**
     * 游戏、视频、微课：获取用户信息 (用户性别/全年体验课开放)
     */
    public static final String NEWSTUDYRATE = BASE_URL + "api/user/newStudyRate";

    /**
     * 游戏、视频、微课：初始化学习特殊班型
     * annualType：选择是几年级学习的班级(num)
     * seasonNumber：学习的第几季度(num)
     */
    public static final String SETANNUALTYPE = BASE_URL + "api/annual/lesson/setAnnualType";

    /**
     * 游戏、视频、微课：按周展示课程
     * annualType：选择是几年级学习的班级(num)
     */
    public static final String WEEKLIST = BASE_URL + "api/annual/lesson/weekList?type=";

    /**
     * 游戏、视频、微课：按季度展示课程
     * annualType：选择是几年级学习的班级(num)
     */
    public static final String QUARTERLIST = BASE_URL + "api/annual/lesson/quarterList?type=";

    /**
     * 游戏、视频、微课：当前课程详情
     * lessonId：课程id
     */
    public static final String LESSON_INFO = BASE_URL + "api/annual/lesson/info";

    /**
     * 游戏、视频、微课：当前课程学习时间
     * lessonId：课程id
     */
    public static final String LESSON_PROCESS = BASE_URL + "api/annual/lesson/process?type=";

    /**
     * 阶段报告：阶段报告
     */
    public static final String GETREPORTLIST = BASE_URL + "api/annual/phase/getReportList?type=";

    /**
     * 首页兑换入口：兑换入口数据
     */
    public static final String ENTRANCE = BASE_URL + "api/v5/entrance/annual";


    /**
     * 获取Fm课程列表
     */
    public static final String FM_LIST = BASE_URL + "api/v5/fl/fm/list?courseId=";

    /**
     * 获取单个Fm课程详情
     */

    public static final String FM_DETAIL = BASE_URL + "api/v5/fl/fm/detail?courseId=";

    /**
     * 获取Fm最后学习记录
     */

    public static final String LASTSTUDY = BASE_URL + "api/v5/fl/fm/lastStudy?courseId=";

    /**
     * FM：自动获取下一个fm课程
     */
    public static final String ENTRANCE_FL = BASE_URL + "api/v5/entrance/fl";

    /**
     * 阶段报告 分享报告
     */
    public static final String SHAREREPORT = BASE_URL + "api/annual/studyLog/shareReport";

    /**
     * 缺课记录：获取缺课记录
     * annualType：选择是几年级学习的班级(num)
     * weekNum：选择的第几周
     */
    public static final String MISSLESSONS = BASE_URL + "api/annual/lesson/missLessons?type=";

    /**
     * 缺课记录：获取季度缺课记录
     * annualType：选择是几年级学习的班级(num)
     * weekNum：选择的第几周
     */
    public static final String QUARTERLESSONS = BASE_URL + "api/annual/lesson/quarterLessons";

    /**
     * 缺课记录：收费课程
     */
    public static final String OFFEREDCOURSES = BASE_URL + "api/annual/lesson/offeredCourses";

    /**
     * 特殊课程：游戏、微课、视频学习排行榜
     */
    public static final String STUDY_RANK = BASE_URL + "api/user/studyRank";

    /**
     * 学习记录：获取学习记录
     */
    public static final String USERRECORD_INFO = BASE_URL + "api/annual/userRecord/info?type=";
    /**
     * 添加积分接口
     */
    public static final String ADDINTEGRAL = BASE_URL + "api/annual/userRecord/addIntegral";

    /**
     * 进入开通支付宝支付, type 1 支付宝
     */
    public static final String ALIPAY = BASE_URL + "api/aliPay?type=";

    /**
     * 须支付后抽抽卡权限操作：严禁修改！！！
     * groupId:所属课程分组（对应此次开启权限之前的课程分组）
     * lessonId:当前课程分组中的课程Id
     * type：权限类型（1，抽卡功能；2，领取元宝海报功能）
     */
    public static final String GET_PAY_FLAG = BASE_URL + "api/buy/getPayFlag?type=";

    /**
     * 特殊班型微信支付
     */
    public static final String WEXIN_PAY = BASE_URL + "api/wxAppPay?type=";

    /**
     * 判断Token是否过期
     */

    public static final String loginAfterCheck = BASE_URL + "api/login/loginAfterCheck";

    /**
     * 更改分享体验课状态
     * state:是否有资格领取，0不能；1能
     */
    public static final String UPDATE_LIKE_STATUS = BASE_URL + "api/updateLikeStatus";

    /**
     * 获取桌面游戏列表
     */
    public static final String GETTABLEGAMELIST = BASE_URL + "api/tableGame/getTableGameListNew?goodsId=";

    /**
     * 桌面游戏详情
     */
    public static final String TABLEGAMEDETAILID = BASE_URL + "api/tableGame/";

    /**
     * 桌面游戏学习计数
     * tableGameId:桌面游戏课程id（必填）
     * type：权限类型（1，抽卡功能；2，体验课功能）
     */
    public static final String TABLEGAME_UPDATETIME = BASE_URL + "api/tableGame/updateTime?tableGameDetailId=";

    /**
     * 首页五分钟成长报告图片
     */
    public static final String GET_SIGN_INFO = BASE_URL + "api/v2.8/getSignInfo";
    /**
     * 获取分享内容
     */
    public static final String GETSHAREINFO = BASE_URL + "api/v2.8/getShareInfo?date=";
    /**
     * 根据日期获取五分钟
     */
    public static final String GET_WEEK_FIVE_MINUTES = BASE_URL + "api/v2.8/getWeekFiveMinutes";
    /**
     * 五分钟成长报告签到
     */
    public static final String GET_SIGN = BASE_URL + "api/getSign";
    /**
     * 上传录音
     */
    public static final String UPLOADVOICE = BASE_URL + "api/fiveMinutes/uploadVoice";
    /**
     * 上传声音成功分享标志
     */
    public static final String UPDATESHARESTATUS = BASE_URL + "api/v2.8/updateShareStatus?date=";

    /**
     * 获取礼物
     */
    public static final String GETSIGNINFOFORGIFT = BASE_URL + "api/v2.8/getSignInfoForGift?date=";

    /**
     * 五分钟完成记录
     */
    public static final String DOING_SIGN = BASE_URL + "api/v2.8/doingSign";


    /**
     * 秒记训练内容
     */
    public static final String GETINFORMATION = BASE_URL + "api/specialTraining/getInformation?specialType=";


    /**
     * 秒记 update学习记录
     */
    public static final String UPDATEGAMELOG = BASE_URL + "api/specialTraining/updateGameLog";



    /**
     * 绑定账号 changePassword
     */
    public static final String CHANGEPASSWORD = BASE_URL + "api/login/changePassword ";
    /**
     * 首页飞入享惠兑换
     */
    public static final String BANNER = BASE_URL + "api/v5/banner/list";
    /**
     * 首页未来宝盟
     */
    public static final String FIND_GET_LIST = BASE_URL + "api/find/getList";

    /**
     * 检查版本 GETVERSION
     */
    public static final String GETVERSION = BASE_URL + "api/version/getVersion";

    /**
     * 登出 COMMON_LOGOUT
     */
    public static final String COMMON_LOGOUT = BASE_URL + "api/common/logout";
    /**
     * 用户反馈 ADD_FEEDBACK
     */
    public static final String ADD_FEEDBACK = BASE_URL + "api/feedback/addFeedback";
    /**
     * 用户反馈 GET_CONTACT_INFO
     */
    public static final String GET_CONTACT_INFO = BASE_URL + "api/feedback/getContactInfo";
    /**
     * 用户反馈 UPLOAD_IMG
     */
    public static final String UPLOAD_IMG = BASE_URL + "api/feedback/uploadImg";

    /**
     * 升级 SAVEUPDATEFAILINFO
     */
    public static final String SAVEUPDATEFAILINFO = BASE_URL + "api/common/saveUpdateFailInfo";

    /**
     * 课程分享
     */
    public static final String COURSESHAREDOSHARE = BASE_URL + "api/courseShare/doShare?courseId=";

    /**
     * 获取课程分享信息
     */
    public static final String GETSHAREINF = BASE_URL + "api/courseShare/getShareInfo?courseId=";

    /**
     * 判断是否需要显示领取红包浮窗
     */
    public static final String LOWERRIGHTCORNER = BASE_URL + "api/index/lowerRightCorner";

    /**
     * 成长报告页面显示
     */
    public static final String STUDY_TIME = BASE_URL + "api/user/studyTime";
    /**
     * 长按图片
     */
    public static final String ADDBABYDOCUMEN = BASE_URL + "api/baby/addbabyDocument";

    /**
     * 获取小喇叭
     */
    public static final String INDEXINFO = BASE_URL + "api/common/indexInfo";

    /**
     * 扣除喇叭
     */
    public static final String CLAIMGIFT = BASE_URL + "api/task/claimGift";
    /**
     * 查询喇叭 GIFTLIST
     */
    public static final String GIFTLIST = BASE_URL + "api/task/giftList";

    /**
     * 完成成长任务 GETQRCODE
     */
    public static final String GETQRCODE = BASE_URL + "api/task/mini/getQRCode";

    /**
     * 任务完毕 TASK_CURRENT
     */
    public static final String TASK_CURRENT = BASE_URL + "api/task/current";

    /**
     * 完成成长上传凭证 TASK_DOUPLOAD
     */
    public static final String TASK_DOUPLOAD = BASE_URL + "api/task/doUpload";

    /**
     * 完成分享 TASK_DOSHARE
     */
    public static final String TASK_DOSHARE = BASE_URL + "api/task/doShare";

    /**
     * 获取微信支付二维码
     */
    public static final String PRIMARY_PAY = BASE_URL + "h5/new/#/purchase";
    /**
     * Holds exactly the same text as PRIMARY_PAY and TEST_PAY, so code comparing these constants
     * by value cannot tell them apart. The part after "#" is a URL fragment, which browsers keep
     * on the client and do not send to the server; the server sees only the h5/new/ path, and the
     * route or any parameters after the "#" can be read only inside the loaded page.
     */
    public static final String SPECIA_TRAINING_PAY = BASE_URL + "h5/new/#/purchase";

    /**
     * 获取微信支付访问接口
     */
    public static final String BUY_GET_ORDER_INFO = BASE_URL + "api/order/getOrderInfo?type=";

    /**
     * 获取全部订单信息
     */
    public static final String GET_ORDER_INFO = BASE_URL + "api/order/getAllOrderInfo";

    /**
     * 成长报告 分享地址
     */
    public static final String SHARE_REPORT_URL = "https://m.mathapp.example/gatekeeper/xmkp-growth-marketing/consume/5358/pLogin";

    /**
     * 获取用户地理位置
     */
    public static final String LOCATION = "https://apis.map.qq.com/ws/location/v1/ip?key=YOUR_MAP_KEY";

    /**
     * 领取实物页面
     */
    public static final String TEST_PICK = BASE_URL + "h5/new/#/pick?userToken=";
    /**
     * 领取完实物后再次跳转
     */
    public static final String TEST_PAY = BASE_URL + "h5/new/#/purchase";

    /**
     * 查询我的实物地址
     */
    public static final String GET_ADDRESS = BASE_URL + "api/address/getAddress";
    /**
     * 更新地址
     */
    public static final String UPDATE_ADDRESS = BASE_URL + "api/address/updateAddressForSign";
    /**
     * 查询物流
     */
    public static final String GET_TRACES = BASE_URL + "api/address/getAllTraces?type=";

    /**
     * 阶段成长报告
     */
    public static final String STAGEREPORT = "https://m.mathapp.example/gatekeeper/xmkp-zhima-app/#/stageReport";

    /**
     * 检查是否完成绑卡
     */
    public static final String GETCARDINFO = BASE_URL + "api/task/getCardInfo?gId=";
    /**
     * 获取快递单号
     */
    public static final String GETEXPRESSNO = BASE_URL + "api/task/getExpressNo?gId=";

    /**
     * 添加收货地址
     */
    public static final String SAVE_OR_UPDATE_ADDRESS = BASE_URL + "api/address/saveOrUpdate";
    /**
     * 修改积分
     */
    public static final String ADD_PRACTICE_NUMBER = BASE_URL + "api/practice/addPracticeNumber?courseType=";
    /**
     * 学习积分页面回显
     */
    public static final String GETNEWPRACTICELIST = BASE_URL + "api/practice/getNewPracticeList?courseType=";
    /**
     * 积分页面回显
     */
    public static final String GET_PRACITCE_LIS = BASE_URL + "api/practice/getPracticeList?practiceGroupId=";
    /**
     * 获取学习系统
     */
    public static final String GET_USER_PRACITCE = BASE_URL + "api/practice/getUserPractice?courseType=";

    /**
     * 首页学习积分和首页精选
     */
    public static final String GET_PRACTICE_GROUP = BASE_URL + "api/practice/getPracticeGroup?courseType=";
    /**
     * 获取精选详情
     */
    public static final String GET_PRICTURE_BOOK = BASE_URL + "api/practiceQuarter/detail";

    /**
     * 首页精选
     */
    public static final String PRACTICEQUARTER = BASE_URL + "api/practiceQuarter/list";

    /**
     * 免费分享成长报告
     */
    public static final String ADD_PRACITCE_SHARE = BASE_URL + "api/practice/addPracticeShare?practiceGroupId=";
    /**
     * 判断用户是否绑定
     */
    public static final String AWARD_CHECKCONNECT = BASE_URL + "api/award/checkConnect";

    /**
     * 判断用户是否为天降用户
     */
    public static final String QUERYAWARD = BASE_URL + "api/award/queryAward";

    /**
     * 天降用户抽奖界面
     */
    public static final String AWARD_AWARDLIST = BASE_URL + "api/award/awardList";

    /**
     * 天降抽奖
     */
    public static final String AWARD_LOTTERY = BASE_URL + "api/award/lottery";
    /**
     * Open on practiceGroupId; it is a separate constant from UPDATE_STUDY_MEMBER, which points at
     * another path and takes no query value.
     */
    public static final String PRACTICE__UPDATE_STUDY_MEMBER = BASE_URL + "api/practice/updateStudyNumber?practiceGroupId=";
    /**
     * Ends in "score="; Java concatenation writes an int operand in decimal, so ADD_PRAISE_SCORE +
     * 3 ends in "addPraiseScore?score=3", and a negative value would appear with a leading minus
     * sign.
     */
    public static final String ADD_PRAISE_SCORE = BASE_URL + "api/praise/addPraiseScore?score=";

    /**
     * 新增学习课程及云朵数量
     */
    public static final String ADD_PRAISELO = BASE_URL + "api/praise/addPraiseLog";
    /**
     * 获取学习课程及信息
     */
    public static final String GET_PRAISELIST = BASE_URL + "api/praise/getPraiseList";
    /**
     * 修改进入开关
     */
    public static final String CHANGEENTERSWITCH = BASE_URL + "api/user/changeEnterSwitch";
    /**
     * 修改
     */
    public static final String UPDATE_SHARE_LOTTERY = BASE_URL + "api/wheelsurf/updateShareLottery";
    /**
     * 点击学习 修改次数
     */
    public static final String UPDATE_STUDY_MEMBER = BASE_URL + "api/dalteNix/updateStudyNumber";
    /**
     * 获取分享地址
     */
    public static final String GET_PICTURE_SHARE_URL = BASE_URL + "api/dalteNix/getShareUrl";
    /**
     * 添加签署
     */
    public static final String ADD_SIGN_OPEN_ANSWER = BASE_URL + "api/addSignOpenAnswer";
    /**
     * 设置密码
     */
    public static final String SETPASSWORD = BASE_URL + "api/login/setPassword";
    /**
     * Complete with no query part; like SETPASSWORD it lives under api/login.
     */
    public static final String VERIFYPASSWORD = BASE_URL + "api/login/verifypassword";
    /**
     * Also a fixed api/login address with no parameters.
     */
    public static final String FORGETPASSWORD = BASE_URL + "api/login/forgetPassword";
    /**
     * Belongs to the api/baby group, shared with BABY_FINDBYID below, not to the login group it
     * sits beside; it takes no query string.
     */
    public static final String FINDPHONE = BASE_URL + "api/baby/findPhone";
    /**
     * 是否是首次参加课程
     */
    public static final String BABY_FINDBYID = BASE_URL + "api/baby/findById";
    /**
     * 是否有可领取的体验课程
     */
    public static final String GETEXPERIENCELIST = BASE_URL + "api/experience/getExperienceList";
    /**
     * 添加宝宝信息
     */
    public static final String SAVE_BABY_INFO = BASE_URL + "api/babyInfo/saveBabyInfo";
    /**
     * 获取宝宝信息
     */
    public static final String GET_BABY_INFO = BASE_URL + "api/babyInfo/getBabyInfo";
    /**
     * 领取优惠卷
     */
    public static final String GET_COUPON = BASE_URL + "api/coupon/getCoupon";
    /**
     * 注销账户
     */
    public static final String CANCEL = BASE_URL + "api/common/account/cancel";

    /**
     * openKey 埋点
     */
    public static final String DISLOG_OPEN_KEY = BASE_URL + "api/disLog/openKey";

    /**
     * 登陆埋点
     */
    public static final String DISLOG_LOGIN = BASE_URL + "api/disLog/login";

    /**
     * 评论列表
     */
    public static final String COMMENT = BASE_URL + "api/newCommentList?pageNo=";

    /**
     * 更新推送 deviceToken
     */
    public static final String DEVICETOKEN = BASE_URL + "api/updateToken?deviceToken=";

    /**
     * 获取学习记录
     */
    public static final String GETSTUDYLOG = BASE_URL + "api/StudyLog/getStudyLog";

    /**
     * 签到列表
     */
    public static final String SIGN = BASE_URL + "api/sign?pageNo=";

    /**
     * 提交兑换码
     */
    public static final String SUBREDEEMCODE = BASE_URL + "api/redeemCode/subRedeemCode";

    /**
     * 更新提醒
     */
    public static final String UPDATE_REMIND1 = BASE_URL + "api/remind/updateRemind?flag=";

    /**
     * 练习解锁图片
     */
    @Deprecated
    public static final String PRACTICE_UNLOCK = "http://resource.static.example/practice_unlock.png";
}
