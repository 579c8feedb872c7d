/*
 * Holds the server endpoints as static strings, each built by appending a path to baseUrl. baseUrl
 * comes from the system property fenrirel.baseUrl when it is set, and otherwise from a built-in
 * default. Every endpoint is computed once when the class is loaded, so the property must be set
 * before first use, and later changes to baseUrl do not reach the other fields.
 */
package com.fenrirel.app;

public class ApiUrls {
	/**
	 * Must stay declared first, because the other initializers read it and a static field
	 * referenced by simple name before its declaration won't compile. The value must end in a
	 * slash because paths are appended directly, so a base ending in /v2 would give /v2login.
	 */
	public static String baseUrl = System.getProperty("fenrirel.baseUrl", "http://api.dining.example/");

	/**
	 * 推送成功
	 */
	public static String pushSuccessUrl = baseUrl + "api/pushsuccess";
	/**
	 * 检查版本更新
	 */
	public static String checkVersionUrl = baseUrl + "checkversion";
	/**
	 * 图片上传
	 */
	public static String uploadPicUrl = baseUrl + "uploadpic";

	/**
	 * Food memory endpoints all share the foodmemory/ prefix, so changing that prefix means
	 * editing each line here.
	 */
	public static String foodMemoryRecommendListUrl = baseUrl + "foodmemory/recommendlist";
	public static String foodMemoryDetailUrl = baseUrl + "foodmemory/detail";
	public static String foodMemoryListUrl = baseUrl + "foodmemory/foodmemorylist";
	public static String submitFoodMemoryUrl = baseUrl + "foodmemory/submitfoodmemory";
	public static String foodMemoryBizUrl = baseUrl + "foodmemory/foodmemorybiz";
	public static String likeFoodMemoryUrl = baseUrl + "foodmemory/likefoodmemory";
	public static String submitSegmentUrl = baseUrl + "foodmemory/submitsegment";
	public static String favoritesUrl  = baseUrl + "foodmemory/favorites";
	public static String flowersUrl  = baseUrl + "foodmemory/flowers";
	public static String commentsUrl = baseUrl + "foodmemory/comments";
	public static String submitCommentUrl = baseUrl + "foodmemory/submitcomment";
	public static String deleteFoodMemoryUrl = baseUrl + "foodmemory/delete";

	/**
	 * 注册接口
	 */
	public static String registerUrl = baseUrl + "register";
	/**
	 * 获取用户信息
	 */
	public static String getProfileUrl = baseUrl + "getprofile";
	/**
	 * 登录接口
	 */
	public static String loginUrl = baseUrl + "login";
	/**
	 * 退出登录
	 */
	public static String logoutUrl = baseUrl + "logout";
	/**
	 * 修改用户个人信息
	 */
	public static String updateProfileUrl = baseUrl + "updateprofile";
	/**
	 * 修改密码
	 */
	public static String updatePasswordUrl = baseUrl + "updatepasswd";
	/**
	 * 绑定手机号码接口
	 */
	public static String bindMobileUrl = baseUrl + "bindmobile";
	/**
	 * 重置密码
	 */
	public static String resetPasswordUrl = baseUrl + "resetpasswd";
	/**
	 * 获取验证码
	 */
	public static String getAuthCodeUrl = baseUrl + "getauthcode";
	/**
	 * 检查验证码
	 */
	public static String checkAuthCodeUrl = baseUrl + "checkauthcode";
	/**
	 * 用户头像上传
	 */
	public static String uploadUserPicUrl = baseUrl + "uploaduserpic";
	/**
	 * 判断多个手机号是否存在
	 */
	public static String multiPhoneExistUrl = baseUrl + "multiphoneexist";
	/**
	 * 判断手机号是否存在
	 */
	public static String phoneExistUrl = baseUrl + "phoneexist";
	/**
	 * 注册页面接口
	 */
	public static String registerPageUrl = baseUrl + "registerpage";
	/**
	 * 找回密码页面
	 */
	public static String resetPasswordPageUrl = baseUrl + "resetpasswdpage";
	/**
	 * 提现
	 */
	public static String doWithdrawUrl = baseUrl + "dowithdraw";
	/**
	 * 图形验证码
	 */
	public static String captchaUrl = baseUrl + "captcha";
	/**
	 * 提现历史记录
	 */
	public static String withdrawListUrl = baseUrl + "withdrawlist";

	/**
	 * Merchant endpoints: most sit under biz/, while myvisitbiz and followbizlist hang directly
	 * off the base.
	 */
	public static String bizSearchUrl = baseUrl + "biz/search";
	public static String bizInfoUrl = baseUrl + "biz/bizinfo";
	public static String myVisitBizUrl = baseUrl + "myvisitbiz";
	public static String bizBrandListUrl = baseUrl + "biz/brandlist";
	public static String followBizListUrl = baseUrl + "followbizlist";

