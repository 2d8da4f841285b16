/*
 * Handles a type and URL: only type 2, and only while the activity is not finishing, logs a
 * tracking event and shows the download dialog.
 */
package com.quamedex.zhw.lite.ui.main

import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.vo.AdsDataVO

internal class ShowDownloadDialogAction(
    private val activity: MainActivity,
    private val adsDataVO: AdsDataVO?
) : (Int, String) -> Unit {
    override fun invoke(type: Int, url: String) {
        if (type == 2) {
            if (!activity.isFinishing) {
                // Both adsDataVO and its id must be non-null here, since !! throws otherwise.
                EventTracker.trackEvent("极速版_迁移下载页展示", adsDataVO?.id!!)
                ZhwAppDownLoadDialog.newInstance(url)
                    .showDialog(activity.supportFragmentManager)
            }
        }
    }
}
