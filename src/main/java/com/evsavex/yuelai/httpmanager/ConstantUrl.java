/*
 * Holds the server base address and the relative endpoint names that the HTTP layer talks to,
 * grouped by feature with Chinese labels. The base address is read from the yuelai.host system
 * property when the class initializes, and falls back to a fixed default that ends in a slash.
 * Each endpoint constant is a bare file name with no leading slash. Placing one directly after the
 * base address therefore gives a full URL with exactly one separator: the default base followed by
 * LOGIN ends in /appLogin.jspx.
 */
package com.evsavex.yuelai.httpmanager;

/**
 * Holds only static members and keeps no state beyond the two host fields, so it is read through
 * the class name and never needs an instance.
 */
public class ConstantUrl {

    //服务器地址
    public static String HOST = System.getProperty("yuelai.host", "http://203.0.113.10/");
    /**
     * Reads the same property with the same default, so it starts equal to HOST. The two are
     * independent fields, though: reassigning HOST later leaves this one at its first value, and
     * the reverse also holds.
     */
    public static String HOST_PRODUCT = System.getProperty("yuelai.host", "http://203.0.113.10/");

    //登录接口
    public static final String LOGIN = "appLogin.jspx";
    //注册接口
    public static final String REGISTER = "appRegister.jspx";
    //获取验证码
    public static final String GETVERYCODE = "sendSms.jspx";

    //获取首页广告图
    public static final String GETADSPICTURE = "startpageList.jspx";
    //获取门店banner图
    public static final String GETSHOPBANNERS = "storepageList.jspx";
    //判断订单是否可以申请退款申请接口
    public static final String GETSERVICEMONEYBACK = "orderReturnRefer.jspx";

    //获取首页列表
    public static final String GETHOMEADS = "indexpagepicList.jspx";
    //获取首页商品列表
    public static final String PRODUCTRECOMMEND = "tjProduct.jspx";

    //获取首页门店列表数据
    public static final String GETSHOPLIST = "shopList.jspx";

    /**
     * Like the other endpoint names here, this is a static final String set from a literal, which
     * makes it a compile-time constant. Java copies such values into the classes that use them, so
     * after editing one you must recompile those callers, not just this class.
     */
    public static final String CANCLEORDER = "abolishOrder.jspx";

    //获取门店列表
    public static final String GETALLSHOPLIST = "shopAppointList.jspx";
    //获取可选称呼列表
    public static final String GETALLPEOPLELIST = "shopWaiter.jspx";
    //获取技师可选时间接口
    public static final String GETCHOOSETIME = "appointmentItem.jspx";

    //获取首页banner
    public static final String GETBANNERS = "InfoList.jspx";
    //获取banner详情信息
    public static final String GETBANNERDETAILS = "JournalismDetails.jspx";

    //获取商品分类
    public static final String GETPRODUCTDIVIDE = "getCategory.jspx";
    //获取商品详情
    public static final String GETPRODUCTDETAILS = "productInfo.jspx";
    //获取商品评论
    public static final String GETPRODUCTCOMMENTS = "productDiscuss.jspx";
    //立即购买时生成订单信息接口，包括地址信息优惠价格等
    public static final String BUYIMMIDIATE = "appBuyNow.jspx";
    //下载完立即购买订单后点确定按钮弹窗
    public static final String GETPRODUCTMONEY = "productPop.jspx";
    //申请购买界面确认提交信息按钮接口
    public static final String SUBMITORDER = "orderShipping.jspx";

