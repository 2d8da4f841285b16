/*
 * Shows a bottom-anchored wheel picker of recall reasons taken from the serialized list passed to
 * newInstance. ReasonAdapter supplies each item's name to the WheelView. The change listener keeps
 * selectedText and selectedIndex in step with the wheel and enlarges the centred row's text. The
 * OK button hands both values to reasonListener, dismisses and logs a statistics event with the
 * chosen text. If setOnReasonListener was not called before OK is tapped, the tap does nothing.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mobstat.StatService
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.stat.AnalyticsEvents
import com.quamedex.zhw.lite.vo.OrderTsTypeListVO
import com.quamedex.zhw.lite.widget.picker.adapter.AbstractWheelTextAdapter
import com.quamedex.zhw.lite.widget.wheel.view.OnWheelChangedListener
import com.quamedex.zhw.lite.widget.wheel.view.OnWheelScrollListener
import com.quamedex.zhw.lite.widget.wheel.view.WheelView
import android.view.LayoutInflater
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogWheelOrderRecallBinding

/**
 * 撤回订单提示框
 */
class OrderRecallDialog : BaseDialogFragment<DialogWheelOrderRecallBinding>() {

    companion object {
        /**
         * The list is read back under "data" in initView, where the name at index 0 is read right
         * away, so an empty list throws there.
         */
        fun newInstance(list: ArrayList<OrderTsTypeListVO>): OrderRecallDialog {
            val data = Bundle()
            data.putSerializable("data", list)
            val dialog = OrderRecallDialog()
            dialog.arguments = data
            return dialog

        }
    }

    /**
     * This stays null until setOnReasonListener is called; while it is null the OK button neither
     * reports nor dismisses.
     */
    internal var reasonListener: OnReasonListener? = null
    internal var selectedText: String? = null
    /**
     * This sets the wheel's starting row and is overwritten with the new index on every wheel
     * change.
     */
    internal var selectedIndex = 0
    /**
     * TextView.setTextSize with a float uses sp, so the centred row shows at 16sp and the other
     * rows at 14sp.
     */
    private val selectedTextSize = 16
    private val normalTextSize = 14
    internal lateinit var mReasonAdapter: ReasonAdapter

    fun setOnReasonListener(onReasonListener: OnReasonListener) {
        reasonListener = onReasonListener
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogWheelOrderRecallBinding.inflate(inflater, container, false)

    /**
     * Pins the window to the bottom at full width and content height, applies the enter and exit
     * animation style and lets an outside touch cancel the dialog.
     */
    override fun initData() {
        val window = dialog!!.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.setWindowAnimations(R.style.DialogAnimationPreview)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Adapts the reason list for the wheel: each row inflates item_birthday_value and writes its
     * text into tempValue, which is set in init; getItemText asserts itemName is non-null, so a
     * null name throws.
     */
    inner class ReasonAdapter(
        context: Context,
        private val list: ArrayList<OrderTsTypeListVO>,
        currentIndex: Int,
        selectedSize: Int,
        normalSize: Int
    ) :
        AbstractWheelTextAdapter(context, R.layout.item_birthday_value, 0, currentIndex, selectedSize, normalSize) {


        init {
            itemTextResourceId = R.id.tempValue
        }

        override fun getItemView(index: Int, convertView: View?, parent: ViewGroup?): View? {
            return super.getItemView(index, convertView, parent)
        }

        override fun getItemCount(): Int {
            return list.size

        }

        override fun getItemText(index: Int): CharSequence? {
            return list[index].itemName!!
        }

    }

    override fun initView() {

        // 设置适配器
        mReasonAdapter =
            ReasonAdapter(
                mContext,
                (arguments?.getSerializable("data") as ArrayList<OrderTsTypeListVO>),
                selectedIndex,
                selectedTextSize,
                normalTextSize
            )
        // The wheel shows five rows at once.
        requireView().findViewById<WheelView>(R.id.wv_reason).visibleItems = 5

        requireView().findViewById<WheelView>(R.id.wv_reason).viewAdapter = mReasonAdapter
        // The adapter is attached before the current item is set, so the position refers to rows
        // that already exist.
        requireView().findViewById<WheelView>(R.id.wv_reason).currentItem = selectedIndex

        // The starting text is read once here so that OK reports a reason even if the wheel is
        // never moved.
        selectedText = mReasonAdapter
            .getItemText(selectedIndex) as String
        requireView().findViewById<WheelView>(R.id.wv_reason).addChangingListener(object :
            OnWheelChangedListener {
            // The text is taken from the wheel's current item and the index from newValue, and
            // both are stored for the OK button.
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
                val currentItemText =
                    mReasonAdapter.getItemText(wheel!!.currentItem) as String
                selectedText = currentItemText
                updateTextSizes(currentItemText, mReasonAdapter)
                this@OrderRecallDialog.selectedIndex = newValue

            }

        })



        requireView().findViewById<WheelView>(R.id.wv_reason).addScrollingListener(object :
            OnWheelScrollListener {
            override fun onScrollingStarted(wheel: WheelView) {
            }

            // When scrolling stops, the sizes are applied again using the item the wheel has
            // settled on.
            override fun onScrollingFinished(wheel: WheelView) {
                val currentItemText =
                    mReasonAdapter.getItemText(wheel.currentItem) as String
                updateTextSizes(currentItemText, mReasonAdapter)
            }

        })

        // 设置取消按钮

        requireView().findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            if (dialog?.isShowing!!) {
                dismiss()
            }

        }

        // 设置确定按钮

        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            // The order is: report the index and text, close the dialog, then log the event with
            // the selected text as its label.
            if (reasonListener != null) {
                reasonListener!!.onReasonSelected(this@OrderRecallDialog.selectedIndex, selectedText)
                dismiss()
                StatService.onEvent(
                    context,
                    AnalyticsEvents.events.recallConfirm(),
                    selectedText
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Reason listener interface
     */
    interface OnReasonListener {
        fun onReasonSelected(index: Int, text: String?)
    }

    /**
     * Rows are matched by text, not by position, so with rows "A", "B", "A" and "A" centred, both
     * "A" rows get 16sp. Every item view is cast to TextView.
     */
    fun updateTextSizes(currentItemText: String, adapter: ReasonAdapter) {
        val views = adapter.itemViews
        for (i in views.indices) {
            val tv = views[i] as TextView
            if (currentItemText == tv.text.toString()) {
                tv.textSize = selectedTextSize.toFloat()
            } else {
                tv.textSize = normalTextSize.toFloat()
            }
        }
    }
}
