/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Its companion holds the host getters,
 * a host check for links and three lazily built service instances. Callers reach endpoints through
 * service, downloadService or uploadService; the endpoint methods turn their arguments into form
 * fields, multipart parts or URLs. Most methods post form-encoded fields to a path starting with
 * '/' and add a Domain-Name header whose value is one of the three part keys; a few send no such
 * header or give a full URL. Results come back as LiveData<ApiResponse<T>>, as the return value of
 * a suspend function, or as a Call the caller runs itself.
 */
package com.quamedex.zhw.lite.net

import android.net.Uri
import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.BuildConfig
import com.quamedex.zhw.lite.util.StartupTasks
import com.quamedex.zhw.lite.vo.AccountDescVO
import com.quamedex.zhw.lite.vo.AdsVO
import com.quamedex.zhw.lite.vo.AntiIndulgeDialogVO
import com.quamedex.zhw.lite.vo.AntiIndulgeInfoVO
import com.quamedex.zhw.lite.vo.AntiIndulgeVO
import com.quamedex.zhw.lite.vo.AntiIndulgeYoungInfoVO
import com.quamedex.zhw.lite.vo.AntiYoungVO
import com.quamedex.zhw.lite.vo.AppConfigVO
import com.quamedex.zhw.lite.vo.AppGameVO
import com.quamedex.zhw.lite.vo.AppHotPatchVO
import com.quamedex.zhw.lite.vo.AppVersionVO
import com.quamedex.zhw.lite.vo.AppraiseDetailVO
import com.quamedex.zhw.lite.vo.EquipmentInfoVO
import com.quamedex.zhw.lite.vo.ForceZhwAppVO
import com.quamedex.zhw.lite.vo.GameInfoVO
import com.quamedex.zhw.lite.vo.IMTokenVO
import com.quamedex.zhw.lite.vo.IndexGameVO
import com.quamedex.zhw.lite.vo.LayerLessLimitVO
import com.quamedex.zhw.lite.vo.MyMoneyDetailVO
import com.quamedex.zhw.lite.vo.MyRefundVO
import com.quamedex.zhw.lite.vo.OrderComplaintVO
import com.quamedex.zhw.lite.vo.OrderFailRecommendVO
import com.quamedex.zhw.lite.vo.OrderIngVO
import com.quamedex.zhw.lite.vo.OrderLimitVO
import com.quamedex.zhw.lite.vo.OrderSuccessVO
import com.quamedex.zhw.lite.vo.OrderVO
import com.quamedex.zhw.lite.vo.PageVO
import com.quamedex.zhw.lite.vo.PatchVO
import com.quamedex.zhw.lite.vo.PayResultStatusVO
import com.quamedex.zhw.lite.vo.PersonInfoVO
import com.quamedex.zhw.lite.vo.PrivacyVO
import com.quamedex.zhw.lite.vo.PushRedPacketVO
import com.quamedex.zhw.lite.vo.QQWebPwdVO
import com.quamedex.zhw.lite.vo.QuickConfigVO
import com.quamedex.zhw.lite.vo.QuickFaceVerifySwitchVO
import com.quamedex.zhw.lite.vo.RPTimeLimitVO
import com.quamedex.zhw.lite.vo.ReChargeMoneyVO
import com.quamedex.zhw.lite.vo.RealNameVerifyGuideVO
import com.quamedex.zhw.lite.vo.RechargeCheckVO
import com.quamedex.zhw.lite.vo.RedPacketVO
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.quamedex.zhw.lite.vo.RenterHongBaoVO
import com.quamedex.zhw.lite.vo.RerchargePayVO
import com.quamedex.zhw.lite.vo.SearchAssociateWordsDaoVO
import com.quamedex.zhw.lite.vo.TokenVO
import com.quamedex.zhw.lite.vo.UserBalanceVO
import com.quamedex.zhw.lite.vo.UserVO
import com.quamedex.zhw.lite.vo.WithdrawalResultVO
import com.quamedex.zhw.lite.vo.WithdrawalTypeVO
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations, so each method's annotations are its
 * whole contract. A path starting with '/' resolves from the host root, which drops any path part
 * of the base URL. Suspend methods return the decoded body and throw on a non-2xx status or a
 * network failure, so their callers must catch. LiveData return types need a matching call adapter
 * registered on the Retrofit instance that builds this interface.
 */
interface Api {

