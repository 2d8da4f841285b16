/*
 * Shows a centered ad dialog built from the AdsDataVO passed in the fragment arguments. It fills
 * one view in one of two ways: a Glide image load when img_type is 1, or a looping Lottie
 * animation fetched from a URL when img_type is 2. For images, the ad becomes clickable only after
 * Glide delivers the resource. For Lottie, it becomes clickable at once. Closing and clicking each
 * post a log with a type code through IndexAdVM and then dismiss, so newInstance must be used to
 * supply the "data" argument.
 */
package com.quamedex.zhw.lite.ui.main

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.viewModels
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogIndexAdBinding
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.util.DeepLinkRouter
import com.quamedex.zhw.lite.vo.AdsDataVO

class IndexAdDialog : BaseDialogFragment<DialogIndexAdBinding>() {
    val viewModel: IndexAdVM by viewModels()

    var ad: AdsDataVO? = null
        private set

    override fun initView() {
        ad = arguments?.getParcelable("data")
        binding.closeImage.setOnClickListener {
            // log type 1: the ad was closed
            viewModel.uploadUserLog(App.instance.userToken, ad?.id!!, ad?.position!!, 1)
            dismissDialog()
        }
        // An image ad with a non-empty path goes to Glide and returns early, so the Lottie branch
        // below is never reached for it.
        if (ad?.img_type == 1 && !ad?.img_path.isNullOrEmpty()) {
            Glide.with(this).load(ad?.img_path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.img_index_middle_ad)
                .listener(object : RequestListener<Drawable?> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        bindAdClick()
                        // Returning false lets Glide still place the drawable into the target with
                        // the crossfade.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide show the error drawable, but bindAdClick is
                        // not called, so a failed image can only be closed.
                        return false
                    }
                }).into(binding.adAnimation)
            return
        }
        // Needs type 2, a non-null lottie and a non-empty path. When neither branch matches, the
        // view stays empty and unclickable.
        if (ad?.img_type == 2 && ad?.lottie != null && !ad?.lottie?.path.isNullOrEmpty()) {
            // The composition is fetched asynchronously and is set on the view only when this
            // listener fires.
            LottieCompositionFactory.fromUrl(context, ad?.lottie?.path).addListener { composition: LottieComposition ->
                binding.adAnimation.setComposition(composition)
            }
            // loop the animation forever
            binding.adAnimation.repeatCount = LottieDrawable.INFINITE
            binding.adAnimation.playAnimation()
            // Clicks are bound right away, before the composition has necessarily arrived.
            bindAdClick()
        }
    }

    override fun initData() {
        // Full width, content height, centered.
        val window = dialog?.window!!
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        // Dismissing by an outside tap skips the close-button log call.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogIndexAdBinding {
        return DialogIndexAdBinding.inflate(inflater, container, false)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    companion object {
        /**
         * A null vo is stored as is, and the dialog then shows no ad.
         */
        fun newInstance(vo: AdsDataVO?): IndexAdDialog {
            val args = Bundle()
            args.putParcelable("data", vo)
            val fragment = IndexAdDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Setting the listener again replaces any earlier one on the view.
     */
    private fun bindAdClick() {
        binding.adAnimation.setOnClickListener {
            EventTracker.trackEvent("zhwadindexmiddle")
            // A missing url becomes an empty Uri. When the router reports page 2, a download
            // dialog opens for appId, but only if the host activity is not finishing.
            DeepLinkRouter.route(
                hostContext,
                Uri.parse(ad?.url ?: "")
            ) { page: Int, appId: String ->
                if (page == 2 && !requireActivity().isFinishing) {
                    EventTracker.trackEventWithParams(
                        "\u6781\u901f\u7248_\u8fc1\u79fb\u4e0b\u8f7d\u9875\u5c55\u793a",
                        ad?.id!!
                    )
                    ZhwAppDownLoadDialog.newInstance(appId).showDialog(requireActivity().supportFragmentManager)
                }
            }
            // log type 3: the ad was clicked
            viewModel.uploadUserLog(App.instance.userToken, ad?.id!!, ad?.position!!, 3)
            dismissDialog()
        }
    }
}