    //添加订单商品到购物车
    public static final String ADDPRODUCTTOCART = "addOrderItem.jspx";
    //获取购物车数据
    public static final String GETMYSHOPCARTDATA = "shoppingCart.jspx";
    //支付回调接口
    public static final String GOTOPAY = "aliReturnOk.jspx";
    /**
     * Holds the same path as GOTOPAY, so both names reach one endpoint. They are separate
     * constants, so changing either value leaves the other unchanged.
     */
    public static final String SCOREPAY = "aliReturnOk.jspx";
    //商品支付后转跳到确认后删除购物车中生成订单的商品条目接口
    public static final String SHOPPINGCARTCONFIRM="cartpay.jspx";
    //修改购物车商品数量接口
    public static final String CHANGEPRODUCTNUM="ajaxUpdateCartItem.jspx";
    //删除购物车里指定商品接口
    public static final String DELETEPRODUCT="deletCartItem.jspx";
    //购物车提交购买
    public static final String SUBMITQUICKORDER = "orderBuyNow.jspx";

    //获取省地市数据
    public static final String GETAREADATA = "getArea.jspx";
    //获取店铺省地市数据
    public static final String GETAREADATAS = "getStoreArea.jspx";
    //获取验证码
    public static final String GETCODEINFO = "getCode.jspx";
    //提交忘记密码
    public static final String FROGETPASSWORD = "retrievePassword.jspx";
    //提交修改个人信息接口
    public static final String CHANGEPERSONALINFO = "updateUserInfo.jspx";

    //修改用户银行卡信息接口
    public static final String SUBMITBANKINFO = "updateBankInfo.jspx";

    //获取地址列表
    public static final String GETADDRESSLIST = "buyAddress.jspx";
    //修改地址接口
    public static final String MODIFYADDRESS = "updateAddress.jspx";
    //添加地址接口
    public static final String ADDADDRESS = "addAddress.jspx";
    //删指定除地址接口
    public static final String DELETEADDRESS = "deleteAddress.jspx";

    //判断商品是否可以试用接口
    public static final String CANTRYPRODUCTBUY = "getCanBuy.jspx";
    //提交申请订单时的具体试用报告信息接口
    public static final String SUBMITTRYREPORT = "saveConsult.jspx";
    //获取具体试用商品信息接口
    public static final String TRYPRODUCTINFO = "haveConsult.jspx";

    //获取用户评星等级和贡献值接口
    public static final String GETUSERSCORE = "appMyScore.jspx";
    //获取用户订单列表数据接口
    public static final String GETORDERLIST = "appMyOrder.jspx";
    //获取用户订单列表数据条目数接口
    public static final String GETORDERLISTNUM = "appMyOrderSize.jspx";
    //获取订单具体信息接口
    public static final String GETORDERDETAILS = "myOrderView.jspx";
    //付款获取付款的支付宝信息接口
    public static final String GETPAYINFO = "appPay.jspx";

    //提交订单确认收货接口
    public static final String CONFIRMRECEIVE = "accomplishOrder.jspx";

    //主播名称列表
    public static final String GETPEOPLELIST = "orderWaiter.jspx";

    /*==============收藏模块============================================*/
    //提交商品收藏接口
    public static final String COLLECTPRODUCT = "addCollect.jspx";
    //删除收藏列表指定商品接口
    public static final String DELETECOLLECT = "deleteCollect.jspx";
    //点赞接口
    public static final String CLICKLIKE = "fabulous.jspx";
    //取消点赞接口
    public static final String CANCLELIKE = "deletefabulous.jspx";
    //获取收藏列表数据
    public static final String GETCOLLECTLIST = "collectList.jspx";
    //评论商品接口
    public static final String COMMENTPRODUCT = "saveDiscuss.jspx";
    //获取广播类型通知信息数据接口
    public static final String GETMESSAGELIST = "newsList.jspx";
    //获取广播类型通知数量接口
    public static final String GETMESSAGENUM = "newsCount.jspx";
    //获取广播详情界面数据接口
    public static final String GETMESSAGEDETAILS = "newsDetails.jspx";

    //获取品味贡献值列表数据接口
    public static final String GETSCORELIST = "appMyScoreList.jspx";

    /*====================社区模块接口===============================================*/

