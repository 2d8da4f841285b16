/*
 * Shows the place-order flow as a bottom sheet in a transparent window pinned to the bottom of the
 * screen. It hosts an order fragment and a recharge fragment side by side and toggles their
 * visibility when LiveEventBus events arrive. initView feeds the intent extras into the
 * activity-scoped PlaceOrderVM and adds each fragment only if its container is empty. The sheet
 * opens expanded and finishes the activity when released less than half open; finish plays a
 * slide-out animation.
 */
package com.quamedex.zhw.lite.ui.order

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.DialogPlaceOrderBinding
import com.quamedex.zhw.lite.report.OrderEventReporter
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.vo.OrderSuccessVO
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.quamedex.zhw.lite.vo.SearchRecordVO
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus

class PlaceOrderDialogActivity : BaseAppCompatActivity<DialogPlaceOrderBinding>() {
    /**
     * Each extra is read lazily on first access, so it always comes from the intent that started
     * the activity.
     */
    private val orderId: String by CommonUtils.lazyStringExtra(this, "OrderId")
    private val pageFrom: String by CommonUtils.lazyStringExtra(this, "PageFrom")
    /**
     * Null when the extra is absent, but initView dereferences it with !!, so callers must always
     * supply RenterDetailVO.
     */
    private val renterDetail: RenterDetailVO? by lazy {
        intent.getSerializableExtra("RenterDetailVO") as RenterDetailVO?
    }
    private val searchRecord: SearchRecordVO? by lazy {
        intent.getSerializableExtra("searchRecord") as SearchRecordVO?
    }
    private val diamondId: Int by CommonUtils.lazyIntExtra(this, "diamondId")

    /**
     * Scoped to this activity's ViewModelStore, so it survives configuration changes while the
     * activity is alive.
     */
    val vm: PlaceOrderVM by viewModels()

    private fun showOrderViews(show: Boolean) {
        binding.orderFragment.isVisible = true
        binding.rechargeFragment.isVisible = false
    }

    /**
     * Switches to the recharge fragment, then forwards the order result on a separate bus key for
     * observers of that key.
     */
    private fun showRechargeViews(data: OrderSuccessVO) {
        binding.orderFragment.isVisible = false
        binding.rechargeFragment.isVisible = true
        LiveEventBus.get<OrderSuccessVO>("place_order_recharge_ui_change")
            .post(data)
    }

    override fun finish() {
        super.finish()
        // Sets anim_popup_out as the exit transition; the call has to come right after
        // super.finish to affect that transition.
        overridePendingTransition(-1, R.anim.anim_popup_out)
    }

    /**
     * Both observers are bound to this activity's lifecycle, so events reach them only while it is
     * active, and they are removed when it is destroyed.
     */
    override fun initEvent() {
        LiveEventBus
            .get("place_order_ui_order", Boolean::class.java)
            .observe(this) {
                showOrderViews(it)
            }
        LiveEventBus
            .get("place_order_ui_recharge", OrderSuccessVO::class.java)
            .observe(this) {
                showRechargeViews(it)
            }
    }

    override fun initView() {
        OrderEventReporter.report(pageFrom)
        // Throws NullPointerException if the RenterDetailVO extra is missing; searchRecord is
        // passed through even when it is null.
        vm.initialize(orderId, pageFrom, diamondId, renterDetail!!, searchRecord)
        // Adds the fragment only when the container is empty, so after recreation the restored
        // fragment is reused rather than duplicated.
        if (supportFragmentManager.findFragmentById(R.id.fragment_place_order) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_place_order, PlaceOrderFragment::class.java, null)
                .commit()
        }
        if (supportFragmentManager.findFragmentById(R.id.fragment_place_order_recharge) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_place_order_recharge, PlaceOrderRechargeFragment::class.java, null)
                .commit()
        }

        // No peek height plus skipCollapsed means the sheet is either fully open or closing, with
        // no collapsed resting height.
        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            peekHeight = 0
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Offset runs from 0 at the collapsed point to 1 when fully expanded, so a value
                // below 0.5 means less than half open.
                private var lastOffset = 0f
                override fun onSlide(bottomsheet: View, offset: Float) {
                    lastOffset = offset
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // 非拖动状态下，展开不足一半则关闭，否则恢复展开
                    if (newState != BottomSheetBehavior.STATE_DRAGGING) {
                        // Example: released at offset 0.3, so 0.3 < 0.5 and the activity finishes;
                        // released at 0.7, the sheet is sent back to EXPANDED.
                        if (lastOffset < 0.5f) finish() else behavior.state =
                            BottomSheetBehavior.STATE_EXPANDED
                        return
                    }
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        finish()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        // A transparent background lets only the sheet's own layout show, sized to full width and
        // content height at the bottom.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, the first one included, passing this activity to the view model.
        vm.resumePlaceOrderAutoSkip(this@PlaceOrderDialogActivity)
    }

    override fun getViewBinding(): DialogPlaceOrderBinding {
        return DialogPlaceOrderBinding.inflate(layoutInflater)
    }
}
