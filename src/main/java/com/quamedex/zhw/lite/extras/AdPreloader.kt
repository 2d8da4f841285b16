package com.quamedex.zhw.lite.extras

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quamedex.zhw.lite.event.OrderEventReporter
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.main.IndexAdDialog
import com.quamedex.zhw.lite.ui.personinfo.RealNameVerifyDialog
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.AdsDataVO
import com.quamedex.zhw.lite.vo.AdsVO
import com.quamedex.zhw.lite.vo.RedPackageBean
import com.quamedex.zhw.lite.widget.dialog.RedPackageDialog

/**
 * Hands the ads of a requestAds reply to where each shows, and shows on a page the dialogs the
 * order-event reporter routes to it.
 */
object AdPreloader {

    /**
     * Stores the splash and pay-page ads for later, posts the middle ad to the page and, on the
     * home page, the top and floating ads; every image is fetched into the disk cache first.
     */
    fun preloadAds(context: Context, page: String, response: ApiResponse<AdsVO>) {
        // With no data, nothing is stored or posted, so splash and pay-page ads saved by an
        // earlier reply stay in place.
        val ads = response.data ?: return
        // A null ad removes the key, so an ad absent from this reply is not later read from an
        // older store.
        store("app_ad_splash", ads.start_up)
        store("app_ali_market_banner", ads.alipay_marketing)
        listOfNotNull(ads.start_up, ads.index_mid, ads.index_bot, ads.index_bottom_float, ads.alipay_marketing).forEach {
            // DATA keeps the source bytes on disk, so later loads at any size decode from the
            // cache. Absent ads are skipped by listOfNotNull.
            Glide.with(context).load(it.img_path).diskCacheStrategy(DiskCacheStrategy.DATA).preload()
        }
        // The middle ad is posted for any page; the top and floating ads are posted only for the
        // main page below.
        ads.index_mid?.let { OrderEventReporter.postMiddleAd(page, it) }
        if (page == "main_page") {
            ads.index_bot?.let { LiveEventBus.get<AdsDataVO>("ad_top_in_main").post(it) }
            ads.index_bottom_float?.let { LiveEventBus.get<AdsDataVO>("ad_float_in_main").post(it) }
        }
    }

    private fun store(key: String, ad: AdsDataVO?) {
        if (ad == null) CommonUtils.appConfig.remove(key) else CommonUtils.appConfig.putParcelable(key, ad)
    }

    /**
     * For the page named page ("main_page", "search_page", "rent_detail_page"): the middle ad,
     * the red packets got at login, and the real-name prompts (forced where anti-addiction rules
     * apply, otherwise once a day for a user who has not verified).
     */
    fun observeAdEvents(activity: FragmentActivity, page: String) {
        // "main_page" becomes "main", so the keys read, for example, "ad_middle_in_main". This
        // must match the suffix the posting side uses.
        val suffix = page.removeSuffix("_page")
        val fragmentManager = activity.supportFragmentManager
        LiveEventBus.get("ad_middle_in_$suffix", AdsDataVO::class.java).observe(activity) {
            // A dialog is not shown on an activity that is finishing.
            if (!activity.isFinishing) IndexAdDialog.newInstance(it).showDialog(fragmentManager)
        }
        LiveEventBus.get<ArrayList<RedPackageBean>?>("login_rp_in_$suffix").observe(activity) {
            // A null or empty list shows no dialog.
            if (!activity.isFinishing && !it.isNullOrEmpty()) RedPackageDialog.newInstance(it).show(fragmentManager)
        }
        LiveEventBus.get("anti_indulge_in_$suffix", Boolean::class.java).observe(activity) {
            // true opens the forced prompt for anti-addiction.
            if (!activity.isFinishing) RealNameVerifyDialog.newInstance(true).showDialog(fragmentManager)
        }
        LiveEventBus.get("real_name_in_$suffix", Boolean::class.java).observe(activity) {
            val verified = CommonUtils.userConfig["user_verify", false] as Boolean
            // The stored time defaults to 0L, which falls on a day other than today, so the prompt
            // can show when no time has been saved.
            val shownToday = TimeUtils.isSameDay(CommonUtils.appConfig["app_real_name_dialog_time", 0L] as Long, System.currentTimeMillis())
            if (!activity.isFinishing && !verified && !shownToday) RealNameVerifyDialog.newInstance().showDialog(fragmentManager)
        }
    }
}
