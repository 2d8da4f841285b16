/*
 * A screen that displays the limits carried by an AntiIndulgeInfoVO passed as the serializable
 * "data" extra. initView fills user, order and recharge rows from their sub-objects. A row is
 * hidden when its string is empty, its number is negative, or its time range is not positive.
 * initEvent wires back navigation and shows the collapsing toolbar's scrim only when it is fully
 * collapsed. setupStatusBarPadding pushes the title bar below the status bar.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.view.View
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityAntiIndulgeDetailBinding
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDimenPixelOffset
import com.quamedex.zhw.lite.extras.getStatusBarHeight
import com.quamedex.zhw.lite.util.StatusBarUtil
import com.quamedex.zhw.lite.util.TimeUtils
import com.quamedex.zhw.lite.vo.AntiIndulgeInfoVO
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class AntiIndulgeDetailActivity : BaseAppCompatActivity<ActivityAntiIndulgeDetailBinding>() {
    /**
     * The extra is read on first access. If it is absent, info is null and every row keeps its
     * layout default; a value of another type would throw ClassCastException.
     */
    private val info by lazy {
        intent.getSerializableExtra("data") as AntiIndulgeInfoVO?
    }

    override fun getViewBinding(): ActivityAntiIndulgeDetailBinding {
        return ActivityAntiIndulgeDetailBinding.inflate(layoutInflater)
    }

    override fun applyStatusBar(isDark: Boolean, hasBottomBar: Boolean, bottomBarColor: Int) {
        // Ignores the incoming flags and always passes true for both, keeping only the caller's
        // bottom bar colour.
        super.applyStatusBar(true, true, bottomBarColor)
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }

        })
        // The scrim appears only at full collapse. With totalScrollRange 300, an offset of -300
        // sets the colour, while -150 or 0 clears it.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                binding.collapsingToolbar.contentScrim = null
            } else {
                val scrollRange = appBarLayout.totalScrollRange
                if (abs(verticalOffset) >= scrollRange) {
                    binding.collapsingToolbar.setContentScrimColor(getColorRes(this, R.color.color_df_white))
                } else {
                    binding.collapsingToolbar.contentScrim = null
                }
            }
        })
    }


    override fun initView() {
        setupStatusBarPadding()
        // A null userInfo leaves these rows untouched rather than hiding them.
        info?.userInfo?.let { bean ->
            if (bean.rname.isNullOrEmpty()) {
                binding.llUserName.visibility = View.GONE
            } else {
                binding.tvUserName.text = bean.rname
            }
            // Unlike the hour and money rows, an age of 0 hides its row, because the test here is
            // strictly positive.
            if (bean.age > 0) {
                binding.tvUserAge.text = "${bean.age}岁"
            } else {
                binding.llAge.visibility = View.GONE
            }
            if (bean.authnamestatus.isNullOrEmpty()) {
                binding.llFactName.visibility = View.GONE
            } else {
                binding.tvIsFact.text = bean.authnamestatus
            }
        }
        info?.orderData?.let { bean ->
            if (bean.dingdan_hour_day >= 0) {
                binding.tvDayHourLimit.text = "${bean.dingdan_hour_day}时"
            } else {
                binding.llDayHourLimit.visibility = View.GONE
            }
            // Both ends must be positive. Each is multiplied by 1000 before TimeUtils.format, and
            // the two are joined with "-".
            if (bean.rent_time_day_begin > 0 && bean.rent_time_day_end > 0) {
                val beginTime =
                    TimeUtils.format(
                        bean.rent_time_day_begin * 1000,
                        TimeUtils.defaultPattern()
                    )
                val endTime =
                    TimeUtils.format(
                        bean.rent_time_day_end * 1000,
                        TimeUtils.defaultPattern()
                    )
                binding.tvOrderTimeLimit.text = "$beginTime-$endTime"
            } else {
                binding.llOrderTimeLimit.visibility = View.GONE
            }
            if (bean.orderLessH >= 0) {
                binding.tvSurplusHour.text = "${bean.orderLessH}时"
            } else {
                binding.llSurplusHour.visibility = View.GONE
            }
        }
        // The money rows follow the same rule: 0 shows "0元" and a negative value hides the row.
        info?.rechargeData?.let { bean ->
            if (bean.moneyDay >= 0) {
                binding.tvRechargeOnceLimit.text = "${bean.moneyDay}元"
            } else {
                binding.llRechargeOnceLimit.visibility = View.GONE
            }
            if (bean.moneyMonth >= 0) {
                binding.tvRechargeMonthLimit.text = "${bean.moneyMonth}元"
            } else {
                binding.llRechargeMonthLimit.visibility = View.GONE
            }
            // Same range rule as the order time: if either bound is 0 or less, the whole row is
            // hidden.
            if (bean.start_time > 0 && bean.end_time > 0) {
                val beginTime =
                    TimeUtils.format(
                        bean.start_time * 1000,
                        TimeUtils.defaultPattern()
                    )
                val endTime =
                    TimeUtils.format(
                        bean.end_time * 1000,
                        TimeUtils.defaultPattern()
                    )
                binding.tvRechargeTimeLimit.text = "$beginTime-$endTime"
            } else {
                binding.llRechargeTimeLimit.visibility = View.GONE
            }
            if (bean.moneyMonthLess >= 0) {
                binding.tvSurplusRecharge.text = "${bean.moneyMonthLess}元"
            } else {
                binding.llSurplusRecharge.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the title bar's top padding to the status bar height plus R.dimen.dp10.
     */
    private fun setupStatusBarPadding() {
        var statusBarHeight = getStatusBarHeight()
        // The scale is truncated to a whole number before multiplying. A height of 60 stays 60 at
        // scale 1.5 and becomes 120 at scale 2.0. A scale below 1 gives 0, which the fallback
        // below then replaces.
        if (StatusBarUtil.shouldScale(this)) {
            statusBarHeight *= StatusBarUtil.getScale(this).toInt()
        }
        // Covers a height of 0 or less, from either the lookup or the scaling, by using the
        // R.dimen.status_bar_height resource instead.
        if (statusBarHeight <= 0) {
            statusBarHeight = getDimenPixelOffset(
                this,
                R.dimen.status_bar_height
            )
        }
        binding.titleBar.setPadding(
            0,
            statusBarHeight + getDimenPixelOffset(
                this,
                R.dimen.dp10
            ),
            0,
            0
        )
    }
}
