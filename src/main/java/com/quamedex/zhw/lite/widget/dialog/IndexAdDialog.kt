/*
 * Shows a home-page advertisement image taken from an AdsDataVO passed as a Parcelable argument.
 * initView loads img_path into the ad ImageView with a cross-fade through ImageLoader and a Glide
 * RequestListener. Only when the image is ready does the image get a click handler. That handler
 * logs the click event with StatService, opens the ad url through ApkInstaller and dismisses. The
 * close button dismisses at any time, whether or not the image loaded.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.baidu.mobstat.StatService
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quamedex.zhw.lite.ImageLoader
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.analytics.AnalyticsEvents
import com.quamedex.zhw.lite.util.ApkInstaller
import com.quamedex.zhw.lite.vo.AdsDataVO

/**
 * 首页广告
 */
class IndexAdDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(adsDataVO: AdsDataVO): IndexAdDialog {
            val args = Bundle()
            args.putParcelable("data", adsDataVO)

            val fragment = IndexAdDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until initView runs. After that it holds the ad read from the arguments and can be read
     * from outside but set only here.
     */
    var indexAd: AdsDataVO? = null
        private set

    override fun initView() {
        // Throws if the "data" argument is absent, because the result is cast to a non-null
        // AdsDataVO.
        indexAd = arguments?.getParcelable<AdsDataVO>("data") as AdsDataVO
        ImageLoader.with(this)
            .load(indexAd?.img_path)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves Glide's default failure handling in place. A failed
                    // load never reaches onResourceReady, so the ad image stays unclickable.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The ad only becomes clickable once its image has loaded
                    requireView().findViewById<ImageView>(R.id.iv_ad).setOnClickListener { v: View? ->
                        StatService.onEvent(
                            getAppContext(),
                            AnalyticsEvents.INDEX_AD_CLICK.eventId,
                            "success"
                        )
                        // A null url is passed on as an empty link; what ApkInstaller does with the
                        // resulting link is decided there.
                        ApkInstaller.openUri(
                            getAppContext(),
                            Uri.parse(indexAd?.url ?: "")
                        )
                        dismiss()
                    }
                    // Returning false lets Glide place the drawable into the ImageView itself.
                    return false
                }
            })
            .into(requireView().findViewById<ImageView>(R.id.iv_ad))
        // Registered right away, independent of the image request, so the ad can always be closed.
        requireView().findViewById<ImageView>(R.id.iv_ad_close).setOnClickListener { v: View? -> dismiss() }
    }

    override fun setupWindow() {
        val window = dialog!!.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        // A touch outside the ad also closes it.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getLayoutId(): Int = R.layout.dialog_index_ad

    override fun getThemeId(): Int = R.style.popup_dialog_style

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
