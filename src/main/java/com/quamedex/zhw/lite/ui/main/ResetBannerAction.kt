package com.quamedex.zhw.lite.ui.main

/**
 * Ends the pull-to-refresh once the page has reloaded and restores the title bar's opacity.
 */
internal class ResetBannerAction constructor(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.titleBar.alpha = 1f
        activity.binding.pullRefreshLayout.finishRefresh()
    }
}
