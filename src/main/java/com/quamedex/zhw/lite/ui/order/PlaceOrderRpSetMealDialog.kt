/*
 * Shows a bottom-anchored dialog listing the items of a set meal and offering a buy action.
 * newInstance packs the name and item list into the fragment arguments, and initView reads them
 * back to fill the title and an OrderRPSetMealAdapter. The buy button runs the callback given
 * through withCallback and then dismisses, while the close button and outside taps dismiss without
 * it.
 */
package com.quamedex.zhw.lite.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogOrderRpSetMealBinding
import com.quamedex.zhw.lite.vo.EnvInfoChildVO

class PlaceOrderRpSetMealDialog :
    BaseDialogFragment<DialogOrderRpSetMealBinding>() {

    /**
     * The private setter leaves withCallback as the only way to assign the callback.
     */
    var callback: (() -> Unit)? = null
        private set

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun initView() {
        // 获取之前传递的参数
        val setMealName = arguments?.getString("name")
        // This relies on arguments built by newInstance: if "data" is missing, the cast of null to
        // a non-null ArrayList throws.
        @Suppress("UNCHECKED_CAST")
        val setMealDetail =
            arguments?.getSerializable("data") as ArrayList<EnvInfoChildVO>

        // 设置数据
        setMealName?.let {
            binding.tvSetMealName.text = it
        }

        // 初始化 RecyclerView 和 Adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = OrderRPSetMealAdapter(setMealDetail)

        // 处理点击事件
        binding.ivClose.setOnClickListener { onCancelClick(it) }
        binding.tvBuy.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before the dismiss; with no callback set, buying just closes the
        // dialog.
        callback?.invoke()
        dismissDialog()
    }

    override fun initData() {
        // Stretches the window to full width with content height and pins it to the bottom; this
        // requires the dialog and its window to exist when initData runs.
        dialog?.window!!.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM) // 放在底部展示
            setWindowAnimations(R.style.DialogAnimationPreview)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Returns the same instance so it can be chained, as in newInstance(name, list).withCallback {
     * ... }.
     */
    fun withCallback(callback: () -> Unit): PlaceOrderRpSetMealDialog {
        this.callback = callback
        return this
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOrderRpSetMealBinding {
        return DialogOrderRpSetMealBinding.inflate(inflater, container, false)
    }

    companion object Factory {
        /**
         * 使用静态工厂方法创建实例，传递参数
         */
        fun newInstance(
            setMealName: String?,
            setMealDetail: ArrayList<EnvInfoChildVO>
        ): PlaceOrderRpSetMealDialog {
            val args = Bundle()
            args.putString("name", setMealName)
            args.putSerializable("data", setMealDetail)

            val fragment = PlaceOrderRpSetMealDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
