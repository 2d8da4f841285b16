/*
 * Runs the login flow as a view model and writes the signed-in user to a cache. loginStart works
 * on the IO dispatcher. It picks the service call for the login type, logs events, and branches on
 * the response status. A success may stop at a phone-binding request, which is posted to
 * bindPhoneStatus. Otherwise it hands off to startPersonLogin, which runs LoginStepTwoCoroutine.
 * Failures show a toast and post either quickLoginStatus or loginRetryEvent. putLoginResult and
 * putPersonInfo map server fields into CacheStore keys, and both write "user_real_name".
 */
package com.quamedex.zhw.lite.ui.main

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.cache.CacheStore
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.login.LoginType
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.sdk.BaiduOcpcReporter
import com.quamedex.zhw.lite.sdk.KuaiShouReporter
import com.quamedex.zhw.lite.sdk.QiLinReporter
import com.quamedex.zhw.lite.sdk.TouTiaoReporter
import com.quamedex.zhw.lite.vo.PersonInfoVO
import com.quamedex.zhw.lite.vo.UserVO
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class LoginVM : BaseViewModel() {

    /**
     * Receives the must_bind_phone value, which is 1 or 2, when a QQ or WeChat login needs a bound
     * phone.
     */
    private val bindPhoneStatus = MutableLiveData<Int>()
    /**
     * Set on every successful status before the binding check, so a screen shown for binding can
     * read it back through getLastLoginResult.
     */
    private var lastLoginResult: ApiResponse<UserVO>? = null
    /**
     * Posted only for failed QUICKLOGIN attempts, and carries the raw status code.
     */
    private val quickLoginStatus = MutableLiveData<Int>()
    /**
     * Posted true for failed non-quick logins, except status 1004.
     */
    private val loginRetryEvent = MutableLiveData<Boolean>()
    private var currentPage = "main_page"

    fun getBindPhoneStatus() = bindPhoneStatus

    fun getLastLoginResult() = lastLoginResult

    fun getQuickLoginStatus() = quickLoginStatus

    fun getLoginRetryEvent() = loginRetryEvent

    fun getCurrentPage() = currentPage

    /**
     * Delegates to the base class, so other screens can toggle the same loading state.
     */
    fun setLoading(isLoading: Boolean) = postLoading(isLoading)

    /**
     * Returns the service LiveData directly, with no loading toggle and no suspendSafeCall
     * wrapping.
     */
    fun fetchSmsCodeResult(value: String): LiveData<ApiResponse<UserVO>> = Api.getService().getSmsCodeResult(value)

    fun loginStart(
        context: FragmentActivity,
        loginWay: LoginType,
        params: HashMap<String, Any>
    ) {
        // Work runs off the main thread, so every LiveData update below uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            postLoading(true)
            // The when below has no else branch, so it must cover every LoginType for this var to
            // be definitely assigned.
            var loginResult: ApiResponse<UserVO>
            when (loginWay) {
                LoginType.QUICKLOGIN -> {
                    EventTracker.logEvent("zhwlitephonelogin")
                    EventTracker.logEventWithLabel("极速版_登录", "极光手机号登录")
                    // Quick and SMS-code logins call the same loginByPhone endpoint and differ
                    // only in their event labels, so params must carry the difference.
                    loginResult = suspendSafeCall {
                        Api.getService().loginByPhone(params)
                    }
                }
                LoginType.CODELOGIN -> {
                    EventTracker.logEvent("zhwlitephonelogin")
                    EventTracker.logEventWithLabel("极速版_登录", "手机短信")
                    loginResult = suspendSafeCall {
                        Api.getService().loginByPhone(params)
                    }
                }
                LoginType.QQLOGIN -> {
                    EventTracker.logEvent("zhwliteqqloginsuccess")
                    EventTracker.logEventWithLabel("极速版_登录", "QQ")
                    loginResult = suspendSafeCall {
                        Api.getService().loginByQQ(params)
                    }
                }
                LoginType.WXLOGIN -> {
                    EventTracker.logEvent("zhwlitewxloginsuccess")
                    EventTracker.logEventWithLabel("极速版_登录", "微信")
                    loginResult = suspendSafeCall(LoginByWxCall(params))
                }
            }
            // Statuses 1 and 400 both take the success path, 1004 only shows its message, and any
            // other status also triggers a retry signal.
            when (loginResult.status) {
                1, 400 -> {
                    loginResult.data?.let {
                        // Registration is reported to all four reporters before the binding check,
                        // so a new user is counted even when the flow stops for binding.
                        if (it.is_new == 1) {
                            EventTracker.logRegister("极速版_注册")
                            TouTiaoReporter.onEventRegister(loginWay)
                            QiLinReporter.onEventRegister(loginWay)
                            BaiduOcpcReporter.reportRegister()
                            KuaiShouReporter.reportRegister()
                        }
                    }
                    lastLoginResult = loginResult
                    if (loginWay == LoginType.QQLOGIN || loginWay == LoginType.WXLOGIN) {
                        // A QQ or WeChat login with no data or no must_bind_phone flag goes on to
                        // the second login step without binding.
                        val mustBind = loginResult.data?.must_bind_phone
                        when (mustBind) {
                            1, 2 -> {
                                postLoading(false)
                                // mustBind is non-null here because it matched 1 or 2.
                                bindPhoneStatus.postValue(mustBind!!)
                                return@launch
                            }
                            else -> {
                            }
                        }
                    }
                    // This launches a separate coroutine, so the current one finishes without
                    // waiting for step two.
                    startPersonLogin(context, loginResult)
                }
                1004 -> {
                    postLoading(false)
                    loginResult.message?.let {
                        CommonUtils.showToast(it)
                    }
                }
                else -> {
                    postLoading(false)
                    loginResult.message?.let {
                        CommonUtils.showToast(it)
                    }
                    // For example, a failed quick login with status 500 posts 500, while a failed
                    // QQ login posts true to loginRetryEvent.
                    if (loginWay == LoginType.QUICKLOGIN) {
                        quickLoginStatus.postValue(loginResult.status)
                    } else {
                        loginRetryEvent.postValue(true)
                    }
                }
            }
        }
    }

    fun startPersonLogin(
        context: FragmentActivity,
        loginResult: ApiResponse<UserVO>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes this view model, the login result and the activity to LoginStepTwoCoroutine,
            // which runs as the supervisorScope block. A failing child there does not cancel its
            // siblings.
            supervisorScope(LoginStepTwoCoroutine(this@LoginVM, loginResult, context))
        }
    }

    fun setLastLoginResult(result: ApiResponse<UserVO>?) {
        lastLoginResult = result
    }

    fun setCurrentPage(page: String) {
        currentPage = page
    }

    /**
     * Most string fields fall back to an empty string through orEmpty. user_verify is true only
     * when the card id is non-empty. user_has_quick_pay is true only when rent_verify equals 0, so
     * a null value gives false.
     */
    internal fun putPersonInfo(store: CacheStore, personInfo: PersonInfoVO?) {
        val httpIcon = personInfo?.jkx_ll

        store.put("user_photo_img", CommonUtils.orEmpty(httpIcon))
        store.put("user_alias", CommonUtils.orEmpty(personInfo?.jkx_username))
        store.put("user_sex", CommonUtils.orEmpty(personInfo?.sex))
        store.put("user_birthday", CommonUtils.orEmpty(personInfo?.birthday))
        store.put("user_phone", CommonUtils.orEmpty(personInfo?.jkx_userphone))
        store.put("user_real_name", CommonUtils.orEmpty(personInfo?.jkx_rname))
        store.put("user_card_id", CommonUtils.orEmpty(personInfo?.jkx_usercard))
        store.put("user_verify", CommonUtils.orEmpty(personInfo?.jkx_usercard).isNotEmpty())
        store.put("user_money", CommonUtils.orEmpty(personInfo?.jkx_usermoney))
        store.put("user_has_pay_password", personInfo?.jkx_userjymm?.isNotEmpty() == true)
        store.put("user_has_quick_pay", personInfo?.rent_verify == 0)
        // personInfo and its pay_line must be non-null, or this throws. After this line,
        // personInfo is smart-cast to non-null, which is why the later lines drop the safe calls.
        store.put("user_quick_pay_red_line", personInfo?.pay_line!!)
        store.put("user_closed", personInfo.close == 1)
        // antiIndulge and its status must also be non-null here; the log message repeats the same
        // requirement.
        store.put("user_verify_status", personInfo.antiIndulge?.status!!)
        store.put("anti_indulge_young_show", personInfo.antiIndulgeYoungShow)
        store.put("user_alipay_account", CommonUtils.orEmpty(personInfo.alipayNum))

        // The log masks the token, phone number, card id, birthday and Alipay account.
        Logger.e(
            "支付密码:${personInfo.jkx_userjymm.toString() != "null" && !TextUtils.isEmpty(
                personInfo.jkx_userjymm.toString()
            )}" +
                    "、快速支付:${personInfo.rent_verify}" +
                    "、免密红线:${CommonUtils.orZeroDouble(personInfo.pay_line)}" +
                    "、实名认证弹框提示状态:${personInfo.antiIndulge?.status!!}" +
                    "、实名认证身份证号:${if (CommonUtils.orEmpty(personInfo.jkx_usercard).isEmpty()) "" else "***"}" +
                    "、手机号：${if (personInfo.jkx_userphone.isNullOrEmpty()) "" else "***"}" +
                    "、昵称：${personInfo.jkx_username}" +
                    "、性别：${personInfo.sex}" +
                    "、生日：${if (personInfo.birthday.isNullOrEmpty()) "" else "***"}" +
                    "、头像:${personInfo.jkx_ll}" +
                    "、防沉迷状态：${personInfo.antiIndulge?.status!!}" +
                    "、防沉迷信息：${personInfo.antiIndulge?.message}" +
                    "、青少年模式状态：${personInfo.antiIndulgeYoungShow}、年龄：${personInfo.user_id_age}、是否成年：${personInfo.user_id_age > 17}、" +
                    "一键登录开关:${store.get("user_one_click_switch", false)}" +
                    "、token：${if (App.memoryCacheVO.userToken.isNullOrEmpty()) "" else "***"}、用户ID：${store.get("user_id", "")}" +
                    "、绑定支付宝账号：${if (CommonUtils.orEmpty(personInfo.alipayNum).isEmpty()) "" else "***"}"
        )
    }

    /**
     * A null data field still marks the user as logged in, but stores empty id, name and token
     * values.
     */
    internal fun putLoginResult(store: CacheStore, loginResult: ApiResponse<UserVO>) {
        val httpUser = loginResult.data

        // The in-memory token is set before the store writes, so it is in place before any of the
        // cache writes.
        App.memoryCacheVO.userToken = CommonUtils.orEmpty(httpUser?.token)

        store.put("user_login_state", true)
        store.put("user_id", CommonUtils.orEmpty(httpUser?.id))
        store.put("user_name", CommonUtils.orEmpty(httpUser?.userid))
        store.put("user_token", CommonUtils.orEmpty(httpUser?.token))
        store.put("user_rp_state", CommonUtils.orZeroInt(httpUser?.new_hongbao_status))
        store.put("user_new_rp_msg", CommonUtils.orEmpty(httpUser?.new_hongbao_message))
        // Stores a Boolean under the key putPersonInfo fills with a string, so the value left
        // depends on which of the two runs last.
        store.put("user_real_name", httpUser != null && httpUser.authname == 1)
        // Only status 1 counts as not killed; a 400 login reaches this point through the success
        // branch but stores true.
        store.put("user_killed", loginResult.status != 1)
        store.put(
            "user_fact_name_hint", CommonUtils.orEmpty(
                httpUser?.antiIndulge?.message
            )
        )
        // Inverse of the quick-pay check: rent_verify 0 stores false, while 1 or a null user
        // stores true.
        store.put(
            "user_pay_verify_pay", !(httpUser != null && httpUser.rent_verify == 0)
        )
    }
}
