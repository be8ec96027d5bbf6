/*
 * Declares the app's HTTP client contract for Retrofit. Retrofit builds the working client at
 * runtime from these annotated method signatures. Nearly every method is a form-encoded POST to
 * the same relative path, so the server cannot see which Java method was called; whatever selects
 * the operation has to travel in the field map the caller fills. Each call returns an RxJava
 * Observable of a BaseModel envelope whose type argument picks the bean the response body is
 * decoded into. The exceptions are two GETs to absolute WeChat OAuth URLs that take query maps, a
 * streaming download to a URL supplied per call, and multipart uploads to the same shared path.
 */
package com.belronor.api;

import com.belronor.base.mvp.BaseModel;
import com.belronor.ui.bean.AlipayPay;
import com.belronor.ui.bean.AmmeterBean;
import com.belronor.ui.bean.AmmeterCentralBean;
import com.belronor.ui.bean.AmmeterControlBean;
import com.belronor.ui.bean.AmmeterErrlogBean;
import com.belronor.ui.bean.AmmeterFinanceBean;
import com.belronor.ui.bean.AmmeterHistoryGuestBean;
import com.belronor.ui.bean.AmmeterHouseBean;
import com.belronor.ui.bean.AmmeterLadderBean;
import com.belronor.ui.bean.AmmeterLoggerBean;
import com.belronor.ui.bean.AmmeterSettingBean;
import com.belronor.ui.bean.AmmeterStatementBean;
import com.belronor.ui.bean.AmmeterStatementDbzsBean;
import com.belronor.ui.bean.AmmeterStatementLxdbBean;
import com.belronor.ui.bean.AmmeterStatementRzyhBean;
import com.belronor.ui.bean.AmmeterStatementYsrBean;
import com.belronor.ui.bean.AmmeterStatementYydBean;
import com.belronor.ui.bean.AmmeterStatementZsrBean;
import com.belronor.ui.bean.AmmeterStatementZydBean;
import com.belronor.ui.bean.AmmeterUselogBean;
import com.belronor.ui.bean.BluetoothNetworkBean;
import com.belronor.ui.bean.BluetoothOpeningBean;
import com.belronor.ui.bean.BuildBean;
import com.belronor.ui.bean.BuildControlBean;
import com.belronor.ui.bean.CardnoFinanceBean;
import com.belronor.ui.bean.CardnoPayListBean;
import com.belronor.ui.bean.CheckUpdateBean;
import com.belronor.ui.bean.ContractBean;
import com.belronor.ui.bean.FindPasswordBean;
import com.belronor.ui.bean.FloorBean;
import com.belronor.ui.bean.FloorControlBean;
import com.belronor.ui.bean.GasmeterBean;
import com.belronor.ui.bean.GasmeterControlBean;
import com.belronor.ui.bean.GasmeterErrlogBean;
import com.belronor.ui.bean.GasmeterFinanceBean;
import com.belronor.ui.bean.GasmeterHistoryGuestBean;
import com.belronor.ui.bean.GasmeterHouseBean;
import com.belronor.ui.bean.GasmeterLadderBean;
import com.belronor.ui.bean.GasmeterLoggerBean;
import com.belronor.ui.bean.GasmeterStatementBean;
import com.belronor.ui.bean.GasmeterStatementLxqbBean;
import com.belronor.ui.bean.GasmeterStatementQbzsBean;
import com.belronor.ui.bean.GasmeterStatementRzyhBean;
import com.belronor.ui.bean.GasmeterStatementYsrBean;
import com.belronor.ui.bean.GasmeterStatementYyqBean;
import com.belronor.ui.bean.GasmeterStatementZsrBean;
import com.belronor.ui.bean.GasmeterStatementZyqBean;
import com.belronor.ui.bean.GasmeterUselogBean;
import com.belronor.ui.bean.GeneralBean;
import com.belronor.ui.bean.LockAllBean;
import com.belronor.ui.bean.LockBean;
import com.belronor.ui.bean.LockControlBean;
import com.belronor.ui.bean.LockDebugBean;
import com.belronor.ui.bean.LockFinanceBean;
import com.belronor.ui.bean.LockGxHistoryGuestBean;
import com.belronor.ui.bean.LockHistoryGuestBean;
import com.belronor.ui.bean.LockHouseBean;
import com.belronor.ui.bean.LockLoggerBean;
import com.belronor.ui.bean.LockRecordBean;
import com.belronor.ui.bean.LockSelectDeviceBean;
import com.belronor.ui.bean.LockSelectOutageBean;
import com.belronor.ui.bean.LockSettingBean;
import com.belronor.ui.bean.LockShareBean;
import com.belronor.ui.bean.LockShareDetailBean;
import com.belronor.ui.bean.LockShareListBean;
import com.belronor.ui.bean.LockStatementBean;
import com.belronor.ui.bean.LockStatementFjzsBean;
import com.belronor.ui.bean.LockStatementRzyhBean;
import com.belronor.ui.bean.LockStatementYsrBean;
import com.belronor.ui.bean.LockStatementZsrBean;
import com.belronor.ui.bean.LockStatusBean;
import com.belronor.ui.bean.LockStatusStatisticsBean;
import com.belronor.ui.bean.LockUnifyControlBean;
import com.belronor.ui.bean.LockUnifyFinanceBean;
import com.belronor.ui.bean.LockUserBean;
import com.belronor.ui.bean.LockVersionBean;
import com.belronor.ui.bean.LoginBean;
import com.belronor.ui.bean.ProductBean;
import com.belronor.ui.bean.RegisiterBean;
import com.belronor.ui.bean.SelectAmmeterBean;
import com.belronor.ui.bean.SelectChargeBean;
import com.belronor.ui.bean.SelectCityBean;
import com.belronor.ui.bean.SelectCurrentsBean;
import com.belronor.ui.bean.SelectGasmeterBean;
import com.belronor.ui.bean.SelectLadderBean;
import com.belronor.ui.bean.SelectLockBean;
import com.belronor.ui.bean.SelectManualBean;
import com.belronor.ui.bean.SelectPooledBean;
import com.belronor.ui.bean.SelectPriceBean;
import com.belronor.ui.bean.SelectSmsBean;
import com.belronor.ui.bean.SelectSwitchBean;
import com.belronor.ui.bean.SelectWatermeterBean;
import com.belronor.ui.bean.SettingPooledBean;
import com.belronor.ui.bean.SiteNoticeBean;
import com.belronor.ui.bean.SmsBean;
import com.belronor.ui.bean.SmsSendlogBean;
import com.belronor.ui.bean.StaffBean;
import com.belronor.ui.bean.TimerBean;
import com.belronor.ui.bean.TutorialBean;
import com.belronor.ui.bean.UnifyBean;
import com.belronor.ui.bean.UploadImgBean;
import com.belronor.ui.bean.UserAccountBean;
import com.belronor.ui.bean.UserFeedbackBean;
import com.belronor.ui.bean.UserFinanceBean;
import com.belronor.ui.bean.UserLockControlBean;
import com.belronor.ui.bean.UserLockDetailBean;
import com.belronor.ui.bean.UserLockListBean;
import com.belronor.ui.bean.UserLockPayBean;
import com.belronor.ui.bean.UserMessageBean;
import com.belronor.ui.bean.UserSelfInfoBean;
import com.belronor.ui.bean.UserUnifyFinanceBean;
import com.belronor.ui.bean.UserWithdrawBean;
import com.belronor.ui.bean.VillageBean;
import com.belronor.ui.bean.VillageControlBean;
import com.belronor.ui.bean.WatermeterBean;
import com.belronor.ui.bean.WatermeterControlBean;
import com.belronor.ui.bean.WatermeterErrlogBean;
import com.belronor.ui.bean.WatermeterFinanceBean;
import com.belronor.ui.bean.WatermeterHistoryGuestBean;
import com.belronor.ui.bean.WatermeterHouseBean;
import com.belronor.ui.bean.WatermeterLadderBean;
import com.belronor.ui.bean.WatermeterLoggerBean;
import com.belronor.ui.bean.WatermeterStatementBean;
import com.belronor.ui.bean.WatermeterStatementLxsbBean;
import com.belronor.ui.bean.WatermeterStatementRzyhBean;
import com.belronor.ui.bean.WatermeterStatementSbzsBean;
import com.belronor.ui.bean.WatermeterStatementYsrBean;
import com.belronor.ui.bean.WatermeterStatementYysBean;
import com.belronor.ui.bean.WatermeterStatementZsrBean;
import com.belronor.ui.bean.WatermeterStatementZysBean;
import com.belronor.ui.bean.WatermeterUselogBean;
import com.belronor.ui.bean.WeiXinInfo;
import com.belronor.ui.bean.WeiXinPay;
import com.belronor.ui.bean.WeiXinToken;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Methods are grouped under section banners by feature, with parallel staff, landlord and user
 * variants. Form methods that share a return type are identical at the HTTP level, since they
 * share the path and encoding. Calling the wrong one still compiles and sends the same kind of
 * request, so check the map contents when editing. Absolute URLs, as on the two WeChat GETs,
 * replace the base URL, while relative paths are resolved against it. A fresh Observable is
 * created per call, and with the RxJava call adapter the request is sent only when it is
 * subscribed.
 */