	/**
	 * 预定接口
	 */
	public static String bizBookTableUrl = baseUrl + "biz/booktable";
	public static String bizDiscountPeriodUrl = baseUrl + "biz/getdiscountperiod";
	public static String bizMenuListUrl = baseUrl + "biz/menulist";
	public static String bizSubmitBookTableUrl = baseUrl + "biz/submitbooktable";
	public static String bizSubmitCommentUrl = baseUrl + "biz/submitcomment";
	public static String bizCommentListUrl = baseUrl + "biz/commentlist";
	/**
	 * bizActionUrl has no biz/ prefix, unlike its neighbours.
	 */
	public static String bizActionUrl = baseUrl + "bizaction";
	public static String bizSuggestUrl = baseUrl + "biz/suggest";
	public static String bizPicUrl = baseUrl + "biz/bizpic";

	/**
	 * Social endpoints under sns/. snsMultiPhoneExistUrl is a separate path from
	 * multiPhoneExistUrl, though both end in multiphoneexist.
	 */
	public static String snsUserUrl = baseUrl + "sns/user";
	public static String snsFollowUserUrl = baseUrl + "sns/followuser";
	public static String snsFanUserListUrl = baseUrl + "sns/myfanuserlist";
	public static String snsFollowUserListUrl = baseUrl + "sns/myfollowuserlist";
	public static String snsFollowUserFeedUrl = baseUrl + "sns/myfollowuserfeed";
	public static String snsMultiPhoneExistUrl = baseUrl + "sns/multiphoneexist";

	/**
	 * Order endpoints, all under order/.
	 */
	public static String bookOrderListUrl = baseUrl + "order/bookorderlist";
	public static String bookOrderUrl = baseUrl + "order/bookorder";
	public static String cancelBookOrderUrl= baseUrl + "order/cancelbookorder";
	public static String orderHistoryListUrl = baseUrl + "order/historylist";
	public static String orderPayUrl = baseUrl + "order/pay";

	/**
	 * 城市列表
	 */
	public static String cityListUrl = baseUrl + "citylist";
	/**
	 * The province list sits beside the city list at the top level of the base.
	 */
	public static String provinceListUrl = baseUrl + "provincelist";
	/**
	 * 获取城市
	 */
	public static String getCityUrl = baseUrl + "getcity";

	/**
	 * 榜单功能
	 */
	public static String themeTopsUrl = baseUrl + "themetop/tops";
	/**
	 * themeSearchUrl uses the themesearch/ prefix, not themetop/ like the two tops endpoints.
	 */
	public static String themeTopBizUrl = baseUrl + "themetop/topbiz";
	public static String themeSearchUrl = baseUrl + "themesearch/themes";

	/**
	 * 广告页接口
	 */
	public static String adsUrl = baseUrl + "ad/ads";

	/**
	 * 提交邀请卡
	 */
	public static String submitInvitationCardUrl = baseUrl + "submitinvitationcard";

	/**
	 * 关于我们
	 */
	public static String aboutUsUrl = baseUrl + "about/aboutus";

	/**
	 * 绑定第三方
	 */
	public static String bindOauthUrl = baseUrl + "bindoauth";
	/**
	 * 用第三方账号注册
	 */
	public static String registerBindOauthUrl = baseUrl + "registerbindoauth";
	/**
	 * 用第三方账号登陆
	 */
	public static String loginBindOauthUrl = baseUrl + "loginbindoauth";
	/**
	 * 用第三方账号解绑
	 */
	public static String loginUnbindOauthUrl = baseUrl + "loginunbindoauth";

	/**
	 * 美食红包
	 */
	public static String myRedEnvelopeUrl = baseUrl + "myredenvelope";
	/**
	 * Like myRedEnvelopeUrl, it has no sub-prefix.
	 */
	public static String redEnvelopeUrl = baseUrl + "redenvelope";

	/**
	 * 话题广告
	 */
	public static String adTopicListUrl = baseUrl + "ad/topiclist";
	/**
	 * Topic endpoints under ad/, together with adsUrl.
	 */
	public static String adTopicUrl = baseUrl + "ad/topic";
	public static String adActionTopicUrl = baseUrl + "ad/actiontopic";
	/**
	 * Sits under biz/ though it is listed with the topic endpoints.
	 */
	public static String bizGourmetRecommendUrl = baseUrl + "biz/gourmetrecommend";
}
