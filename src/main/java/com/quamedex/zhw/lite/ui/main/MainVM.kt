/*
 * Backs the main screen: each request runs on an IO coroutine in viewModelScope, and its result is
 * written to the app and user config stores, posted to LiveData, or sent on the event bus. Search
 * suggestions merge hot words, the stored history and recommended words, and keep at most five.
 * Call setSearchHistory before postSearchSuggestions, because the history list is kept between the
 * two calls. Startup dialogs, push-notification opens and a hotfix preference key decide which
 * dialog or screen the user sees. The companion object holds the relaunch dialog, so the
 * preference listener and observeSophixHotfix share one dialog path.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseViewModel
import com.quamedex.zhw.lite.context.ContextProvider
import com.quamedex.zhw.lite.db.AppDataBase
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.Api
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.receiver.PushOpenHandler
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyDialog
import com.quamedex.zhw.lite.util.DeviceInfo
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.AppGameVO
import com.quamedex.zhw.lite.vo.AppVersionVO
import com.quamedex.zhw.lite.vo.ForceZhwAppVO
import com.quamedex.zhw.lite.vo.OrderIngVO
import com.quamedex.zhw.lite.vo.RPTimeLimitVO
import com.quamedex.zhw.lite.vo.SearchHistoryDaoVO
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.taobao.sophix.SophixManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class MainVM : BaseViewModel() {

    val appVersionLiveData = MutableLiveData<AppVersionVO>()
    val forceZhwAppLiveData = MutableLiveData<ForceZhwAppVO>()
    val rpTimeLimitLiveData = MutableLiveData<RPTimeLimitVO>()
    /**
     * Room DAO from the shared database singleton, read when the ViewModel is built.
     */
    val searchHistoryDao = AppDataBase.instance_.searchHistoryDao
    val searchAssociateLiveData = MutableLiveData<ArrayList<String>>()
    /**
     * Holds the last words passed to postSearchSuggestions, including null; only that method
     * writes it.
     */
    var recommendWords: ArrayList<String>? = null
        private set
    /**
     * Kept between calls so postSearchSuggestions can put history entries between hot words and
     * recommended words.
     */
    private var searchHistoryList: List<SearchHistoryDaoVO>? = null

    fun requestPrivacyVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = suspendSafeCall {
                Api.service.getPrivacyVersion()
            }
            // A stored 0 means no version was recorded before, so a first run only saves the
            // server version and leaves the flag alone.
            val currentPrivacyVersion = CommonUtils.appConfig.get("app_privacy_version", 0) as Int
            if (apiResponse.isSuccess) {
                val privacyVO = apiResponse.data
                if (privacyVO != null) {
                    // Example: stored 3, server 4 gives app_privacy_is false and stores 4; stored
                    // 0, server 4 only stores 4; stored 5, server 4 stores 4 without touching the
                    // flag.
                    if (privacyVO.version > currentPrivacyVersion && currentPrivacyVersion > 0) {
                        CommonUtils.appConfig.put("app_privacy_is", false)
                        CommonUtils.appConfig.put("app_privacy_version", privacyVO.version)
                    } else {
                        CommonUtils.appConfig.put("app_privacy_version", privacyVO.version)
                    }
                }
            }
        }
    }

    fun setSearchHistory(list: List<SearchHistoryDaoVO>?) {
        searchHistoryList = list
    }

    /**
     * Order sets priority: hot words first, then history keywords, then recommended words. The
     * list is truncated, not deduplicated, so repeats survive.
     */
    fun postSearchSuggestions(hotWords: ArrayList<String>?, words: ArrayList<String>?) {
        recommendWords = words
        val data = arrayListOf<String>()
        if (hotWords != null && hotWords.isNotEmpty()) {
            data.addAll(hotWords)
        }
        val historyList = searchHistoryList
        if (historyList != null && historyList.isNotEmpty()) {
            for (vo in historyList) {
                data.add(vo.keyword)
            }
        }
        if (words != null && words.isNotEmpty()) {
            data.addAll(words)
        }
        // Example: 3 hot words, 2 history entries and 4 recommended words make 9 items; the first
        // 5 are kept, so every recommended word is dropped.
        val maxSuggestions = 5
        if (data.size > maxSuggestions) {
            val trimData = arrayListOf<String>()
            // subList is a view of data, so it is copied into a fresh list before posting.
            trimData.addAll(data.subList(0, maxSuggestions))
            searchAssociateLiveData.postValue(trimData)
        } else {
            searchAssociateLiveData.postValue(data)
        }
    }

    fun requestRecommendGame(): LiveData<ApiResponse<ArrayList<AppGameVO>>> {
        return Api.service.suspendRecommendGame()
    }

    /**
     * Returns the position of the first game flagged as default; an empty list or one with no
     * default gives 0.
     */
    fun findDefaultGameIndex(list: ArrayList<AppGameVO>): Int {
        for ((index, gameVO) in list.withIndex()) {
            if (gameVO.isDefault) {
                return index
            }
        }
        return 0
    }

    fun requestOrderIng(token: String, type: String): LiveData<ApiResponse<OrderIngVO>> {
        return Api.service.requestIngOrder(token, type)
    }

    fun mergePriorityApiRequest(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // supervisorScope keeps one failing child request from cancelling its siblings started
            // inside mergePriorityApiRequest.
            supervisorScope {
                mergePriorityApiRequest(this, context)
            }
        }
    }

    fun checkUserIsKilled() {
        // Returns before starting any coroutine when no user token is stored.
        if (App.getInstance().userToken.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = suspendSafeCall {
                checkUserIsKilledRequest()
            }
            if (apiResponse.isSuccess) {
                CommonUtils.showToast(apiResponse.message)
            }
        }
    }

    fun requestSendTimeLimitRp() {
        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = suspendSafeCall {
                Api.service.requestTimeLimitRp(App.getInstance().userToken, 145)
            }
            if (apiResponse.isSuccess) {
                val data = apiResponse.data
                // Only the first entry with isDefault == 1 is posted; if none matches, the
                // LiveData keeps its previous value.
                if (data != null && data.isNotEmpty()) {
                    for (rpTimeLimitVO in data) {
                        if (rpTimeLimitVO.isDefault == 1) {
                            rpTimeLimitLiveData.postValue(rpTimeLimitVO)
                            break
                        }
                    }
                }
            }
        }
    }

    fun showStartupDialogs(context: Context, fragmentManager: FragmentManager) {
        // Reads a day stamp here; this method never updates it, so the stamp must be written
        // elsewhere for the once-a-day rule to apply.
        val realNameWindowTime = CommonUtils.appConfig.get("app_real_name_dialog_time", 0L) as Long
        val isSameDay = TimeUtils.isSameDay(
            realNameWindowTime,
            System.currentTimeMillis(),
        )
        if (!isSameDay) {
            val isVerified = CommonUtils.userConfig.get("user_verify", false) as Boolean
            // The dialog shows only when the user is unverified and user_verify_status is above 1,
            // for example 2; a status of 0 or 1 falls through to the notification check.
            if (!isVerified && (CommonUtils.userConfig.get("user_verify_status", 0) as Int) > 1) {
                RealNameVerifyDialog
                    .newInstance()
                    .showDialog(fragmentManager)
                // At most one dialog per call: showing the real-name dialog skips the notification
                // hint.
                return
            }
        }
        val notificationDialogTime = CommonUtils.appConfig.get("notification_recent_time", 0L) as Long
        val areNotificationsEnabled = DeviceInfo.areNotificationsEnabled(context)
        // The hint needs both notifications off and no hint recorded for today.
        val shouldShowNotificationHint =
            !areNotificationsEnabled && !TimeUtils.isSameDay(
                notificationDialogTime,
                System.currentTimeMillis(),
            )
        if (shouldShowNotificationHint) {
            NotificationHintDialog.newInstance().showDialog(fragmentManager)
        }
    }

    fun requestAppConfig(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val apiResponse = suspendSafeCall {
                appConfigRequest()
            }
            if (apiResponse.isSuccess) {
                CommonUtils.userConfig.put(
                    "user_one_click_switch",
                    apiResponse.data?.jpush_login_switch == 1,
                )

                val authTips = apiResponse.data?.auth_tips
                // An empty or missing tip removes the stored key, so older text is not shown
                // again.
                if (authTips.isNullOrEmpty()) {
                    CommonUtils.userConfig.remove("user_auth_tip")
                } else {
                    CommonUtils.userConfig.put("user_auth_tip", authTips)
                }
                val imageTips = apiResponse.data?.auth_tips_image
                if (imageTips.isNullOrEmpty()) {
                    CommonUtils.userConfig.remove("user_auth_tip_image")
                } else {
                    CommonUtils.userConfig.put("user_auth_tip_image", imageTips)
                    // Preloads the tip image into Glide's disk cache (DATA keeps the original
                    // bytes) so it can load without waiting when shown later.
                    Glide.with(context)
                        .load(imageTips)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .preload()
                }
                // An answer without data leaves the saved threshold as it is.
                apiResponse.data?.pay_large_switch?.let { CommonUtils.userConfig.put("user_pay_large_switch", it) }
                val randHb = apiResponse.data?.rand_hb
                // The countdown event is posted only when the feature is open and wait_time is
                // positive; a wait of 0 sends nothing.
                if (randHb != null && randHb.is_open == 1) {
                    if (randHb.wait_time > 0) {
                        val vo = RPTimeLimitVO()
                        vo.count_down = randHb.wait_time
                        LiveEventBus.get<RPTimeLimitVO>("index_random_rp").post(vo)
                    }
                }
            }
        }
    }

    fun cacheSearchAssociateWords() {
        // A stamp of 0 means no fetch was recorded, which no day matches, so the first call always
        // fetches.
        val lastFetchTime =
            CommonUtils.appConfig.get("app_search_associate_time", 0L) as Long
        val isSameDay = TimeUtils.isSameDay(
            lastFetchTime,
            System.currentTimeMillis(),
        )
        if (!isSameDay) {
            val dao = AppDataBase.instance_.searchAssociateWordsDao
            viewModelScope.launch(Dispatchers.IO) {
                val start = System.currentTimeMillis()
                val list = suspendSafeCallArray {
                    searchHotKeyWordsRequest()
                }
                try {
                    // The table is cleared before the new list is inserted, so it holds only the
                    // latest fetch.
                    dao.deleteAll()
                    dao.insertAll(list)
                    Logger.d("MainVM 搜索联想词更新成功")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Written after the try block, so a caught database failure still counts as
                // today's fetch and no retry happens until the next day.
                CommonUtils.appConfig.put(
                    "app_search_associate_time",
                    System.currentTimeMillis(),
                )
                Logger.d("MainVM 拉取搜索联想词 数据 -> ${list.size}条")
                Logger.d("MainVM 缓存搜索联想词 耗时 -> ${System.currentTimeMillis() - start}ms")
            }
        }
    }

    fun registerSophixListener(context: Context) {
        // Nothing is registered unless isZhwPro("zhwlite") returns true.
        if (!CommonUtils.isZhwPro("zhwlite")) return
        val sp = context.getSharedPreferences("sophix", Context.MODE_PRIVATE)
        // The listener sees only changes made after it is registered; observeSophixHotfix covers a
        // key that is already present.
        sp.registerOnSharedPreferenceChangeListener { sharedPreferences, key ->
            showHotfixRelaunchDialog(
                sharedPreferences,
                key,
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO, and observeSophixHotfix switches to Main before it builds the dialog.
            observeSophixHotfix(sp, this@MainVM)
        }
    }

    fun handleJpushNotificationOpen(context: Context, intent: Intent) {
        // 解析厂商通道通知点击携带的消息，并上报通知打开事件
        android.util.Log.d("Jpush-ThirdOpen", "用户点击打开了通知")
        // The URI data is tried first; extras under JMessageExtra are read only when the data is
        // null or empty.
        var msg = if (intent.data != null) intent.data.toString() else null
        if (TextUtils.isEmpty(msg)) {
            msg = if (intent.extras != null) {
                intent.extras?.getString("JMessageExtra")
            } else
                null
        }
        android.util.Log.w("Jpush-ThirdOpen", "msg content is " + msg)
        if (TextUtils.isEmpty(msg)) {
            return
        }

        try {
            val jsonObject = JSONObject(msg)
            val msgId = jsonObject.optString("msg_id")
            val type = jsonObject.optInt("rom_type")
            val notificationTitle = jsonObject.optString("n_title")
            val notificationContent = jsonObject.optString("n_content")
            val notificationExtras = jsonObject.optString("n_extras")
            // The platform name is used only in the log line below; an unknown rom_type is
            // labelled jpush, but the raw number is still what gets reported.
            val platform = when(type) {
                0 -> "jpush"
                1 -> "xiaomi"
                2 -> "huawei"
                3 -> "meizu"
                4 -> "oppo"
                5 -> "vivo"
                8 -> "fcm"
                else -> "jpush"
            }
            Logger.d("MainVM-Jpush-ThirdOpen=msgId:$msgId，title:$notificationTitle，content:$notificationContent，extras:$notificationExtras，platform:$platform")
            JPushInterface.reportNotificationOpened(
                context,
                msgId,
                type.toByte(),
            )
            // Runs only after parsing succeeds; malformed JSON ends in the catch and no screen is
            // opened.
            PushOpenHandler.openFromPush(context, notificationExtras)
        } catch (e: JSONException) {
            android.util.Log.e("Jpush-ThirdOpen", "parse notification error")
        }
    }

    /**
     * Fire-and-forget: the response is ignored, and suspendSafeCall keeps failures from reaching
     * the caller.
     */
    fun upUserLog(token: String, aid: String, position: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            suspendSafeCall {
                Api.service.upUserLog(token, aid, position, type)
            }
        }
    }

    companion object {

        internal fun showHotfixRelaunchDialog(sp: SharedPreferences, key: String?) {
            // Every other preference key in the sophix file is ignored.
            if (key == "sophix_hotfix_relaunch") {
                val activity = ContextProvider.getCurrentActivity()
                // Needs a live foreground activity to attach the dialog; with none, the request is
                // dropped until the key changes again.
                if (activity == null || activity.isDestroyed) return
                AlertDialog.Builder(activity)
                    .setTitle("温馨提示")
                    .setIcon(com.quamedex.zhw.lite.R.mipmap.ic_launcher)
                    .setMessage("我们检测到应用当前版本存在已知问题，需要重新打开应用给予修复。")
                    .setPositiveButton(
                        "关闭应用，重新打开",
                    ) { dialog, which -> killAppProcess(dialog, which) }
                    .setCancelable(false)
                    .show()
            }
        }

        private fun killAppProcess(dialog: DialogInterface, which: Int) {
            // The dialog is closed before the process is killed by the hotfix manager.
            dialog.cancel()
            SophixManager.getInstance().killProcessSafely()
        }
    }
}

/**
 * The preference listener only hears later changes: a patch that asked for a relaunch before it was
 * registered is caught here by reading its key once.
 */
internal suspend fun observeSophixHotfix(sp: SharedPreferences, vm: MainVM) {
    // Presence of the key alone triggers the dialog; its stored value is never read.
    if (sp.contains("sophix_hotfix_relaunch")) {
        // Moves to the main thread because the dialog is built and shown there, while the caller
        // runs on IO.
        withContext(Dispatchers.Main) { MainVM.showHotfixRelaunchDialog(sp, "sophix_hotfix_relaunch") }
    }
}
