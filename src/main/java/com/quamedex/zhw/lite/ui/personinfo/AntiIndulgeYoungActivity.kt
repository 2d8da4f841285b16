/*
 * Each resume reloads the youth-mode info for the user's token, and showInfo writes it into the
 * status, button and limit texts, keeping the latest copy in info. The main button acts only once
 * that copy exists. With youth mode on, it opens the password screen to close the mode. Otherwise
 * it opens the screen to enter or set a password, first asking for consent through
 * AntiIndulgeYoungAgreeDialog when the agreement box is unticked. The password screen can also be
 * opened directly in reset mode.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityAntiIndulgeYoungBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.AntiIndulgeYoungInfoVO
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

/**
 * 青少年模式: what youth mode limits (rental hours and times, recharge amounts and times) and
 * whether it is on. Turning it on takes the agreement and a password, turning it off the
 * password; a forgotten password is reset by SMS.
 */
class AntiIndulgeYoungActivity : BaseAppCompatActivity<ActivityAntiIndulgeYoungBinding>(), OnLazyClickListener {

    private val vm by viewModels<AntiIndulgeYoungVM>()
    /**
     * This stays null until the first successful load, and onLazyClick ignores clicks until then.
     */
    private var info: AntiIndulgeYoungInfoVO? = null

    override fun getViewBinding(): ActivityAntiIndulgeYoungBinding =
        ActivityAntiIndulgeYoungBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.btnAntiIndulgeYoung.setOnClickListener(this)
        binding.tvProtocol.setOnClickCallBack {
            WebActivity.start(this, getStringRes(this, R.string.user_anti_indulge_protocol))
        }
        binding.tvChangeOrResetPassword.setOnClickCallBack {
            AntiIndulgeYoungPasswordActivity.start(this, AntiIndulgeYoungPasswordActivity.TYPE_RESET)
        }
    }

    /**
     * Reloaded on every resume, so a switch made on the password screen shows on return.
     */
    override fun onResume() {
        super.onResume()
        // Each resume adds a new observer on a fresh request; a failure toasts the message and
        // keeps whatever was shown before.
        vm.requestInfo(App.instance.userToken).observe(this) {
            if (it.isSuccess) {
                it.data?.let { vo -> showInfo(vo) }
            } else {
                CommonUtils.showToast(it.message)
            }
        }
    }

    private fun showInfo(vo: AntiIndulgeYoungInfoVO) {
        info = vo
        val isOpen = vo.young_open_status == 1
        binding.tvAntiIndulgeYoung.text = if (isOpen) "青少年模式已开启" else "青少年模式未开启"
        binding.btnAntiIndulgeYoung.text = if (isOpen) "关闭青少年模式" else "开启青少年模式"
        // The agreement row at the bottom is shown only while youth mode is off, because only
        // turning the mode on reads its checkbox.
        binding.llBottom.visibility = if (isOpen) View.GONE else View.VISIBLE
        // young_mm_status 1 means a password already exists, so only then is changing or resetting
        // it offered.
        binding.tvChangeOrResetPassword.visibility = if (vo.young_mm_status == 1) View.VISIBLE else View.GONE
        // Either limit block may be absent; in that case its texts keep their previous values.
        vo.orderLayerArr?.let {
            binding.tvOrderHourDay.text = "工作日每日可租号${it.dingdan_hour_day}小时"
            binding.tvOrderHourHoliday.text = "节假日每日可租号${it.dingdan_hour_holiday}小时"
            binding.tvOrderDailyTimeRange.text = "每日${clock(it.dingdan_time_day_begin)}-${clock(it.dingdan_time_day_end)}可下单"
        }
        vo.rechargeLayerArr?.let {
            binding.tvRechargeLimitMoneyEvery.text = "单次充值不超过${it.recharge_limit_money_every}元"
            binding.tvRechargeLimitMoneyMonth.text = "每月充值不超过${it.recharge_limit_money_month}元"
            binding.tvDailyRechargeTimeRange.text = "每日${clock(it.start_time)}-${clock(it.end_time)}可充值"
        }
    }

    // The server sends the times in seconds.
    private fun clock(seconds: Long) = TimeUtils.format(seconds * 1000, TimeUtils.defaultPattern())

    override fun onLazyClick(v: View?) {
        val vo = info ?: return
        if (v?.id != R.id.btn_anti_indulge_young) return
        // A password already set only has to be entered; otherwise it is set (and confirmed) now.
        val openType = if (vo.young_mm_status == 1) AntiIndulgeYoungPasswordActivity.TYPE_OPEN else AntiIndulgeYoungPasswordActivity.TYPE_SET
        when {
            vo.young_open_status == 1 -> AntiIndulgeYoungPasswordActivity.start(this, AntiIndulgeYoungPasswordActivity.TYPE_CLOSE)
            // When the box is already ticked, the consent dialog is skipped.
            binding.cbProtocol.isChecked -> AntiIndulgeYoungPasswordActivity.start(this, openType)
            else -> AntiIndulgeYoungAgreeDialog().apply {
                // Agreeing ticks the box, so a later click goes straight to the password screen.
                setCallback {
                    binding.cbProtocol.isChecked = true
                    AntiIndulgeYoungPasswordActivity.start(this@AntiIndulgeYoungActivity, openType)
                }
            }.showDialog(supportFragmentManager)
        }
    }
}
