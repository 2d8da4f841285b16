/*
 * Shows an ad pushed on the "ad_top_in_main" LiveEventBus channel. Each received AdsDataVO reveals
 * the content layout and loads its image into ivBottomAd with Glide, falling back to a bundled
 * drawable if loading fails. Once the image has loaded, a click does three things: it tracks an
 * event, uploads a log through IndexAdVM when the user is logged in, and routes the ad's url as a
 * deep link.
 */
package com.quamedex.zhw.lite.ui.main

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseFragment
import com.quamedex.zhw.lite.databinding.FragmentMainTopAdBinding
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.util.DeepLinkRouter
import com.quamedex.zhw.lite.vo.AdsDataVO
import com.jeremyliao.liveeventbus.LiveEventBus

class MainTopAdFragment : BaseFragment<FragmentMainTopAdBinding>() {
    private val viewModel: IndexAdVM by viewModels()

    override fun initView() {
        // The fragment is the lifecycle owner, so delivery follows its lifecycle. Each new event
        // reruns handleAdReceived and reloads the image.
        LiveEventBus.get("ad_top_in_main", AdsDataVO::class.java).observe(this) {
            handleAdReceived(it)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainTopAdBinding {
        return FragmentMainTopAdBinding.inflate(inflater, container, false)
    }

    private fun handleAdReceived(vo: AdsDataVO) {
        binding.contentLayout.visibility = View.VISIBLE

        Glide.with(this)
            .load(vo.img_path)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.img_bottom_ad)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide show the error drawable. No click listener is
                    // attached on this path, so the fallback image does not respond to clicks.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The ad only becomes clickable once its image has loaded
                    binding.ivBottomAd.setOnClickListener { view ->
                        handleAdClick(vo, view)
                    }
                    // Returning false lets Glide put the drawable into ivBottomAd itself.
                    return false
                }
            })
            .into(binding.ivBottomAd)
    }

    private fun handleAdClick(vo: AdsDataVO, view: View) {
        EventTracker.trackEvent("zhwadindexbottom")
        if (isLoggedIn()) {
            // vo.id must be non-null here, since the !! throws otherwise.
            viewModel.uploadUserLog(App.instance.userToken, vo.id!!, vo.position, 3)
        }
        // Routing runs whether or not the log upload happened.
        DeepLinkRouter.route(hostContext, Uri.parse(vo.url))
    }
}
