package com.quamedex.zhw.lite.ui.main

/**
 * Restores the banner to full opacity and restarts its autoplay.
 */
internal class ResetBannerAction constructor(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.bannerContainer.alpha = 1f
        activity.binding.banner.start()
    }
}
