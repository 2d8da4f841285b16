/*
 * Shows red packets on three tabbed pages, with a MagicIndicator tab strip bound to a ViewPager2.
 * initView builds a CommonNavigator whose tab count and titles come from TABS, then fills the
 * pager from FragmentList. initEvent wires the back button and, when a "sendno" extra is present,
 * asks RedPacketMainVM to push red packets and shows a toast if any arrived. TABS and FragmentList
 * must stay the same length and order, because tab titles are looked up in TABS by pager position.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Context
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.ViewPager2FragmentAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityLeftMenuHbBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.dpToPx
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.spToPx
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.util.MagicIndicatorViewPager2Helper
import com.quamedex.zhw.lite.vo.PushRedPacketVO
import com.quamedex.zhw.lite.widget.TabTitleView
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * @desc：红包列表
 *
 */
class RedPacketActivity : BaseAppCompatActivity<ActivityLeftMenuHbBinding>() {

    /**
     * Scoped to this activity through viewModels, so the same instance is kept across
     * configuration changes.
     */
    val vm by viewModels<RedPacketMainVM>()
    /**
     * Tab titles. Both getCount and offscreenPageLimit use their size, so each new entry needs a
     * matching page in FragmentList.
     */
    val TABS = arrayOf("当前可用", "已使用", "已过期")
    private val sendNo by CommonUtils.lazyStringExtra(this, "sendno")

    override fun initEvent() {

        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })

        // The push request is made only when the extra is non-empty. The observer is tied to this
        // activity's lifecycle.
        if (sendNo.isNotEmpty()) {
            vm.requestPushRedPacket(App.instance().userToken, sendNo).observe(this) {
                showPushResult(it)
            }
        }
    }

    /**
     * A toast appears only if the call succeeded, data is present and hb_list has at least one
     * item. A null hb_list counts as 0 through ?: 0, so it gives no toast. Failures are not
     * reported to the user.
     */
    private fun showPushResult(response: ApiResponse<PushRedPacketVO>) {
        if (response.isSuccess() && response.data != null) {
            if ((response.data?.hb_list?.size ?: 0) > 0) {
                CommonUtils.showToast("成功获取红包，请刷新当前可用红包列表")
            }
        }
    }

    override fun initView() {

        val fragmentList = FragmentList()

        val navigator = CommonNavigator(this)
        // Adjust mode shares the strip's width evenly among the three titles.
        navigator.setAdjustMode(true)
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return TABS.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = dpToPx(3f).toFloat()
                indicator.lineWidth = dpToPx(21f).toFloat()
                indicator.roundRadius = dpToPx(3f).toFloat()
                // MODE_EXACTLY keeps the underline at the fixed 21dp lineWidth instead of the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(getColorRes(R.color.color_df_ff2f2f))
                return indicator
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val titleView = TabTitleView(this@RedPacketActivity)
                titleView.text = TABS[position]
                titleView.textSize = spToPx(14f)
                titleView.setTextColor(getColorRes(R.color.color_df_gray_level1))
                titleView.setClipColor(getColorRes(R.color.color_df_text))
                // A tap on a title only moves the pager. The indicator follows through the binding
                // made at the end of initView.
                titleView.setOnClickListener {
                    binding.viewPager.currentItem = position
                }
                return titleView
            }
        }

        binding.magicIndicator.navigator = navigator
        val adapter = ViewPager2FragmentAdapter(this, fragmentList)
        binding.viewPager.adapter = adapter
        // With three pages and a limit of 3, every page stays alive, so switching tabs does not
        // recreate a list.
        binding.viewPager.offscreenPageLimit = TABS.size

        MagicIndicatorViewPager2Helper.bind(binding.magicIndicator,binding.viewPager)
    }

    override fun getViewBinding(): ActivityLeftMenuHbBinding {
        return ActivityLeftMenuHbBinding.inflate(layoutInflater)
    }

    /**
     * Each construction creates fresh fragment instances. Only the first page gets true, and the
     * string arguments "0", "1" and "2" match the page positions.
     */
    class FragmentList : ArrayList<Fragment>() {
        init {
            // One page per entry of TABS, in the same order
            add(MainRedPacketFragment.newInstance(true, "0"))
            add(MainRedPacketFragment.newInstance(false, "1"))
            add(MainRedPacketFragment.newInstance(false, "2"))
        }
    }
}