    /**
     * Hosts and shared instances. DOMAIN and NEW_DOMAIN are the host setting (StartupTasks.apiHost,
     * read at each use) when given, else from BuildConfig.ENV_TYPE, where any value other than
     * debug or pre falls back to the release host.
     */
    companion object {

        /**
         * APP账号注销地址
         */
        const val ACCOUNT_LOGOUT_URL = "/Appv3/User/cancelIndex/token"
        /**
         * APP人脸识别验证
         */
        const val APP_FACE_INDEX_V2 = "/AppFace/IndexV2/?"

        /**
         * 正式服域名
         */
        val DOMAIN get() = StartupTasks.apiHost ?: if (BuildConfig.ENV_TYPE == "release") {
            "https://www.rental.example"
        // 内网环境
        } else if (BuildConfig.ENV_TYPE == "debug") {
            "https://www1.rental.example:98"
            // 预发环境
        } else if (BuildConfig.ENV_TYPE == "pre") {
            "http://pre.rental.example"
        } else {
            "https://www.rental.example"
        }

        /**
         * 正式服新域名
         */
        val NEW_DOMAIN get() =
            StartupTasks.apiHost ?: if (BuildConfig.ENV_TYPE == "release") {
                "https://app.rental.example"
                // 内网环境
            } else if (BuildConfig.ENV_TYPE == "debug") {
                "http://203.0.113.35:9521"
                // 预发环境
            } else if (BuildConfig.ENV_TYPE == "pre") {
                "http://10.10.24.178:9502"
            } else {
                "https://app.rental.example"
            }

        /**
         * The sites the app trusts (WebActivity's safe-browsing list); with the two servers above,
         * the only hosts that get the user's token or hand the app an installer.
         */
        val OWN_DOMAINS = listOf("rental.example", "gamehub.example", "studio.example")

        /**
         * Decides whether a link points at the app's own hosts. It matches when the host is the
         * current DOMAIN host, the current NEW_DOMAIN host, an OWN_DOMAINS entry, or any subdomain
         * of such an entry.
         */
        fun isOwnHost(link: Uri): Boolean {
            // Links with no host, such as relative links or opaque ones like mailto:, are never
            // counted as own hosts.
            val host = link.host ?: return false
            return host == Uri.parse(DOMAIN).host || host == Uri.parse(NEW_DOMAIN).host ||
                OWN_DOMAINS.any { host == it || host.endsWith(".$it") }
        }

        /**
         * 新域名第一版
         */
        const val NEW_DOMAIN_PART1 = "zhw_new_domain_part1"
        /**
         * 新域名第二版
         */
        const val NEW_DOMAIN_PART2 = "zhw_new_domain_part2"
        /**
         * 新域名第三版
         */
        const val NEW_DOMAIN_PART3 = "zhw_new_domain_part3"

        /**
         * Compile-time constant, so each read is inlined into the calling code; a changed value
         * only reaches callers that are recompiled. The same holds for API_ERROR below.
         */
        const val API_TOKEN_EXCEPTION = -1
        const val API_ERROR = -99

        /**
         * Built on first read by ApiServiceFactory under a lock, so concurrent first reads share
         * one instance. If the factory throws, nothing is stored and the next read tries again.
         */
        val service: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiServiceFactory() }

