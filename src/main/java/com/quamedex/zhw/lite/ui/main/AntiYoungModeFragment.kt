/*
 * Shows or hides a banner about youth-mode and anti-indulgence limits. Status is requested through
 * AntiYoungModeVM with App.instance().userToken at view setup when logged in, and again on each
 * inti_indulge_switch event or login_state of true. The response sets the banner text and what its
 * detail link opens, and a failure or a logout hides the banner.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseFragment
import com.quamedex.zhw.lite.databinding.FragmentAntiYongModeBinding
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.personinfo.AntiIndulgeDetailDialog
import com.quamedex.zhw.lite.ui.personinfo.AntiIndulgeYoungActivity
import com.quamedex.zhw.lite.vo.AntiYoungVO
import com.jeremyliao.liveeventbus.LiveEventBus

class AntiYoungModeFragment : BaseFragment<FragmentAntiYongModeBinding>() {
    val viewModel by viewModels<AntiYoungModeVM>()

    override fun initView() {
        // Both bus observers follow this fragment's lifecycle and are registered before the login
        // check, so a later login still reaches them.
        LiveEventBus.get("inti_indulge_switch", Boolean::class.java).observe(this) {
            onIndulgeSwitchChanged(it)
        }
        LiveEventBus.get("login_state", Boolean::class.java).observe(this) {
            onLoginStateChanged(it)
        }
        // When logged out, no request is made now; a later login_state of true triggers the first
        // one.
        if (isLoggedIn().not()) return
        requestAntiYoungStatus()
    }

    private fun onLoginStateChanged(loginState: Boolean) {
        if (loginState) {
            requestAntiYoungStatus()
        } else {
            binding.contentLayout.visibility = View.GONE
        }
    }

    private fun onIndulgeSwitchChanged(enabled: Boolean) {
        requestAntiYoungStatus()
    }

    /**
     * Each call registers a new observer on the LiveData that checkAntiIndulge returns, bound to
     * this fragment's lifecycle.
     */
    fun requestAntiYoungStatus() {
        viewModel.checkAntiIndulge(App.instance().userToken)
            .observe(this) {
                applyAntiYoungStatus(it)
            }
    }

    private fun applyAntiYoungStatus(response: ApiResponse<AntiYoungVO>) {
        if (response.isSuccess().not()) {
            binding.contentLayout.visibility = View.GONE
            return
        }
        val vo = response.data
        // A null data body falls into the else branch, so the banner still shows with the
        // anti-indulgence text and the detail dialog; only youngStatus equal to 1 links to the
        // youth-mode screen.
        if (vo?.youngStatus == 1) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.tvAntiYoung.text = "已开启青少年模式，已为您隐藏不可租账号"
            binding.tvAntiYoungDetail.setOnClickListener {
                openYoungModeActivity(it)
            }
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.tvAntiYoung.text = "受未成年防沉迷限制，已为您隐藏不可租账号"
            binding.tvAntiYoungDetail.setOnClickListener {
                showDetailDialog(it)
            }
        }
    }

    private fun openYoungModeActivity(view: View) {
        startActivity(Intent(hostContext, AntiIndulgeYoungActivity::class.java))
    }

    private fun showDetailDialog(view: View) {
        AntiIndulgeDetailDialog.newInstance().showDialog(requireActivity().supportFragmentManager)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAntiYongModeBinding {
        return FragmentAntiYongModeBinding.inflate(inflater, container, false)
    }
}