    //获取笔记列表
    public static final String NOTLIST = "postList.jspx";
    //获取社区首页推荐笔记列表
    public static final String GETRECOMMENDNOTE = "hotPostList.jspx";
    //获取笔记详情数据
    public static final String GETNOTEDETAILS = "postDetail.jspx";
    //获取笔记评论列表
    public static final String GETCOMMENTSLIST = "commentList.jspx";
    //提交笔记评论接口
    public static final String COMMENTNOTE = "commentAdd.jspx";
    //发布笔记接口
    public static final String PUBLISHNOTE = "postAdd.jspx";
    //删除笔记接口
    public static final String DELETENOTE = "postDelete.jspx";

    /*==========业务人员管理==============================================*/

    //获取客户列表信息接口
    public static final String GETCUSTOMERLIST = "getSubordinate.jspx";

    /*==========留言反馈============================================*/
    public static final String GETOPINIONLIST = "feedbackList.jspx";
    /**
     * Add-feedback path, paired by name with GETOPINIONLIST above. Like the rest of the feedback
     * group, it has no Chinese label of its own.
     */
    public static final String PUBLISHOPINION = "addFeedback.jspx";
    /**
     * Feedback-details path, the third constant of the feedback group, also a relative name placed
     * after the base address.
     */
    public static final String OPINIONDETAILS = "feedbackDetails.jspx";
    /**
     * Delete-feedback path, the last of the four feedback constants.
     */
    public static final String DELETEOPINION = "deleteFeedback.jspx";


    /*===========预约服务============================================*/
    //提前预约提交接口
    public static final String SUBMITPRECONTACTORDER = "reserveOrder.jspx";
    //获取我的预约服务列表数据
    public static final String SERVICEORDERLIST = "myReserveOrder.jspx";
    //获取我的预约详情数据
    public static final String SERVICEORDERDETAILS = "reserveOrderInfo.jspx";
    //服务订单完成评价接口
    public static final String COMMENTSERVICEPEOPLE = "saveWaiterDiscuss.jspx";

    /*指定页面商城信息=========================================*/
    //获取服务页面列表
    public static final String GETSERVICEITEM = "getStorePrj.jspx";
    //获取服务项目详情
    public static final String GETSERVICEDETAILS = "getStorePrjInfo.jspx";

    /*获取物流数据*/
    public static final String LOGISTICSINFOLIST = "getkuaidi.jspx";

    /*检测版本信息判断版本是否需要更新*/
    public static final String GETVERSION = "appVersion.jspx";
    /*检测用户是否有邀请码及获取邀请码*/
    public static final String GETCONTACTQQ = "customerInfo.jspx";
    //获取个人信息
    public static final String GETPERSONALINFO = "userInfo.jspx";

    //获取用户余额和充值额
    public static final String GETPERSONALMONEYINFO = "queryUser.jspx";

    //获取提现列表
    public static final String GETMONEYLIST = "CarryList.jspx";

    //提交提现申请界面同意按钮
    public static final String GETMONEYREQUEST = "addWithdrawDeposit.jspx";

    //申请提现手机号发送验证码
    public static final String GETMONEYVERYCODE = "addSend.jspx";

    //获取晒单列表数据
    public static final String MYSHARELIST = "shareList.jspx";

    //删除晒单数据接口
    public static final String DELETEMYSHARE = "deleteShare.jspx";

    //获取vip支付数据接口
    public static final String GETVIPPAYINFO = "authenticationPay.jspx";

    /**团购项目相关接口*/
    //获取团购首页图片列表
    public static final String GROUPBUYHOMEPIC = "groupbuy.jspx";
    //获取正在拼团中界面数据
    public static final String GROUPBUYPRODUCTS = "groupbuylist.jspx";
    //获取团购商品详情
    public static final String GROUPBUYPRODUCTDETAILS = "groupbuyInfo.jspx";
    //拼团立即购买接口
    public static final String SUBMITGROUPBUYORDER = "groupBuyNow.jspx";
    //获取拼团订单列表
    public static final String GROUPBUYORDERLIST = "appMyGroupOrder.jspx";



}