        /**
         * A lazy separate from service and built by DownloadServiceFactory. Reading one of the
         * three holders never builds the others, so each is created on its own first use.
         */
        val downloadService: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DownloadServiceFactory() }

        /**
         * Third independent lazy, built by UploadServiceFactory with the same locking and
         * retry-after-exception behaviour as service.
         */
        val uploadService: Api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadServiceFactory() }

        // The other forms the callers use for service.
        @JvmName("serviceOf") fun getService() = service
        /**
         * Returns the companion itself, so serviceHolder.service reaches the same lazy instance as
         * service. getService is renamed to serviceOf for the JVM because the property service
         * already compiles to a getService() getter, and two such methods would clash.
         */
        val serviceHolder get() = this
    }

    /**
     * 验证是否实名
     */
    @FormUrlEncoded
    @POST("/User/cardStatus")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun checkVerifyStatus(@Field("token") token: String): LiveData<ApiResponse<String>>

    /**
     * Each map entry becomes one form field with its value turned into text. Retrofit rejects a
     * null key or null value in the map with an exception before any request is built. The header
     * text is assembled at compile time from the const part key, which is why the part keys must
     * stay const.
     */
    @FormUrlEncoded
    @POST("/appv2/Suck/index")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun uploadNormalPackages(@FieldMap params: HashMap<String,Any>): ApiResponse<Any>

    // region: 激活统计
    /**
     * 主动请求激活统计
     */
    @FormUrlEncoded
    @POST("/Main/getSwitch")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun requestActiveAnalytics(
        @Field("token") token: String,
        @Field("switch") versionCode: String,
        @Field("system") system: String
    ): ApiResponse<String>
    // endregion: 激活统计

    /**
     * 首页快速上号新环境
     */
    @FormUrlEncoded
    @POST("/appv3/quick/getWxToken")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun getWxToken(@Field("token") token: String, @Field("order_id")orderId: String): ApiResponse<Map<String, String>>

    /**
     * 快速开始修复通知扫码结果
     */
    @FormUrlEncoded
    @POST("/Quick/getQueueStatus")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun getQuickStartRepairResult(
        @Field("token") token: String,
        @Field("order_id") orderId: String,
        @Field("type") type: Int
    ): ApiResponse<String>

    // region: reLogin
    /**
     * 绑定手机号
     * @param code 短信验证码
     */
    @FormUrlEncoded
    @POST("/Appv2/User/setBindPhone")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun bindPhone(
            @Field("token") token: String,
            @Field("phone") phone: String,
            @Field("code") code: String
    ): LiveData<ApiResponse<String>>

    /**
     * 修改手机号第一步
     */
    @FormUrlEncoded
    @POST("/Appv2/User/modifyPhoneStep1")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun modifyPhone(@FieldMap params: HashMap<String, Any>): LiveData<ApiResponse<String>>

    /**
     * 修改手机号第二步，绑定新手机
     */
    @FormUrlEncoded
    @POST("/Appv2/User/modifyPhoneStep2")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun bindNewPhone(@FieldMap params: HashMap<String, Any>): LiveData<ApiResponse<String>>

    /**
     * The form keys come entirely from the caller's map, so this interface fixes only the path and
     * the part-three header. Which fields are needed is up to the code that fills the map.
     */
    @FormUrlEncoded
    @POST("/User/findPayMentPaw")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun forgetPayPassword(@FieldMap params: HashMap<String, Any>): LiveData<ApiResponse<String>>

    /**
     * 一键绑定手机
     */
    @FormUrlEncoded
    @POST("/Appv2/User/getBindPhoneSmsCode")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun getBindCode(
            @Field("token") token: String,
            @Field("value") value: String,
            @Field("system") system: Int
    ): LiveData<ApiResponse<String>>

    /**
     * 登陆，注册发送短信
     * @param value 手机号
     */
    @FormUrlEncoded
    @POST("/Login/sendSmsCodeReg")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun getSmsCodeResult(@Field("value") value: String): LiveData<ApiResponse<UserVO>>

    /**
     * loginByPhone, loginByQQ and loginByWX all decode ApiResponse<UserVO> from a caller-built
     * map, so login code can treat the three results alike.
     */
    @FormUrlEncoded
    @POST("/Login/loginReg")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun loginByPhone(@FieldMap params: HashMap<String, Any>): ApiResponse<UserVO>

    @FormUrlEncoded
    @POST("/Login/qqLoginNew")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun loginByQQ(@FieldMap params: HashMap<String, Any>): ApiResponse<UserVO>

    /**
     * Unlike the phone and QQ logins, this sends no Domain-Name header, and its path uses
     * lower-case appv2.
     */
    @FormUrlEncoded
    @POST("/appv2/login/wxLoginV2")
    suspend fun loginByWX(@FieldMap params: HashMap<String, Any>): ApiResponse<UserVO>

    /**
     * Posts only the token. It uses the part-three key and a path without the Appv2 prefix,
     * whereas checkUserIsAntiIndulge below uses part two and decodes AntiYoungVO.
     */
    @FormUrlEncoded
    @POST("/AntiIndulgeAll/getUserAntiIndulgeInfo")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun getUserAntiIndulgeInfo(@Field("token") token: String): LiveData<ApiResponse<AntiIndulgeInfoVO>>

    @FormUrlEncoded
    @POST("/Appv2/AntiIndulgeAll/checkUserIsAntiIndulge")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun checkUserIsAntiIndulge(@Field("token") token: String): LiveData<ApiResponse<AntiYoungVO>>

    /**
     * First of the young-mode group. Every call in the group posts the token, and the ones taking
     * mm or a switch post those as plain form fields.
     */
    @FormUrlEncoded
    @POST("/AntiIndulgeYoung/getAntiIndulgeYoungInfo")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun requestAntiIndulgeYoungInfo(@Field("token") token: String): LiveData<ApiResponse<AntiIndulgeYoungInfoVO>>

    /**
     * The data is declared Any, so no specific shape is decoded for it. Callers should rely only
     * on the response wrapper.
     */
    @FormUrlEncoded
    @POST("/AntiIndulgeYoung/getAntiIndulgeYoungSmsCode")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun getAntiIndulgeYoungSmsCode(@Field("token") token: String): LiveData<ApiResponse<Any>>


    /**
     * The form carries code before token. Like setMmAntiIndulgeYoung, it sends no Domain-Name
     * header and uses a lower-case appv2 path.
     */
    @FormUrlEncoded
    @POST("/appv2/AntiIndulgeYoung/checkAntiIndulgeYoungSmsCode")
    fun checkAntiIndulgeYoungSmsCode(@Field("code") code: String, @Field("token") token: String): LiveData<ApiResponse<Any>>

    /**
     * Posts mm and token only, with no Domain-Name header. The result data is untyped.
     */
    @FormUrlEncoded
    @POST("/appv2/AntiIndulgeYoung/setMmAntiIndulgeYoung")
    fun setMmAntiIndulgeYoung(@Field("mm") mm: String, @Field("token") token: String): LiveData<ApiResponse<Any>>

    /**
     * aSwitch is sent under the key switch as its decimal text, so 1 goes out as 1. The form order
     * is mm, switch, token.
     */
    @FormUrlEncoded
    @POST("/AntiIndulgeYoung/setMmAndSwitchAntiIndulgeYoung")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun setMmAndSwitchAntiIndulgeYoung(@Field("mm") mm: String, @Field("switch") aSwitch: Int, @Field("token") token: String): LiveData<ApiResponse<Any>>

    /**
     * Takes the same three fields as setMmAndSwitchAntiIndulgeYoung and differs only in path.
     * Callers therefore choose the behaviour by choosing the method, not by the arguments.
     */
    @FormUrlEncoded
    @POST("/AntiIndulgeYoung/switchAntiIndulgeYoungByUid")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun switchAntiIndulgeYoungByUid(@Field("mm") mm: String, @Field("switch") aSwitch: Int, @Field("token") token: String): LiveData<ApiResponse<Any>>

    /**
     * 上传头像
     * @param part MultipartBody.Part 头文件内容
     * @return 图片地址
     */
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    @Multipart
    @POST("/Appv2/UploadPic/headImgPicNew")
    fun uploadHeadPhoto(@Part part: MultipartBody.Part): LiveData<ApiResponse<List<String>>>

    /**
     * 修改头像
     * @param headImgUrl 获取上传头像返回的图片地址
     */
    @FormUrlEncoded
    @POST("/Appv2/User/editHeadImg")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun modifyHeadPhoto(
            @Field("token") token: String,
            @Field("headImgUrl") headImgUrl: String
    ): LiveData<ApiResponse<String>>

    /**
     * Posts token, type and value to the base-info edit path. type is an Int sent as its decimal
     * text, and value is sent as given.
     */
    @FormUrlEncoded
    @POST("/Appv2/User/editBaseInfo")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun getModifyAliasResult(
            @Field("token") token: String,
            @Field("type") type: Int,
            @Field("value") value: String
    ): LiveData<ApiResponse<String>>


    /**
     * app_system defaults to 1, so a Kotlin call that omits it still sends app_system=1. The
     * parameter gameid is sent under the key game_id.
     */
    @FormUrlEncoded
    @POST("/Appv2/Help/getPicShsm")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun getLoginGameHelpImg(
            @Field("game_id") gameid: String,
            @Field("app_system") appSystem: Int = 1
    ): ApiResponse<ArrayList<String>>

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("/Appv2/User/setPayPass")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun setPayPassword(@FieldMap params: HashMap<String, Any>): LiveData<ApiResponse<TokenVO>>

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("/Appv2/User/editPayPass")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun modifyPayPassword(@FieldMap params: HashMap<String, Any>): LiveData<ApiResponse<String>>
    // endregion reLogin

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("/Appv2/User/identityAuth")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun getVerifyResult(@FieldMap params: HashMap<String, Any>): ApiResponse<String>

    /**
     * 是否需要人脸检测
     */
    @FormUrlEncoded
    @POST("/PayLarge/chkVerify")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun isNeedLivenessCheck(@FieldMap params: Map<String,String>): ApiResponse<Map<String, String>>

    /**
     * 人脸识别结果扫描
     */
    @FormUrlEncoded
    @POST("/PayLarge/chkFace")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun getLivenessCheckResult(@FieldMap params: HashMap<String, Any>): LiveData<ApiResponse<Any>>

    // region: 快速开始还号修复
    @FormUrlEncoded
    @POST("/appv3/Security/setAutoInsert")
    fun requestPWDAutoInsert(
        @Field("token") token: String,
        @Field("source") source: Int,
        @Field("order_id") orderId: String
    ): LiveData<ApiResponse<String>>

    /**
     * Looks up a result by auto_id. Neither this nor requestPWDAutoInsert above sends a
     * Domain-Name header; both use lower-case appv3 paths.
     */
    @FormUrlEncoded
    @POST("/appv3/Security/chkAutoResult")
    suspend fun requestPWDAutoResult(
        @Field("token") token: String,
        @Field("auto_id") autoId: String
    ): ApiResponse<Any>
    // endregion

    // region pay
    @FormUrlEncoded
    @POST("/Appv2/Pay/pay")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestRechargePaySuspend(@FieldMap params: Map<String, String>): ApiResponse<RerchargePayVO>

    @FormUrlEncoded
    @POST("/Appv2/Pay/checkStatus")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestCheckPayStatusSuspend(
        @Field("token") token: String,
        @Field("trade_no") tradeNo: String,
        @Field("rechage_model") rechargeModel: String
    ): ApiResponse<PayResultStatusVO>

    /**
     * Refund for a trade_no and pay_source with untyped result data. Unlike the other pay calls,
     * it sends no Domain-Name header.
     */
    @FormUrlEncoded
    @POST("/appv2/pay/refund")
    suspend fun suspendDoRefund(
        @Field("token") token: String,
        @Field("trade_no") tradeNo: String,
        @Field("pay_source") paySource: String
    ): ApiResponse<Any>
    // endregion pay

    @GET
    @Streaming
    fun downloadFile(@Url url: String): Call<ResponseBody>

    // region QQWeb
    /**
     * QQ web获取密码
     */
    @FormUrlEncoded
    @POST("/appv3/quick/getQuickEncrypt")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun getQQWebPwd(@FieldMap params: HashMap<String, Any>): Call<ApiResponse<QQWebPwdVO>>
    // endregion QQWeb

    // region 快速签约
    @FormUrlEncoded
    @POST("/Quick/conf")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun getQuickConfig(@FieldMap params: Map<String, String>): ApiResponse<QuickConfigVO>

    /**
     * source is an Int here, while setWxQueue and setWxResetQueue take source as a String. Both
     * reach the form as text, so 2 and "2" produce the same field.
     */
    @FormUrlEncoded
    @POST("/Quick/setResetQueue")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun repairResetQSG(
        @Field("token") token: String,
        @Field("order_id") orderId: String,
        @Field("source") source: Int
    ): ApiResponse<String>

    /**
     * Uses the part-two key even though the other /Quick paths in this group use part three. All
     * fields come from the map.
     */
    @FormUrlEncoded
    @POST("/Quick/setTokenRent")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun reportQQAutoLoginToken(@FieldMap params: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Sends token, order_id and source in that order; the result data is untyped.
     */
    @FormUrlEncoded
    @POST("/Quick/setWxQueue")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun setWxQueue(
        @Field("token") token: String,
        @Field("order_id") orderId: String,
        @Field("source") source: String
    ): ApiResponse<Any>

    /**
     * Decodes the data as a map of strings, the same shape getWxToken returns from its own path.
     */
    @FormUrlEncoded
    @POST("/Quick/getWxResetToken")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun getWxResetToken(
        @Field("token") token: String,
        @Field("order_id") orderId: String
    ): ApiResponse<Map<String, String>>

    /**
     * Same three fields as setWxQueue, but posted to the reset queue path.
     */
    @FormUrlEncoded
    @POST("/Quick/setWxResetQueue")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun setWxResetQueue(
        @Field("token") token: String,
        @Field("order_id") orderId: String,
        @Field("source") source: String
    ): ApiResponse<Any>

    /**
     * The result data is declared String. The method takes only token and order_id, with no map.
     */
    @FormUrlEncoded
    @POST("/Appv3/Quick/isReplaceByOrder")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun checkOrderIsRepair(
        @Field("token") token: String,
        @Field("order_id") orderId: String
    ):ApiResponse<String>

    /**
     * Error counterpart of reportQQAutoLoginToken. Its fields come wholly from the map, but it
     * uses the part-three key where that method uses part two.
     */
    @FormUrlEncoded
    @POST("/Quick/addReportErr")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun reportQQAutoLoginTokenError(@FieldMap params: HashMap<String, Any>): ApiResponse<Any>

    /**
     * Returns LiveData rather than suspending, and sends no Domain-Name header. reportQQFaceVerify
     * below is a suspend call with the part-two key.
     */
    @FormUrlEncoded
    @POST("/appv3/faceVerify/chkHaoRent")
    fun getRecallFaceCheckSwitch(@FieldMap params: HashMap<String, Any>): LiveData<ApiResponse<QuickFaceVerifySwitchVO>>

    @FormUrlEncoded
    @POST("/Appv3/faceVerify/report")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun reportQQFaceVerify(@FieldMap params: HashMap<String, Any>): ApiResponse<Any>

    /**
     * value is an Int sent as decimal text, and password is posted exactly as the caller passes
     * it. It decodes TokenVO, the same type setPayPassword returns.
     */
    @FormUrlEncoded
    @POST("/User/editRentVerify")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun quickPaySwitch(
        @Field("token") token: String,
        @Field("value") value: Int,
        @Field("password") password: String
    ):LiveData<ApiResponse<TokenVO>>
    // endregion 快速签约

    // region token
    @FormUrlEncoded
    @POST("/Appv2/Index/autoLoginGamesNew")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestAutoLoginGameInfo(
        @Field("gameid") gameId: String
    ): ApiResponse<GameInfoVO>

    /**
     * The caller's full URL replaces any path. The body comes back as a raw String, not wrapped in
     * ApiResponse, which needs a converter on the Retrofit instance that can produce String.
     */
    @GET
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestAutoLoginRC4Info(@Url url: String): String
    // endregion token

    @FormUrlEncoded
    @POST("/appv3/main/upUserLog")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun upUserLog(
        @Field("token") token: String ,
        @Field("aid") aid: String ,
        @Field("position") position: Int ,
        @Field("type") type: Int)
    : ApiResponse<Any>

    // region version
    @FormUrlEncoded
    @POST("/Index/checkHotUpdate")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun suspendCheckHotPatch(
        @Field("version") version: Int
    ): ApiResponse<AppHotPatchVO>

    /**
     * Posts only the token and decodes ForceZhwAppVO. sendForceZhwAppHb below takes the same
     * single field.
     */
    @FormUrlEncoded
    @POST("/appv3/lite/checkForceUpdate")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun checkForceZhwAppUpdate(
            @Field("token")token: String
    ): ApiResponse<ForceZhwAppVO>

    /**
     * Sends no Domain-Name header; the result data is untyped.
     */
    @FormUrlEncoded
    @POST("/appv3/lite/sendForceHb")
    suspend fun sendForceZhwAppHb(
            @Field("token")token: String
    ): ApiResponse<Any>

    /**
     * Defaults fill every field except token. A call suspendCheckUpdate(t) sends token=t,
     * versioncode=145, device=android_lite and a game_id field with no text, so the version sent
     * stays 145 unless a caller passes its own.
     */
    @FormUrlEncoded
    @POST("/Index/checkUpdate")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun suspendCheckUpdate(
        @Field("token") token: String ,
        @Field("versioncode") versioncode: Int = 145,
        @Field("device") device: String = "android_lite" ,
        @Field("game_id") game_id: String = ""
    ): ApiResponse<AppVersionVO>

    /**
     * With the default empty map the request is a POST with an empty form body. Any entries given
     * are sent as fields.
     */
    @FormUrlEncoded
    @POST("/appv2/SwitchersSet/protocol")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun getPrivacyVersion(
        @FieldMap params: Map<String, String> = mapOf()
    ): ApiResponse<PrivacyVO>
    // endregion version

    // region User
    @FormUrlEncoded
    @POST("/HaoRecommend/rentFailed")
    @Headers("Domain-Name: $NEW_DOMAIN_PART1")
    fun requestFailRecommend(
        @Field("gid") gid: Int
        ,@Field("pid") pid: Int
        ,@Field("gsid") gsid: Int
        ,@Field("pmoney") pmoney: Double
    ): LiveData<ApiResponse<ArrayList<OrderFailRecommendVO>>>

    /**
     * Posts only the token and decodes the profile as PersonInfoVO.
     */
    @FormUrlEncoded
    @POST("/Appv2/User/index")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestPersonInfo(@Field("token") token: String): ApiResponse<PersonInfoVO>

    /**
     * Takes only the token; the result data is declared String.
     */
    @FormUrlEncoded
    @POST("/Appv2/UserKill/beKilledAlert")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun checkUserIsKilled(@Field("token") token: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("/switchersSet/authGuidTip")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun requestRealNameTip(@Field("token") token: String): ApiResponse<RealNameVerifyGuideVO>

    /**
     * system is sent under the key stystem and hideUploadBtn under hide_upload_btn. The form keys,
     * not the Kotlin names, are what the request carries.
     */
    @FormUrlEncoded
    @POST("/Appv2/User/getImtoken")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun requestIMToken(
        @Field("token") token: String
        ,@Field("stystem") system: String
        ,@Field("hide_upload_btn") hideUploadBtn: Int
    ): LiveData<ApiResponse<IMTokenVO>>

    /**
     * Posts only the token; the balance is delivered as UserBalanceVO through LiveData.
     */
    @FormUrlEncoded
    @POST("/User/getUserMoney")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun getUserBalance(@Field("token") token: String): LiveData<ApiResponse<UserBalanceVO>>

    /**
     * Posts only the token and reads a ReChargeMoneyVO through LiveData.
     */
    @FormUrlEncoded
    @POST("/Funds/getRechargeHbShowNew")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun doFirstRecharge(
        @Field("token") token: String
    ): LiveData<ApiResponse<ReChargeMoneyVO>>

    /**
     * All fields come from the caller's map, and the result data is untyped.
     */
    @FormUrlEncoded
    @POST("/Appv2/User/editXyUserInfo")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun doModifySexAndBirthday(
        @FieldMap params: HashMap<String, Any>
    ): LiveData<ApiResponse<Any>>

    /**
     * Parameters run pageSize then page, the reverse of requestMyRefundDetailList. A positional
     * call (token, 20, 1) here asks for page 1 with 20 rows, so callers must follow each method's
     * own order.
     */
    @FormUrlEncoded
    @POST("/Funds/financialDetail")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun requestMyMoneyDetailList(
        @Field("token") token: String ,
        @Field("pageSize") pageSize: Int,
        @Field("page") page: Int
    ): LiveData<ApiResponse<List<MyMoneyDetailVO>>>

    /**
     * pay_source is a String here, as in suspendDoRefund, and the result is a RechargeCheckVO.
     */
    @FormUrlEncoded
    @POST("/Appv2/Pay/payWay2")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun doRechargeCheck(
        @Field("token") token: String
        ,@Field("pay_source") paySource: String
    ): LiveData<ApiResponse<RechargeCheckVO>>

    /**
     * page comes before pageSize, so (token, 1, 20) asks for page 1 with 20 rows. It returns one
     * MyRefundVO rather than a list.
     */
    @FormUrlEncoded
    @POST("/User/refundList")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun requestMyRefundDetailList(
        @Field("token") token: String
        ,@Field("page") page: Int
        ,@Field("pageSize") pageSize: Int
    ): LiveData<ApiResponse<MyRefundVO>>

    /**
     * Posts only the token and decodes WithdrawalTypeVO.
     */
    @FormUrlEncoded
    @POST("/Appv2/Funds/getBankList")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun requestWithdrawalType(@Field("token") token: String): LiveData<ApiResponse<WithdrawalTypeVO>>

    /**
     * pagSize is sent under the key pageSize. The order is pageSize then page, as in
     * requestMyMoneyDetailList, and both return lists of MyMoneyDetailVO.
     */
    @FormUrlEncoded
    @POST("/Funds/withDrawRecord")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun requestWithdrawalMoneyDetail(@Field("token") token: String
        ,@Field("pageSize")  pagSize: Int
        ,@Field("page") page: Int
    ): LiveData<ApiResponse<List<MyMoneyDetailVO>>>

    /**
     * All fields come from the caller's string map, and the result data is untyped.
     */
    @FormUrlEncoded
    @POST("/appv2/rent/getHealthTimeOrder")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestRenterAccountHealthSuspend(
            @FieldMap params: Map<String, String>
    ): ApiResponse<Any>
    // endregion User

    // region Order
    @FormUrlEncoded
    @POST("/Appv2/User/rentOrder")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun requestOrderList(@FieldMap params: HashMap<String, String>): LiveData<ApiResponse<List<OrderVO>>>

    /**
     * version and freeFunLimit are Ints sent as decimal text under version and free_fun_limit.
     * orderId keeps its camel-case key.
     */
    @FormUrlEncoded
    @POST("/Appv2/User/orderDetail")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun requestOrderDetail(
        @Field("token") token: String
        ,@Field("orderId") orderId: String
        ,@Field("version") version: Int
        ,@Field("free_fun_limit") freeFunLimit: Int
    ): LiveData<ApiResponse<OrderVO>>

    /**
     * type is a String here, unlike the Int type fields used by other calls.
     */
    @FormUrlEncoded
    @POST("/appv3/lite/ording")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun requestIngOrder(
        @Field("token") token: String
        ,@Field("type") type: String
    ): LiveData<ApiResponse<OrderIngVO>>

    /**
     * Returns OrderSuccessVO, the same type requestReletdoOrderSuspend returns, so both results
     * can share handling.
     */
    @FormUrlEncoded
    @POST("/Appv2/Rent/rentOrderAdd")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestAddOrderSuspend(
        @FieldMap params: HashMap<String, Any>
    ): ApiResponse<OrderSuccessVO>

    /**
     * Fields come from the caller's map, and the result data is untyped.
     */
    @FormUrlEncoded
    @POST("/Appv2/Rent/checkUserMoneyNew")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestCheckUserMoneyPoolSuspend(
        @FieldMap params: HashMap<String, Any>
    ): ApiResponse<Any>

    /**
     * Takes a String-only map, unlike most map calls here, which accept Any values. It decodes
     * AntiIndulgeVO.
     */
    @FormUrlEncoded
    @POST("/Appv3/User/checkAntiIndulge")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestCheckUserFactName(
        @FieldMap params: HashMap<String,String>
    ): ApiResponse<AntiIndulgeVO>

    /**
     * The annotation holds a full URL, so Retrofit ignores the base URL for this call. The JSON is
     * decoded straight into a list with no ApiResponse wrapper, and there is no Domain-Name
     * header; a failed status throws.
     */
    @GET("https://pic.rental.example/images/common/associate_word_app.json")
    suspend fun requestSearchHotKeyWords(): ArrayList<SearchAssociateWordsDaoVO>

    @FormUrlEncoded
    @POST("/Appv2/User/setBindAlipay")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun requestBindAlipayResult(@FieldMap params: HashMap<String,Any>):LiveData<ApiResponse<String>>

    /**
     * system is an Int, as in getBindCode, which takes the same three fields on another path.
     */
    @FormUrlEncoded
    @POST("/Appv2/User/getBindAlipaySmsCode")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun requestBindAlipayCode(
        @Field("token") token: String
        ,@Field("value") value:String
        ,@Field("system") system:Int
    ):LiveData<ApiResponse<String>>

    /**
     * num is sent as a String; the result data is declared String.
     */
    @FormUrlEncoded
    @POST("/Appv2/User/delBindAplipay")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun requestUnbindAlipayAccount(
        @Field("token") token: String
        ,@Field("num") num:String
    ):LiveData<ApiResponse<String>>

    /**
     * Returns OrderLimitVO, the same type verifyOrderLimit returns for a token and order_id.
     */
    @FormUrlEncoded
    @POST("/Appv2/Rent/complainOrder")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun doComplainOrder(@FieldMap params: HashMap<String,Any>):LiveData<ApiResponse<OrderLimitVO>>

    @FormUrlEncoded
    @POST("/Appv2/User/mpSendSms")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun getCode(@FieldMap params: HashMap<String,Any>): LiveData<ApiResponse<String>>

    @FormUrlEncoded
    @POST("/Appv2/Rent/freeFunTsLimit")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun verifyOrderLimit(@Field("token") token:String,@Field("order_id") orderId:String):LiveData<ApiResponse<OrderLimitVO>>

    @POST("/Appv2/uploadPic/complainOrderPicNew")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    @Multipart
    fun uploadComplaintImg(@Part part:MultipartBody.Part): LiveData<ApiResponse<List<String>>>

    /**
     * Fields come from the caller's map; the result data is untyped.
     */
    @FormUrlEncoded
    @POST("/Suck/saveShangBaoMsg")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    suspend fun uploadGameToolMsg(
        @FieldMap params: HashMap<String,Any>
    ): ApiResponse<Any>
    // endregion Order

    // region booth
    @FormUrlEncoded
    @POST("/Appv2/Funds/withDraw")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestWithdrawal(
        @FieldMap params: HashMap<String , Any>
    ): ApiResponse<WithdrawalResultVO>

    /**
     * Takes a String-only map and returns a list of OrderComplaintVO.
     */
    @FormUrlEncoded
    @POST("/Appv2/User/rentComplaintList")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun getOrderComplaintList(@FieldMap params: HashMap<String,String>):LiveData<ApiResponse<List<OrderComplaintVO>>>

    /**
     * gid is an Int sent as its decimal text alongside the token.
     */
    @FormUrlEncoded
    @POST("/Appv2/AntiIndulgeAll/getOrderAndRechargeConf")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun getOrderLayerLessInfo(@Field("token") token:String,@Field("gid") gid:Int):LiveData<ApiResponse<LayerLessLimitVO>>

    /**
     * Posts only the token and decodes AntiIndulgeDialogVO.
     */
    @FormUrlEncoded
    @POST("/Appv2/AntiIndulgeAll/antiIndulgeMessage")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun getAntiIndulgeMsg(@Field("token")token:String):ApiResponse<AntiIndulgeDialogVO>
    // endregion booth

    // region my free
    @FormUrlEncoded
    @POST("/appv2/search/equipDetail")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun getEquipmentDetail(
        @Field("token") token : String
        ,@Field("id")id:String
    ): LiveData<ApiResponse<EquipmentInfoVO>>

    /**
     * Same token and id form as getEquipmentDetail, but on another path, decoding AccountDescVO.
     */
    @FormUrlEncoded
    @POST("/appv2/search/actRentDetailDataNew")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun getRentDetail(
        @Field("token") token : String
        ,@Field("id")id:String
    ): LiveData<ApiResponse<AccountDescVO>>

    /**
     * Suspend call with a map of strings, decoding RenterDetailVO.
     */
    @FormUrlEncoded
    @POST("/Appv2/Search/actRentDetailNew")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestRenterDetailSuspend(
        @FieldMap params: Map<String, String>
    ): ApiResponse<RenterDetailVO>

    /**
     * Fields come from the map; the result is a list of AppraiseDetailVO.
     */
    @FormUrlEncoded
    @POST("/Appv2/Search/getAppraiseListNew")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun getAppraiseDetail(
        @FieldMap params: HashMap<String, Any>
    ): LiveData<ApiResponse<List<AppraiseDetailVO>>>
    // endregion my free

    // region modifyLoginInfo
    @FormUrlEncoded
    @POST("/User/sendPayPwdSmsCode")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun getPayCode(
        @FieldMap params: HashMap<String,@JvmSuppressWildcards Any>
    ): LiveData<ApiResponse<String>>

    /**
     * Map values must be Strings here. The result type is shared with requestAddOrderSuspend.
     */
    @FormUrlEncoded
    @POST("/Appv2/Rent/rentOrderReletDo")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestReletdoOrderSuspend(
            @FieldMap params: HashMap<String, @JvmSuppressWildcards String>
    ): ApiResponse<OrderSuccessVO>
    // endregion modifyLoginInfo

    // region redPackage
    @FormUrlEncoded
    @POST("/Hongbao/getUseHongBaoList")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun requestUseHongBaoList(@FieldMap params: Map<String, @JvmSuppressWildcards String>)
    : LiveData<ApiResponse<List<RedPacketVO>>>
    // endregion redPackage

    // region main more rp
    @FormUrlEncoded
    @POST("/Appv2/Hongbao/sendRandHb")
    @Headers("Domain-Name: $NEW_DOMAIN_PART1")
    suspend fun requestTimeLimitRp(
            @Field("token")token: String,
            @Field("versioncode") versionCode: Int
    )
            :ApiResponse<ArrayList<RPTimeLimitVO>>

    /**
     * status is a String, and page comes before pageSize, so (token, s, 1, 20) asks for page 1
     * with 20 rows.
     */
    @FormUrlEncoded
    @POST("/Hongbao/hongbaoList2")
    @Headers("Domain-Name: $NEW_DOMAIN_PART3")
    fun requestMainRedPacketList(
        @Field("token") token:String
        ,@Field("status") status: String
        ,@Field("page") page:Int
        ,@Field("pageSize") pageSize: Int
    ):LiveData<ApiResponse<List<RedPacketVO>>>
    // endregion main more rp

    // region main page
    @FormUrlEncoded
    @POST("/appv3/lite/search")
    @Headers("Domain-Name: $NEW_DOMAIN_PART1")
    fun requestMain(@FieldMap params: HashMap<String, @JvmSuppressWildcards Any>)
            : LiveData<ApiResponse<IndexGameVO>>

    /**
     * Sends no Domain-Name header. It posts only the token, and the result data is untyped.
     */
    @FormUrlEncoded
    @POST("/Appv3/Lite/sendHb")
    suspend fun requestTransferAdSendRP(
            @Field("token") token:String
    ): ApiResponse<Any>
    // endregion main page

    // region appeal
    @FormUrlEncoded
    @POST("/Appv3/Lite/getAds")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestAds(
            @Field("token")token: String
            , @Field("clientType") clientType: String
            , @Field("version") versionCode: Int
    ): ApiResponse<AdsVO>

    /**
     * Same token, clientType and version form as requestAds, but on the part-one key, decoding
     * AppConfigVO. versionCode is sent under the key version.
     */
    @FormUrlEncoded
    @POST("/appv3/lite/getSets")
    @Headers("Domain-Name: $NEW_DOMAIN_PART1")
    suspend fun requestAppConfig(
            @Field("token")token: String
            , @Field("clientType") clientType: String
            , @Field("version") versionCode: Int
    ): ApiResponse<AppConfigVO>

    /**
     * Despite its name this does not suspend and returns LiveData. With the default empty map the
     * form body is empty.
     */
    @FormUrlEncoded
    @POST("/appv3/lite/getGamesHot")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    fun suspendRecommendGame(
        @FieldMap params: Map<String, String> = mapOf()
    ): LiveData<ApiResponse<ArrayList<AppGameVO>>>
    // endregion appeal

    @FormUrlEncoded
    @POST("/Appv2/Hongbao/getCountUseHongBaoNew")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun requestPlaceOrderRP(
            @FieldMap params: HashMap<String, Any>
    ): ApiResponse<RenterHongBaoVO>

    /**
     * Sends no Domain-Name header; sendno is posted as a String together with the token.
     */
    @FormUrlEncoded
    @POST("/Appv2/Jiguang/getHb")
    fun requestPushRP(
            @Field("token")token: String
            ,@Field("sendno") sendno: String
    ):LiveData<ApiResponse<PushRedPacketVO>>

    @FormUrlEncoded
    @POST("")
    fun pageApiTest(@Field("version") version: Int): LiveData<ApiResponse<PageVO<PatchVO>>>

    /**
     * The news categories of the news screen (ui/dfhy).
     */
    @FormUrlEncoded
    @POST("/appv3/lite/informationCategory")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun getInformationCategory(
        @FieldMap params: Map<String, String> = mapOf()
    ): ApiResponse<ArrayList<com.quamedex.zhw.lite.vo.InfoCategoryVO>>

    /**
     * One page of the news of category pid; current counts pages from 1.
     */
    @FormUrlEncoded
    @POST("/appv3/lite/informationList")
    @Headers("Domain-Name: $NEW_DOMAIN_PART2")
    suspend fun getInformationList(
        @Field("pid") pid: Int,
        @Field("current") current: Int = 1
    ): ApiResponse<com.quamedex.zhw.lite.vo.InformationVO>
}