public interface ApiServer {
	String dataUrl="appjson/dataServer.php?";
	
	@FormUrlEncoded
	@POST(dataUrl)
	Observable<BaseModel> baseModel(@FieldMap HashMap<String, String> map);
	
	/*微信登录SDK*/
	@GET("https://api.weixin.qq.com/sns/oauth2/access_token?")
	Observable<WeiXinToken> getWechatAccessToken(@QueryMap HashMap<String, String> map);
	 /* 微信登录SDK*/
	@GET("https://api.weixin.qq.com/sns/userinfo?")
	Observable<WeiXinInfo> getWechatUserInfo(@QueryMap HashMap<String, String> map);
	/*文件下载*/
	 @Streaming
	 @GET
	 Observable<ResponseBody> downloadFile(@Url String fileUrl);
	 /*图片上传*/
	 @Multipart
	 @POST("appjson/dataServer.php?")
	 Observable<BaseModel<UploadImgBean>> uploadImg(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
	 
	 
	 
	 //***********************************************首页***********************************************
	 
		/**    站点公告接口     */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<SiteNoticeBean>> siteNotice(@FieldMap HashMap<String, String> map);
	    /**    安装教程接口     */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<TutorialBean>>> installTutorialList(@FieldMap HashMap<String, String> map);
	    /**    城市选择列表接口     */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectCityBean>>> selectCity(@FieldMap HashMap<String, String> map);
	    
	    //***********************************************扫一扫***********************************************
	    /**    电子锁详细接口     */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockBean>> landlordLockDetail(@FieldMap HashMap<String, String> map);
	    
	    /**    房东绑定电子锁设备接口     */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordLockBindDevice(@FieldMap HashMap<String, String> map);
	    
	    /**    管家绑定电子锁设备接口     */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffLockBindDevice(@FieldMap HashMap<String, String> map);
	    
	    
	    //***********************************************用户***********************************************
	    /* 用户登录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LoginBean>> userLogin(@FieldMap HashMap<String, String> map);
		/* 用户注册接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<RegisiterBean>> userRegisiter(@FieldMap HashMap<String, String> map);
		/*账号绑定邮箱接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userBindEmail(@FieldMap HashMap<String, String> map);
		/* 账号绑定手机号接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userBindMobile(@FieldMap HashMap<String, String> map);
		/*账号找回密码接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<FindPasswordBean>> userFindPassword(@FieldMap HashMap<String, String> map);
		/* 用户购买产品列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<ProductBean>>> productList(@FieldMap HashMap<String, String> map);
		/*  用户购买产品详情接口 */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<ProductBean>> productDetail(@FieldMap HashMap<String, String> map);
		/*用户购买产品支付宝下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AlipayPay>> userProductAlipayPay(@FieldMap HashMap<String, String> map);
		/*用户购买产品获取支付结果接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<ProductBean>> userProductPayDetail(@FieldMap HashMap<String, String> map);
		/*用户购买产品微信下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WeiXinPay>> userProductWechatPay(@FieldMap HashMap<String, String> map);
		/*用户意见反馈接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userFeedback(@FieldMap HashMap<String, String> map);
		/* 发送短信验证码接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> sendMobileCode(@FieldMap HashMap<String, String> map);
		/* 发送邮箱验证码接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> sendEmailCode(@FieldMap HashMap<String, String> map);
		/* 用户检测更新接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<CheckUpdateBean>> checkUpdate(@FieldMap HashMap<String, String> map);
		/* 用户同步蓝牙名称修改接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userBluetoothUpdate(@FieldMap HashMap<String, String> map);
		/* 蓝牙网络详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<BluetoothNetworkBean>> bluetoothNetWorkDetail(@FieldMap HashMap<String, String> map);
		/* 蓝牙开通详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<BluetoothOpeningBean>> bluetoothOpeningDetail(@FieldMap HashMap<String, String> map);
		/* 用户关闭账户接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> closeAccount(@FieldMap HashMap<String, String> map);
		/* 查询账户的账单列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserFinanceBean>> userFinanceList(@FieldMap HashMap<String, String> map);
		/* 查询账户信息接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserAccountBean>> userAccount(@FieldMap HashMap<String, String> map);
		/* 查询账户的消费列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserMessageBean>> userExpendList(@FieldMap HashMap<String, String> map);
		/* 用户账户提现接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserAccountBean>> userWithdraw(@FieldMap HashMap<String, String> map);
		/* 查询账户的提现列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserWithdrawBean>> userWithdrawList(@FieldMap HashMap<String, String> map);
		/* 查询自己的头像昵称信息接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserSelfInfoBean>> userSelfInfo(@FieldMap HashMap<String, String> map);
		/* 更新用户头像和昵称接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userInfoEdit(@FieldMap HashMap<String, String> map);
		/* 用户上传头像*/
	    @Multipart
		@POST(dataUrl)
	    Observable<BaseModel<UploadImgBean>> userImgUpload(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
		/* 用户上传签名图片*/
	    @Multipart
		@POST(dataUrl)
	    Observable<BaseModel> userSignImgUpload(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
		/* 用户意见反馈列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<UserFeedbackBean>>> userFeedbackList(@FieldMap HashMap<String, String> map);
		/* 用户启用、禁用电子锁接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userLockControlSetting(@FieldMap HashMap<String, String> map);
		/* 用户免密码调取电子锁的密码接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserLockControlBean>> userLockControlDetail(@FieldMap HashMap<String, String> map);
		/* 用户上传同步电子锁开锁记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userUploadLockRecord(@FieldMap HashMap<String, String> map);
		
		/* 用户电子锁详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserLockDetailBean>> userLockDetail(@FieldMap HashMap<String, String> map);
		
		/* 用户电子锁列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<UserLockListBean>>> userLockList(@FieldMap HashMap<String, String> map);
		
		/* 用户电子锁管理密码支付详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserLockPayBean>> userLockPayDetail(@FieldMap HashMap<String, String> map);
		
		/* 用户电子锁支付宝下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AlipayPay>> userLockAlipayPay(@FieldMap HashMap<String, String> map);
		
		/* 用户电子锁微信下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WeiXinPay>> userLockWechatPay(@FieldMap HashMap<String, String> map);
		
		/* 用户电子查询电子锁记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockRecordBean>> userLockRecordList(@FieldMap HashMap<String, String> map);
		
		/* 用户电子锁分享记录列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockShareBean>> userLockShareList(@FieldMap HashMap<String, String> map);
		
		/* 用户电子锁临时密码分享详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockShareDetailBean>> userLockShareDetail(@FieldMap HashMap<String, String> map);
		
		/* 用户取消分享电子锁用户密码接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userCancelLockShare(@FieldMap HashMap<String, String> map);
		
		/* 用户电费列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<AmmeterBean>>> userAmmeterList(@FieldMap HashMap<String, String> map);
		
		/* 用户电费缴费详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterBean>> userAmmeterPayDetail(@FieldMap HashMap<String, String> map);
		
		/* 用户电费支付宝下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AlipayPay>> userAmmeterAlipayPay(@FieldMap HashMap<String, String> map);
		
		/* 用户电费微信下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WeiXinPay>> userAmmeterWechatPay(@FieldMap HashMap<String, String> map);
		
		/* 用户下的电表运营信息列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterFinanceBean>> userAmmeterFinanceList(@FieldMap HashMap<String, String> map);
		
		/* 用户下的电表阶梯电价列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterLadderBean>> userAmmeterLadderList(@FieldMap HashMap<String, String> map);
		/* 用户电表日用电列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterCentralBean>> userAmmeterCentralList(@FieldMap HashMap<String, String> map);
		/* 用户电表充值记录列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<AmmeterUselogBean>>> userAmmeterUselogList(@FieldMap HashMap<String, String> map);
		/* 用户后付费电表添加用电计划接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userAmmeterTimerAdd(@FieldMap HashMap<String, String> map);
		/* 用户后付费电表修改用电计划接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userAmmeterTimerEdit(@FieldMap HashMap<String, String> map);
		/* 用户后付费电表删除用电计划接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userAmmeterTimerDel(@FieldMap HashMap<String, String> map);
		/* 用户后付费电表修改用电计划状态接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userAmmeterTimerState(@FieldMap HashMap<String, String> map);
		/* 用户后付费电表用电计划详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<TimerBean>> userAmmeterTimerDetail(@FieldMap HashMap<String, String> map);
		/* 用户后付费电表用电计划列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<TimerBean>>> userAmmeterTimerList(@FieldMap HashMap<String, String> map);
	
		/* 用户水费列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<WatermeterBean>>> userWatermeterList(@FieldMap HashMap<String, String> map);
		/* 用户水费缴费详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterBean>> userWatermeterPayDetail(@FieldMap HashMap<String, String> map);
		/* 用户水费支付宝下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AlipayPay>> userWatermeterAlipayPay(@FieldMap HashMap<String, String> map);
		/* 用户水费微信下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WeiXinPay>> userWatermeterWechatPay(@FieldMap HashMap<String, String> map);
		/* 用户下的水表运营信息列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterFinanceBean>> userWatermeterFinanceList(@FieldMap HashMap<String, String> map);
		/* 用户下的水表阶梯价格列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterLadderBean>> userWatermeterLadderList(@FieldMap HashMap<String, String> map);
		/* 用户水表充值记录列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<WatermeterUselogBean>>> userWatermeterUselogList(@FieldMap HashMap<String, String> map);
		/* 用户水表添加计划接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userWatermeterTimerAdd(@FieldMap HashMap<String, String> map);
		/* 用户水表修改计划接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userWatermeterTimerEdit(@FieldMap HashMap<String, String> map);
		/* 用户水表删除计划接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userWatermeterTimerDel(@FieldMap HashMap<String, String> map);
		/* 用户水表修改计划状态接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userWatermeterTimerState(@FieldMap HashMap<String, String> map);
		/* 用户水表计划详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<TimerBean>> userWatermeterTimerDetail(@FieldMap HashMap<String, String> map);
		/* 用户水表计划列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<TimerBean>>> userWatermeterTimerList(@FieldMap HashMap<String, String> map);
		/* 用户补卡缴费记录列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<CardnoPayListBean>> userCardnoPayList(@FieldMap HashMap<String, String> map);
		/* 用户补卡下的电表运营信息列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<CardnoFinanceBean>> userCardnoFinanceList(@FieldMap HashMap<String, String> map);
		
		/* 用户整合缴费详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UnifyBean>> userUnifyPayDetail(@FieldMap HashMap<String, String> map);
		
		
		/*用户整合支付宝下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AlipayPay>> userUnifyAlipayPay(@FieldMap HashMap<String, String> map);
		
		
		/*用户整合微信下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WeiXinPay>> userUnifyWechatPay(@FieldMap HashMap<String, String> map);
		
		/*用户整合财务列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<UserUnifyFinanceBean>> userUnifyFinanceList(@FieldMap HashMap<String, String> map);
		
		/* 用户燃气表缴费详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterBean>> userGasmeterPayDetail(@FieldMap HashMap<String, String> map);
		/* 用户燃气表阶梯价格列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterLadderBean>> userGasmeterLadderList(@FieldMap HashMap<String, String> map);
		/* 用户燃气表充值记录列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<GasmeterUselogBean>>> userGasmeterUselogList(@FieldMap HashMap<String, String> map);
		/* 用户燃气表添加计划接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userGasmeterTimerAdd(@FieldMap HashMap<String, String> map);
		/* 用户燃气表修改计划接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userGasmeterTimerEdit(@FieldMap HashMap<String, String> map);
		/* 用户燃气表删除计划接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userGasmeterTimerDel(@FieldMap HashMap<String, String> map);
		/* 用户燃气表修改计划状态接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> userGasmeterTimerState(@FieldMap HashMap<String, String> map);
		/* 用户燃气表计划详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<TimerBean>> userGasmeterTimerDetail(@FieldMap HashMap<String, String> map);
		/* 用户燃气表计划列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<TimerBean>>> userGasmeterTimerList(@FieldMap HashMap<String, String> map);
		
		
	    //***********************************************管家***********************************************
	    /* 管家详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<StaffBean>> landlordStaffDetail(@FieldMap HashMap<String, String> map);
		
		/* 管家列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<StaffBean>>> landlordStaffList(@FieldMap HashMap<String, String> map);
		/* 管家添加接口 */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordStaffAdd(@FieldMap HashMap<String, String> map);
		/*  管家编辑接口  */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordStaffEdit(@FieldMap HashMap<String, String> map);
		/* 管家删除接口 */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordStaffDel(@FieldMap HashMap<String, String> map);

		//***********************************************电费电表***********************************************
		
		/* 电表列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectAmmeterBean>>> selectAmmeter(@FieldMap HashMap<String, String> map);
	    
	    /*  电表列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<AmmeterBean>>> staffAmmeterList(@FieldMap HashMap<String, String> map);
	    
	    /*  电表历史租客接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<AmmeterHistoryGuestBean>>> landlordAmmeterHistoryGuestList(@FieldMap HashMap<String, String> map);
	    
	    /*  电表导入接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffAmmeterAdd(@FieldMap HashMap<String, String> map);
	    
	    /*  电表更换接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffChangeAmmeter(@FieldMap HashMap<String, String> map);
	    
	    /*  电表建档接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordAmmeterAdd(@FieldMap HashMap<String, String> map);
	    
	    /*  房东电表建档入口（列表）*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<AmmeterBean>>> landlordAmmeterList(@FieldMap HashMap<String, String> map);
	    
	    /*  房东电表建档入口详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterBean>> landlordAmmeterDetail(@FieldMap HashMap<String, String> map);
	    
	    /*  房东电表更换接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordChangeAmmeter(@FieldMap HashMap<String, String> map);
	    
	    /*  房东电表转移接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordTransferAmmeter(@FieldMap HashMap<String, String> map);
		
		
		/* 电表详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterBean>> staffAmmeterDetail(@FieldMap HashMap<String, String> map);
		
		/* 电表归属房间列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<AmmeterHouseBean>>> staffAmmeterHouseList(@FieldMap HashMap<String, String> map);
		
		/* 房东电表归属房间列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<AmmeterHouseBean>>> landlordAmmeterHouseList(@FieldMap HashMap<String, String> map);
		
		/* 电表控制接口*/
		  @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffAmmeterControlSetting(@FieldMap HashMap<String, String> map);
		/* 电表控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterControlBean>> staffAmmeterControlDetail(@FieldMap HashMap<String, String> map);
		
		/* 电表退租接口*/
		  @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffAmmeterRefundHouse(@FieldMap HashMap<String, String> map);
		/* 电表退租详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterControlBean>> staffAmmeterRefundDetail(@FieldMap HashMap<String, String> map);
		
		
		/* 电表退租接口*/
		  @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordAmmeterRefundHouse(@FieldMap HashMap<String, String> map);
		/* 电表退租详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterControlBean>> landlordAmmeterRefundDetail(@FieldMap HashMap<String, String> map);
		
		/* 电表控制接口*/
		  @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordAmmeterControlSetting(@FieldMap HashMap<String, String> map);
		/* 电表控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterControlBean>> landlordAmmeterControlDetail(@FieldMap HashMap<String, String> map);
		/* 房东电表设置接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordAmmeterSettingAdd(@FieldMap HashMap<String, String> map);
	    /**
	     * Reads back one AmmeterSettingBean and pairs with the settings save call just above. Both
	     * post the same kind of form to the same path, so only the map contents and the declared
	     * return type tell the read from the write.
	     */
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterSettingBean>> landlordAmmeterSettingDetail(@FieldMap HashMap<String, String> map);
	    
		 /*电表产品*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectPriceBean>>> ammeterSelectPrice(@FieldMap HashMap<String, String> map);
	    /*电表报警短信提醒*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectSmsBean>>> ammeterSelectSms(@FieldMap HashMap<String, String> map);
	    /*电表出表启用挂牌名称*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectManualBean>>> ammeterSelectManual(@FieldMap HashMap<String, String> map);
	    /*电表计费方式*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectPooledBean>>> ammeterSelectPooled(@FieldMap HashMap<String, String> map);
	    /*电表充值重置电表*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectChargeBean>>> ammeterSelectCharge(@FieldMap HashMap<String, String> map);
	    /*电表设置阶梯电价*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectLadderBean>>> ammeterSelectLadder(@FieldMap HashMap<String, String> map);
	    /*电表断电防止窃电*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectCurrentsBean>>> ammeterSelectCurrents(@FieldMap HashMap<String, String> map);
	    /*电表开关选项*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectSwitchBean>>> ammeterSelectSwitch(@FieldMap HashMap<String, String> map);
	    /*电表关电开电接口*/
		@FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> ammeterSwitch(@FieldMap HashMap<String, String> map);
	    /*电表产品修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> ammeterSettingPriceSave(@FieldMap HashMap<String, String> map);
	    /*电表报警短信提醒修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> ammeterSettingSmsSave(@FieldMap HashMap<String, String> map);
	    /*电表计费方式*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SettingPooledBean>>> ammeterSettingPooled(@FieldMap HashMap<String, String> map);
	    /*电表计费方式修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> ammeterSettingPooledSave(@FieldMap HashMap<String, String> map);
	    /*电表充值重置电表修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> ammeterSettingChargeSave(@FieldMap HashMap<String, String> map);
	    /*电表设置阶梯电价修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> ammeterSettingLadderSave(@FieldMap HashMap<String, String> map);
	    /*电表断电防止窃电修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> ammeterSettingCurrentsSave(@FieldMap HashMap<String, String> map);
		
		
		/* 房东电表统计详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterStatementBean>> landlordAmmeterStatement(@FieldMap HashMap<String, String> map);
	    
	    
		/**    电表运营详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterFinanceBean>> staffAmmeterFinanceList(@FieldMap HashMap<String, String> map);
		/**    房东电表运营详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterFinanceBean>> landlordAmmeterFinanceList(@FieldMap HashMap<String, String> map);
	    /*  电表阶梯电价列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterLadderBean>> staffAmmeterLadderList(@FieldMap HashMap<String, String> map);
	    /*  员工电表日用电列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterCentralBean>> staffAmmeterCentralList(@FieldMap HashMap<String, String> map);
	    /*  房东电表阶梯电价列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterLadderBean>> landlordAmmeterLadderList(@FieldMap HashMap<String, String> map);
	    /*  电表操作记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterLoggerBean>> landlordAmmeterLoggerList(@FieldMap HashMap<String, String> map);
	    /*  电表设备异常接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterErrlogBean>> ammeterErrlog(@FieldMap HashMap<String, String> map);
	    /*  电表历史成交记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterStatementLxdbBean>> landlordAmmeterStatementLxdbList(@FieldMap HashMap<String, String> map);
	    /*  电表本月收入统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterStatementYsrBean>> landlordAmmeterStatementYsrList(@FieldMap HashMap<String, String> map);
	    /*  电表累计收入统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterStatementZsrBean>> landlordAmmeterStatementZsrList(@FieldMap HashMap<String, String> map);
	    /*  电表本月用电统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterStatementYydBean>> landlordAmmeterStatementYydList(@FieldMap HashMap<String, String> map);
	    /*  电表累计用电统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterStatementZydBean>> landlordAmmeterStatementZydList(@FieldMap HashMap<String, String> map);
	    /*  电表待定账总数接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterStatementDbzsBean>> landlordAmmeterStatementDbzsList(@FieldMap HashMap<String, String> map);
	    /*  电表已退租金接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AmmeterStatementRzyhBean>> landlordAmmeterStatementRzyhList(@FieldMap HashMap<String, String> map);

		
		
		//***********************************************燃气表***********************************************
	    
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectGasmeterBean>>> selectGasmeter(@FieldMap HashMap<String, String> map);
	    
	    /*  燃气表列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<GasmeterBean>>> staffGasmeterList(@FieldMap HashMap<String, String> map);
	    /*  燃气表历史租客接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<GasmeterHistoryGuestBean>>> landlordGasmeterHistoryGuestList(@FieldMap HashMap<String, String> map);
	    /*  燃气表导入接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffGasmeterAdd(@FieldMap HashMap<String, String> map);
	    /*  燃气表更换接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffChangeGasmeter(@FieldMap HashMap<String, String> map);
	    /*  燃气表建档入口（列表）*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<GasmeterBean>>> landlordGasmeterList(@FieldMap HashMap<String, String> map);
	    /*  房东燃气表建档入口详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterBean>> landlordGasmeterDetail(@FieldMap HashMap<String, String> map);
	    /*  房东燃气表更换接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordChangeGasmeter(@FieldMap HashMap<String, String> map);
	    /*  房东燃气表转移接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordTransferGasmeter(@FieldMap HashMap<String, String> map);
	    
	    /*  燃气表建档接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordGasmeterAdd(@FieldMap HashMap<String, String> map);
	    
	    /* 燃气表详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterBean>> staffGasmeterDetail(@FieldMap HashMap<String, String> map);
	    /* 燃气表归属房间列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<GasmeterHouseBean>>> staffGasmeterHouseList(@FieldMap HashMap<String, String> map);
	    /* 房东燃气表归属房间列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<GasmeterHouseBean>>> landlordGasmeterHouseList(@FieldMap HashMap<String, String> map);
	    /* 燃气表控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffGasmeterControlSetting(@FieldMap HashMap<String, String> map);
	    /* 燃气表控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterControlBean>> staffGasmeterControlDetail(@FieldMap HashMap<String, String> map);
	    /* 燃气表退租接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffGasmeterRefundHouse(@FieldMap HashMap<String, String> map);
	    /* 燃气表退租详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterControlBean>> staffGasmeterRefundDetail(@FieldMap HashMap<String, String> map);
	    
	    /* 燃气表退租接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordGasmeterRefundHouse(@FieldMap HashMap<String, String> map);
	    /* 燃气表退租详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterControlBean>> landlordGasmeterRefundDetail(@FieldMap HashMap<String, String> map);
	    /* 燃气表控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordGasmeterControlSetting(@FieldMap HashMap<String, String> map);
	    /* 燃气表控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterControlBean>> landlordGasmeterControlDetail(@FieldMap HashMap<String, String> map);
	    /* 房东燃气表设置接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordGasmeterSettingAdd(@FieldMap HashMap<String, String> map);
	    /*燃气表产品*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectPriceBean>>> gasmeterSelectPrice(@FieldMap HashMap<String, String> map);
	    /*燃气表报警短信提醒*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectSmsBean>>> gasmeterSelectSms(@FieldMap HashMap<String, String> map);
	    /*燃气表出表启用挂牌名称*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectManualBean>>> gasmeterSelectManual(@FieldMap HashMap<String, String> map);
	    /*燃气表计费方式*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectPooledBean>>> gasmeterSelectPooled(@FieldMap HashMap<String, String> map);
	    /*燃气表充值重置*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectChargeBean>>> gasmeterSelectCharge(@FieldMap HashMap<String, String> map);
	    /*燃气表设置阶梯价格*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectLadderBean>>> gasmeterSelectLadder(@FieldMap HashMap<String, String> map);
	    /*燃气表开关选项*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectSwitchBean>>> gasmeterSelectSwitch(@FieldMap HashMap<String, String> map);
	    /*燃气表开关接口*/
		@FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> gasmeterSwitch(@FieldMap HashMap<String, String> map);
	    /*燃气表计费方式修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> gasmeterSettingPooledSave(@FieldMap HashMap<String, String> map);
	    /*燃气表计费方式*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SettingPooledBean>>> gasmeterSettingPooled(@FieldMap HashMap<String, String> map);
	    /*燃气表充值重置修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> gasmeterSettingChargeSave(@FieldMap HashMap<String, String> map);
	    /*燃气表设置阶梯价格修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> gasmeterSettingLadderSave(@FieldMap HashMap<String, String> map);
	    /*燃气表产品修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> gasmeterSettingPriceSave(@FieldMap HashMap<String, String> map);
	    /*燃气表报警短信提醒修改*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> gasmeterSettingSmsSave(@FieldMap HashMap<String, String> map);
		/**    燃气表运营详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterFinanceBean>> staffGasmeterFinanceList(@FieldMap HashMap<String, String> map);
		/**    房东燃气表运营详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterFinanceBean>> landlordGasmeterFinanceList(@FieldMap HashMap<String, String> map);
	    /*  燃气表阶梯价格列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterLadderBean>> staffGasmeterLadderList(@FieldMap HashMap<String, String> map);
	    /*  房东燃气表阶梯价格列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterLadderBean>> landlordGasmeterLadderList(@FieldMap HashMap<String, String> map);
	    /*  燃气表操作记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterLoggerBean>> landlordGasmeterLoggerList(@FieldMap HashMap<String, String> map);
	    /*  燃气表设备异常接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterErrlogBean>> gasmeterErrlog(@FieldMap HashMap<String, String> map);
	    /*  燃气表历史成交记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterStatementLxqbBean>> landlordGasmeterStatementLxqbList(@FieldMap HashMap<String, String> map);
	    /*  燃气表本月收入统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterStatementYsrBean>> landlordGasmeterStatementYsrList(@FieldMap HashMap<String, String> map);
	    /*  燃气表累计收入统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterStatementZsrBean>> landlordGasmeterStatementZsrList(@FieldMap HashMap<String, String> map);
	    /*  燃气表本月用气统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterStatementYyqBean>> landlordGasmeterStatementYyqList(@FieldMap HashMap<String, String> map);
	    /*  燃气表累计用气统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterStatementZyqBean>> landlordGasmeterStatementZyqList(@FieldMap HashMap<String, String> map);
	    /*  燃气表待定账总数接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterStatementQbzsBean>> landlordGasmeterStatementQbzsList(@FieldMap HashMap<String, String> map);
	    /*  燃气表已退租金接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterStatementRzyhBean>> landlordGasmeterStatementRzyhList(@FieldMap HashMap<String, String> map);
	    /*  房东燃气表统计详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterStatementBean>> landlordGasmeterStatement(@FieldMap HashMap<String, String> map);
	    
		
		//***********************************************基站/网关***********************************************
	    
	    /*  基站列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<BuildBean>>> staffBuildList(@FieldMap HashMap<String, String> map);
	    /*  基站详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<BuildBean>> staffBuildDetail(@FieldMap HashMap<String, String> map);
	    /*  基站添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffBuildAdd(@FieldMap HashMap<String, String> map);
	    /*  基站编辑接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffBuildEdit(@FieldMap HashMap<String, String> map);
	    /*  基站删除接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffBuildDel(@FieldMap HashMap<String, String> map);
	    /*  基站控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffBuildControlSetting(@FieldMap HashMap<String, String> map);
	    /*  基站控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<BuildControlBean>> staffBuildControlDetail(@FieldMap HashMap<String, String> map);
	    

	    /*  基站建档入口（列表）*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<BuildBean>>> landlordBuildList(@FieldMap HashMap<String, String> map);
	    /*  基站添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordBuildAdd(@FieldMap HashMap<String, String> map);
	    /*  基站详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<BuildBean>> landlordBuildDetail(@FieldMap HashMap<String, String> map);
	    /*  基站编辑接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordBuildEdit(@FieldMap HashMap<String, String> map);
	    /*  基站删除接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordBuildDel(@FieldMap HashMap<String, String> map);
	    /*  基站控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordBuildControlSetting(@FieldMap HashMap<String, String> map);
	    /*  基站控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<BuildControlBean>> landlordBuildControlDetail(@FieldMap HashMap<String, String> map);
	    
		
	    //***********************************************楼层***********************************************
	    /* 楼层列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<FloorBean>>> staffFloorList(@FieldMap HashMap<String, String> map);
	    /* 楼层详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<FloorBean>> staffFloorDetail(@FieldMap HashMap<String, String> map);
	    /* 楼层添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffFloorAdd(@FieldMap HashMap<String, String> map);
	    /* 楼层编辑接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffFloorEdit(@FieldMap HashMap<String, String> map);
	    /* 楼层删除接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffFloorDel(@FieldMap HashMap<String, String> map);
	    /* 楼层控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffFloorControlSetting(@FieldMap HashMap<String, String> map);
	    /* 楼层控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<FloorControlBean>> staffFloorControlDetail(@FieldMap HashMap<String, String> map);
	    
	    
	    /* 楼层列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<FloorBean>>> landlordFloorList(@FieldMap HashMap<String, String> map);
	    /* 楼层详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<FloorBean>> landlordFloorDetail(@FieldMap HashMap<String, String> map);
	    /* 楼层添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordFloorAdd(@FieldMap HashMap<String, String> map);
	    /* 楼层编辑接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordFloorEdit(@FieldMap HashMap<String, String> map);
	    /* 楼层删除接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordFloorDel(@FieldMap HashMap<String, String> map);
	    /* 楼层控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordFloorControlSetting(@FieldMap HashMap<String, String> map);
	    /* 楼层控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<FloorControlBean>> landlordFloorControlDetail(@FieldMap HashMap<String, String> map);
	    
	    
	    /**    房东楼层抄控接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GeneralBean>> landlordLockGeneralDetail(@FieldMap HashMap<String, String> map);
	    
	    /**    管家楼层抄控接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GeneralBean>> staffLockGeneralDetail(@FieldMap HashMap<String, String> map);
	    
	    /**    管家楼层锁列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockStatusBean>>> staffLockStatusList(@FieldMap HashMap<String, String> map);
	    
	    /**    房东楼层锁列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockStatusBean>>> landlordLockStatusList(@FieldMap HashMap<String, String> map);
		
	    
	    
	    
	    //***********************************************房间***********************************************
	    /* 房间列表接口 (分页)*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<VillageBean>>> staffVillageList(@FieldMap HashMap<String, String> map);
		   
	    /* 房间详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<VillageBean>> staffVillageDetail(@FieldMap HashMap<String, String> map);
		   
	    /* 房间添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffVillageAdd(@FieldMap HashMap<String, String> map);
		  
	    /* 房间编辑接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffVillageEdit(@FieldMap HashMap<String, String> map);
	    
		  /* 房间删除接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffVillageDel(@FieldMap HashMap<String, String> map);
		    
		 /** 房间控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffVillageControlSetting(@FieldMap HashMap<String, String> map);
		   
		/** 房间控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<VillageControlBean>> staffVillageControlDetail(@FieldMap HashMap<String, String> map);
	    
	    /* 房间列表接口 (分页)*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<VillageBean>>> landlordVillageList(@FieldMap HashMap<String, String> map);
		   
	    /* 房间详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<VillageBean>> landlordVillageDetail(@FieldMap HashMap<String, String> map);
		   
	    /* 房间添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordVillageAdd(@FieldMap HashMap<String, String> map);
		  
	    /* 房间编辑接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordVillageEdit(@FieldMap HashMap<String, String> map);
	    
		  /* 房间删除接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordVillageDel(@FieldMap HashMap<String, String> map);
		    
		 /** 房间控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordVillageControlSetting(@FieldMap HashMap<String, String> map);
		   
		/** 房间控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<VillageControlBean>> landlordVillageControlDetail(@FieldMap HashMap<String, String> map);
	    
	    //***********************************************电子锁***********************************************
	    /**    电子锁列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockAllBean>>> staffLockList(@FieldMap HashMap<String, String> map);

	    /**    锁列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectLockBean>>> selectLock(@FieldMap HashMap<String, String> map);
	    
	    /**    绑定锁列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockSelectDeviceBean>>> staffLockSelectDevice(@FieldMap HashMap<String, String> map);
	    
	    /**    房东绑定锁列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockSelectDeviceBean>>> landlordLockSelectDevice(@FieldMap HashMap<String, String> map);
	    
	    /**    锁详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockBean>> staffLockDetail(@FieldMap HashMap<String, String> map);
	    
	    /**    管家电子锁添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffLockAdd(@FieldMap HashMap<String, String> map);
	    
	    /**    锁归属房间列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockHouseBean>>> staffLockHouseList(@FieldMap HashMap<String, String> map);
	    
	    /**    房东锁归属房间列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockHouseBean>>> landlordLockHouseList(@FieldMap HashMap<String, String> map);
		    
		/**    锁控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffLockControlSetting(@FieldMap HashMap<String, String> map);
		   
		/** 锁控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockControlBean>> staffLockControlDetail(@FieldMap HashMap<String, String> map);
	   
		/**    锁退租接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffLockRefundHouse(@FieldMap HashMap<String, String> map);
	    
	    /**    锁退租详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockControlBean>> staffLockRefundDetail(@FieldMap HashMap<String, String> map);
	    
	    /**    锁共享列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockShareListBean>>> staffLockShareList(@FieldMap HashMap<String, String> map);
	    
	    /**    房东锁共享列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockShareListBean>>> landlordLockShareList(@FieldMap HashMap<String, String> map);
	    
	    /**    锁用户列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockUserBean>> staffLockUserList(@FieldMap HashMap<String, String> map);
	    
	    /**    锁开锁记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockRecordBean>> staffLockRecordList(@FieldMap HashMap<String, String> map);
	    
	    /**    管家锁运营详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockFinanceBean>> staffLockFinanceList(@FieldMap HashMap<String, String> map);

	    /**    管家锁合集运营详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockUnifyFinanceBean>> staffLockUnifyFinanceList(@FieldMap HashMap<String, String> map);
	    
	    /**    用户燃气表运营详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<GasmeterFinanceBean>> userGasmeterFinanceList(@FieldMap HashMap<String, String> map);
	    /**    燃气表支付宝下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AlipayPay>> userGasmeterAlipayPay(@FieldMap HashMap<String, String> map);
	    /**    燃气表微信下单接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WeiXinPay>> userGasmeterWechatPay(@FieldMap HashMap<String, String> map);
	    
	    /**    管家锁用户添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffLockUserAdd(@FieldMap HashMap<String, String> map);
	    /**    管家锁取消用户接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffCancelLockUser(@FieldMap HashMap<String, String> map);
	    /**    管家锁取消用户分享接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffCancelLockShare(@FieldMap HashMap<String, String> map);
	    
	    /**    管家锁合集控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffLockUnifyControlSetting(@FieldMap HashMap<String, String> map);
	    /**    管家锁合集控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockUnifyControlBean>> staffLockUnifyControlDetail(@FieldMap HashMap<String, String> map);
	    /**    管家历史成交接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockGxHistoryGuestBean>> staffLockGxHistoryGuestList(@FieldMap HashMap<String, String> map);
	    /**    管家锁状态详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockStatusBean>> staffLockStatusDetail(@FieldMap HashMap<String, String> map);
	    /**    管家锁状态统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockStatusStatisticsBean>> staffLockStatusStatistics(@FieldMap HashMap<String, String> map);
	    
	    
	    
	    
		//***********************************************租客***********************************************
	    /**    房东锁退租接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordLockRefundHouse(@FieldMap HashMap<String, String> map);
	    /**    房东锁退租详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockControlBean>> landlordLockRefundDetail(@FieldMap HashMap<String, String> map);
	    
		//***********************************************房东电子锁***********************************************
		/**    房东合同接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<ContractBean>> landlordContract(@FieldMap HashMap<String, String> map);
	    /**    房东电子锁添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordLockAdd(@FieldMap HashMap<String, String> map);
	    /**    房东锁用户添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordLockUserAdd(@FieldMap HashMap<String, String> map);
	    /**    房东锁取消用户接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordCancelLockUser(@FieldMap HashMap<String, String> map);
	    /**    房东锁取消用户分享接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordCancelLockShare(@FieldMap HashMap<String, String> map);
	    /**    房东锁历史成交接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockHistoryGuestBean>>> landlordLockHistoryGuestList(@FieldMap HashMap<String, String> map);
	    /**    房东锁合集历史成交接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockGxHistoryGuestBean>> landlordLockGxHistoryGuestList(@FieldMap HashMap<String, String> map);
	    
	    
	    
	    /**    房东锁开锁记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockRecordBean>> landlordLockRecordList(@FieldMap HashMap<String, String> map);
	    
	    /**    房东电子锁列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockBean>>> landlordLockList(@FieldMap HashMap<String, String> map);
	    
	    /**    房东电子锁合集接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockAllBean>>> landlordLockAllList(@FieldMap HashMap<String, String> map);
		    
	    /**    房东锁用户列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockUserBean>> landlordLockUserList(@FieldMap HashMap<String, String> map);
	    
	    /**    房东电子锁控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordLockControlSetting(@FieldMap HashMap<String, String> map);
	    
	    /**    房东电子锁控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockControlBean>> landlordLockControlDetail(@FieldMap HashMap<String, String> map);
	    
	    /**    房东电子锁运营接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockFinanceBean>> landlordLockFinanceList(@FieldMap HashMap<String, String> map);
	    /**    房东电子锁合集运营接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockUnifyFinanceBean>> landlordLockUnifyFinanceList(@FieldMap HashMap<String, String> map);
	    /**    房东锁合集控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordLockUnifyControlSetting(@FieldMap HashMap<String, String> map);
	    /**    房东锁合集控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockUnifyControlBean>> landlordLockUnifyControlDetail(@FieldMap HashMap<String, String> map);
	    
	    /**    房东电子锁设置接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordLockSettingAdd(@FieldMap HashMap<String, String> map);
	    
	    /**    锁设置详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockSettingBean>> landlordLockSettingDetail(@FieldMap HashMap<String, String> map);
	    
	    /**    锁状态统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockStatusStatisticsBean>> landlordLockStatusStatistics(@FieldMap HashMap<String, String> map);
	    
	    /**    锁状态详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockStatusBean>> landlordLockStatusDetail(@FieldMap HashMap<String, String> map);
		
		/**    房东电子锁调试详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockDebugBean>> landlordLockDebugDetail(@FieldMap HashMap<String, String> map);
	    
	    
	    /**    电子锁通信记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockLoggerBean>> landlordLockLoggerList(@FieldMap HashMap<String, String> map);
	    
	    /**    短信记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<SmsSendlogBean>> landlordSmsSendlogList(@FieldMap HashMap<String, String> map);
		
	    /**    电锁短信详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<SmsBean>> landlordSmsDetail(@FieldMap HashMap<String, String> map);
	    
	    /**    电锁短信支付宝接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<AlipayPay>> landlordSmsAlipayPay(@FieldMap HashMap<String, String> map);
	    
	    /**    电锁短信微信支付接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WeiXinPay>> landlordSmsWechatPay(@FieldMap HashMap<String, String> map);
	    
	    /**    锁统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockStatementBean>> landlordLockStatement(@FieldMap HashMap<String, String> map);
	    
	    /**    锁统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockStatementFjzsBean>> landlordLockStatementFjzsList(@FieldMap HashMap<String, String> map);
	    /**    锁统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockStatementYsrBean>> landlordLockStatementYsrList(@FieldMap HashMap<String, String> map);
	    /**    锁统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockStatementZsrBean>> landlordLockStatementZsrList(@FieldMap HashMap<String, String> map);
	    /**    锁统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockStatementRzyhBean>> landlordLockStatementRzyhList(@FieldMap HashMap<String, String> map);
	    
	    
		//***********************************************电子锁设置***********************************************
	    
	    
	    /**    电子锁升级信息接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<LockVersionBean>> lockUpgradeInfo(@FieldMap HashMap<String, String> map);
		    
	    /**    锁报警短信提醒接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectSmsBean>>> lockSelectSms(@FieldMap HashMap<String, String> map);
		    
		/**    锁报警短信提醒添加接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> lockSettingSmsSave(@FieldMap HashMap<String, String> map);
	   
		/** 锁离线报警接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<LockSelectOutageBean>>> lockSelectOutage(@FieldMap HashMap<String, String> map);
	    
	    /** 锁离线报警接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> lockSettingOutageSave(@FieldMap HashMap<String, String> map);
	    
		//***********************************************水表***********************************************
	    
	    /**    水表列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectWatermeterBean>>> selectWatermeter(@FieldMap HashMap<String, String> map);

	    /**    水表计费方式*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectPooledBean>>> watermeterSelectPooled(@FieldMap HashMap<String, String> map);
	    /**    水表计费方式设置*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SettingPooledBean>>> watermeterSettingPooled(@FieldMap HashMap<String, String> map);
	    /**    水表计费方式保存*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> watermeterSettingPooledSave(@FieldMap HashMap<String, String> map);
	    /**    水表产品*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectPriceBean>>> watermeterSelectPrice(@FieldMap HashMap<String, String> map);
	    /**    水表产品保存*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> watermeterSettingPriceSave(@FieldMap HashMap<String, String> map);
	    /**    水表报警短信提醒*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectSmsBean>>> watermeterSelectSms(@FieldMap HashMap<String, String> map);
	    /**    水表报警短信提醒保存*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> watermeterSettingSmsSave(@FieldMap HashMap<String, String> map);
	    /**    水表出表启用挂牌名称*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectManualBean>>> watermeterSelectManual(@FieldMap HashMap<String, String> map);
	    /**    水表充值重置水表*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectChargeBean>>> watermeterSelectCharge(@FieldMap HashMap<String, String> map);
	    /**    水表充值重置水表保存*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> watermeterSettingChargeSave(@FieldMap HashMap<String, String> map);
	    /**    水表设置阶梯价格*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectLadderBean>>> watermeterSelectLadder(@FieldMap HashMap<String, String> map);
	    /**    水表设置阶梯价格保存*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> watermeterSettingLadderSave(@FieldMap HashMap<String, String> map);
	    /**    水表开关选项*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<SelectSwitchBean>>> watermeterSelectSwitch(@FieldMap HashMap<String, String> map);
		/**    水表开关接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> watermeterSwitch(@FieldMap HashMap<String, String> map);
		/**    水表设备异常接口*/
		@FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterErrlogBean>> watermeterErrlog(@FieldMap HashMap<String, String> map);
	    
	    /**    房东水表统计详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterStatementBean>> landlordWatermeterStatement(@FieldMap HashMap<String, String> map);
	    
	    /**    水表统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterStatementRzyhBean>> landlordWatermeterStatementRzyhList(@FieldMap HashMap<String, String> map);
	    
	    /**    水表统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterStatementLxsbBean>> landlordWatermeterStatementLxsbList(@FieldMap HashMap<String, String> map);
	    
	    /**    水表统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterStatementSbzsBean>> landlordWatermeterStatementSbzsList(@FieldMap HashMap<String, String> map);
	    
	    /**    水表统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterStatementYysBean>> landlordWatermeterStatementYysList(@FieldMap HashMap<String, String> map);
	    
	    /**    水表统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterStatementYsrBean>> landlordWatermeterStatementYsrList(@FieldMap HashMap<String, String> map);
	    
	    /**    水表统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterStatementZysBean>> landlordWatermeterStatementZysList(@FieldMap HashMap<String, String> map);
	    
	    /**    水表统计接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterStatementZsrBean>> landlordWatermeterStatementZsrList(@FieldMap HashMap<String, String> map);
	    

	    /**    水表列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<WatermeterBean>>> landlordWatermeterList(@FieldMap HashMap<String, String> map);
	    
	    /**    水表列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<WatermeterBean>>> staffWatermeterList(@FieldMap HashMap<String, String> map);
	    
	    /**    房东水表更换接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordChangeWatermeter(@FieldMap HashMap<String, String> map);
	    
	    /**    管家水表更换接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffChangeWatermeter(@FieldMap HashMap<String, String> map);
	    
	    /**    房东水表转移接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordTransferWatermeter(@FieldMap HashMap<String, String> map);
	    
	    /**    房东水表建档接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordWatermeterAdd(@FieldMap HashMap<String, String> map);
	    /**    房东水表详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterBean>> landlordWatermeterDetail(@FieldMap HashMap<String, String> map);
	    /**    房东水表历史租客接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<WatermeterHistoryGuestBean>>> landlordWatermeterHistoryGuestList(@FieldMap HashMap<String, String> map);
	    /**    房东水表归属房间列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<WatermeterHouseBean>>> landlordWatermeterHouseList(@FieldMap HashMap<String, String> map);
	    /**    房东水表控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordWatermeterControlSetting(@FieldMap HashMap<String, String> map);
	    /**    房东水表控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterControlBean>> landlordWatermeterControlDetail(@FieldMap HashMap<String, String> map);
	    /**    房东水表退租接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordWatermeterRefundHouse(@FieldMap HashMap<String, String> map);
	    /**    房东水表退租详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterControlBean>> landlordWatermeterRefundDetail(@FieldMap HashMap<String, String> map);
	    /**    房东水表设置接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> landlordWatermeterSettingAdd(@FieldMap HashMap<String, String> map);
	    /**    房东水表运营详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterFinanceBean>> landlordWatermeterFinanceList(@FieldMap HashMap<String, String> map);
	    /**    房东水表阶梯价格列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterLadderBean>> landlordWatermeterLadderList(@FieldMap HashMap<String, String> map);
	    /**    房东水表操作记录接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterLoggerBean>> landlordWatermeterLoggerList(@FieldMap HashMap<String, String> map);
	    
	    /**    管家水表导入接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffWatermeterAdd(@FieldMap HashMap<String, String> map);
	    /**    管家水表详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterBean>> staffWatermeterDetail(@FieldMap HashMap<String, String> map);
	    /**    管家水表归属房间列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<WatermeterHouseBean>>> staffWatermeterHouseList(@FieldMap HashMap<String, String> map);
	    /**    管家水表控制接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffWatermeterControlSetting(@FieldMap HashMap<String, String> map);
	    /**    管家水表控制详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterControlBean>> staffWatermeterControlDetail(@FieldMap HashMap<String, String> map);
	    /**    管家水表退租接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel> staffWatermeterRefundHouse(@FieldMap HashMap<String, String> map);
	    /**    管家水表退租详细接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterControlBean>> staffWatermeterRefundDetail(@FieldMap HashMap<String, String> map);
	    /**    管家水表运营详情接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterFinanceBean>> staffWatermeterFinanceList(@FieldMap HashMap<String, String> map);
	    /**    管家水表阶梯价格列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<WatermeterLadderBean>> staffWatermeterLadderList(@FieldMap HashMap<String, String> map);
	    
	    /**    燃气表列表接口*/
	    @FormUrlEncoded
		@POST(dataUrl)
		Observable<BaseModel<List<GasmeterBean>>> userGasmeterList(@FieldMap HashMap<String, String> map);
	    
	}
