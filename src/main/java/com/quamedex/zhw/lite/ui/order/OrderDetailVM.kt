/*
 * Runs the checks an order-detail screen needs before a game is launched, and publishes the
 * results through LiveData. checkAndUploadToolsLog fetches game info and, for auto-login orders,
 * screens the device for root access and listed tools, using reportCommon to upload reports and
 * decide whether gameInfoLiveData gets the game info or null. startGameFlow runs an update check,
 * then shows either an update dialog or, through showLoginDialog, a WeChat or QQ login dialog. The
 * other methods pass order and repair requests to Api.getService() or wrap them in
 * suspendSafeCall.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.cache.CacheStore
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.fastlogin.QQAutoLoginDialog
import com.quamedex.zhw.lite.ui.fastlogin.WXQuickLoginTipDialog
import com.quamedex.zhw.lite.ui.main.AppUpdateDialog
import com.quamedex.zhw.lite.util.DeviceInfo
import com.quamedex.zhw.lite.util.RootDetector
import com.quamedex.zhw.lite.util.Rc4Util
import com.quamedex.zhw.lite.vo.GameInfoVO
import com.quamedex.zhw.lite.vo.OrderLimitVO
import com.quamedex.zhw.lite.vo.OrderVO
import com.quamedex.zhw.lite.vo.QQAutoLoginVO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderDetailVM : BaseViewModel() {

    /**
     * Gets the fetched game info only when screening passes; it gets null when the device is
     * blocked, auto-login is off or writeRoot is unhandled, and gets the failed response's data
     * when the fetch fails.
     */
    val gameInfoLiveData = MutableLiveData<GameInfoVO>()
    /**
     * Gets the help image URLs, or null when the request fails or returns a null or empty list.
     */
    val imageListLiveData = MutableLiveData<ArrayList<String>>()

    fun checkAndUploadToolsLog(
        context: Context,
        userCache: CacheStore,
        gameid: String,
        isAutoLogin: Boolean,
        orderid: String
    ) {
        // The work runs on the IO dispatcher, so every LiveData update here uses postValue instead
        // of setValue.
        viewModelScope.launch(Dispatchers.IO) {
            postLoading(true)
            val response = suspendSafeCall(FetchGameInfo(gameid))
            if (response.isSuccess) {
                if (isAutoLogin) {
                    val originData = response.data
                    val writeRoot = originData?.writeRoot
                    val map = hashMapOf<String, Any>()
                    // The stored value is cast to String, so a non-String entry under user_id
                    // throws instead of falling back to the empty default.
                    map["userName"] = userCache.get("user_id", "") as String
                    map["hdid"] = App.instance.uniqueId
                    // writeRoot picks the policy: 1 blocks rooted devices, 2 records the root
                    // state and continues, 3 skips the root check, and any other value, null
                    // included, posts null.
                    when (writeRoot) {
                        1 -> {
                            if (RootDetector.isRooted()) {
                                map["is_root"] = 1
                                suspendSafeCall(ToolsLogUpload(map))
                                CommonUtils.showToast("您的手机已被ROOT，无法正常启动游戏，建议您更换手机或修复该风险后再次尝试。")
                                gameInfoLiveData.postValue(null)
                                postLoading(false)
                                // This early return skips the final postLoading(false), which is
                                // why loading is cleared just above.
                                return@launch
                            } else {
                                reportCommon(context, originData, map, writeRoot, orderid)
                            }
                        }
                        2 -> {
                            map["is_root"] = if (RootDetector.isRooted()) 1 else 0
                            reportCommon(context, originData, map, writeRoot, orderid)
                        }
                        3 -> {
                            reportCommon(context, originData, map, writeRoot, orderid)
                        }
                        else -> {
                            gameInfoLiveData.postValue(null)
                        }
                    }
                } else {
                    gameInfoLiveData.postValue(null)
                }
            } else {
                // A failed fetch posts whatever data the response carries, which may be null.
                gameInfoLiveData.postValue(response.data)

            }

            postLoading(false)
        }
    }

    fun verifyOrderLimit(token: String, order_id: String): LiveData<ApiResponse<OrderLimitVO>> {
        return Api.getService().verifyOrderLimit(token, order_id)
    }

    fun requestOrderDetail(
        token: String,
        orderId: String,
        page: Int,
        size: Int = 1
    ): LiveData<ApiResponse<OrderVO>> {
        return Api.getService().requestOrderDetail(token, orderId, page, size)
    }

    fun requestPwdAutoInsert(
        token: String,
        type: Int,
        order_id: String
    ): LiveData<ApiResponse<String>> {
        return Api.getService().requestPWDAutoInsert(token, type, order_id)
    }

    suspend fun requestOrderData(
        token: String,
        orderId: String,
        type: Int
    ): ApiResponse<String> {
        return suspendSafeCall(RepairQuickStart(token, orderId, type))
    }

    /**
     * The liveData builder starts the request when an observer becomes active and emits a single
     * wrapped result.
     */
    fun checkRepairStatus(token: String, autoId: String): LiveData<ApiResponse<Any>> = liveData {
        emit(suspendSafeCall { Api.getService().requestPWDAutoResult(token, autoId) })
    }

    suspend fun fetchStatusData(
        orderId: String,
        token: String
    ): ApiResponse<String> {
        return suspendSafeCall(CheckRepairState(token, orderId))
    }

    fun requestShHelpImages(context: Context, gid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = suspendSafeCall(LoginGameHelpImages(gid))
            if (response.isSuccess) {
                if (response.data.isNullOrEmpty()) {
                    imageListLiveData.postValue(null)
                } else {
                    imageListLiveData.postValue(response.data)

                    // Each URL is preloaded into Glide's disk cache with the DATA strategy, so
                    // later loads can reuse the stored source bytes.
                    response.data?.let {
                        for (s in it) {
                            Glide.with(context)
                                .load(s)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .preload()
                        }
                    }
                }
            } else {
                imageListLiveData.postValue(null)
            }
        }
    }

    fun startGameFlow(
        fm: FragmentManager,
        token: String,
        orderId: String,
        gameInfo: GameInfoVO?,
        orderVO: OrderVO
    ) {
        viewModelScope.launch {
            postLoading(true)
            // The update check runs on IO, and the coroutine then resumes on viewModelScope's
            // dispatcher to show dialogs.
            val response = withContext(Dispatchers.IO, StartGameCheckUpdate(this@OrderDetailVM, token, orderVO))
            postLoading(false)

            if (response.isSuccess) {
                val appVersion = response.data
                if (appVersion != null) {
                    // Only a returned version_code above 145 opens the update dialog. For example,
                    // 146 opens it, while 145, null data or a failed check all fall through to the
                    // login dialog.
                    if (appVersion.version_code > 145) {
                        // 需要更新APP
                        AppUpdateDialog.newInstance(appVersion).showDialog(fm)
                    } else {
                        showLoginDialog(gameInfo, orderVO, fm, orderId)
                    }
                } else {
                    showLoginDialog(gameInfo, orderVO, fm, orderId)
                }
            } else {
                showLoginDialog(gameInfo, orderVO, fm, orderId)
            }
        }
    }

    private fun showLoginDialog(
        gameInfo: GameInfoVO?,
        vo: OrderVO,
        fm: FragmentManager,
        orderId: String
    ) {
        val gamePackageInfo = gameInfo?.game_package_info
        // Both the game info and its package info must be present; otherwise only a toast is
        // shown.
        if (gameInfo != null && gamePackageInfo != null) {
            // A null zone name shows no dialog. Names containing 微信 get the WeChat tip dialog and
            // all others get the QQ dialog, and the !! calls throw if id, bao_name or actId is
            // null.
            vo.gameZoneName?.let {
                if (it.contains("微信")) {
                    WXQuickLoginTipDialog.create(vo.id!!, gamePackageInfo.bao_name!!)
                        .showDialog(fm)
                } else {
                    QQAutoLoginDialog.newInstance(
                        QQAutoLoginVO().also { item ->
                            item.unlockCode = vo.unlockCode
                            item.gameInfo = gameInfo
                            item.gid = vo.gid
                            item.qqaccount = vo.zh
                            item.hid = vo.actId!!
                            item.orderid = orderId
                        }
                    )
                        .showDialog(fm)
                }
            }
        } else {
            CommonUtils.showToast("自动上号游戏信息有误，请重新打开页面重试")
        }
    }

    /**
     * Builds the device report from the game's tool lists and sends the white-list report. It then
     * either blocks on a black-list hit or posts originData, so it is the only place screening can
     * end with the game info published.
     */
    private suspend fun reportCommon(
        context: Context,
        originData: GameInfoVO?,
        map: HashMap<String, Any>,
        writeRoot: Int?,
        orderId: String
    ) {
        val reportData =
            DeviceInfo.buildAutoLoginReport(
                context,
                originData?.toollist,
                originData?.whiteToolList
            )
        val whitestr = reportData["whitestr"]
        val blackstr = reportData["blackstr"]

        // The white-list string is RC4-encrypted to uppercase hex and sent with the order and
        // device ids; this report does not change the outcome.
        whitestr?.let {
            val par = Rc4Util.encryptToHex(it, "appsuck").uppercase()
            val map = hashMapOf<String, Any>()
            map["par"] = par
            map["orderId"] = orderId
            map["hdid"] = App.instance.uniqueId
            suspendSafeCall(ReportNormalPackages(map))
        }

        // A black-list hit adds the string to the caller's map under appstr, reports it, warns the
        // user and posts null.
        blackstr?.let {
            map["appstr"] = it
            suspendSafeCall(ReportToolMsg(map))
            CommonUtils.showToast("您的手机环境存在危险，请卸载外挂/辅助软件后重新尝试登录")
            gameInfoLiveData.postValue(null)
        } ?: run {
            // For policy 2 on a rooted device, the caller has already set is_root to 1, so one
            // more report is sent, but the game info is still posted.
            if (writeRoot == 2 && RootDetector.isRooted()) {
                suspendSafeCall(ReportCommonToolMsg(map))
            }
            gameInfoLiveData.postValue(originData)
        }
    }

}
