/*
 * Shows a list of red-package beans passed in through the fragment arguments. newInstance stores
 * the list under "list". initView hooks up the use button and calls loadRedPackageList, which sets
 * each bean's hb_rule from its rent_fee, sorts with RedPackageComparator and hands the result to a
 * RecyclerView adapter. The only click handled dismisses the dialog.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.RedPackageAdapter
import com.quamedex.zhw.lite.util.DisplayUtil
import com.quamedex.zhw.lite.vo.RedPackageBean
import com.quamedex.zhw.lite.widget.SmartDecoration
import com.quamedex.zhw.lite.databinding.DialogRedPackageBinding

class RedPackageDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Binds the current root view on every access, so it works only between view creation and view
     * destruction.
     */
    private val binding get() = DialogRedPackageBinding.bind(requireView())


    companion object RedPackageDialogFactory {
        fun newInstance(list: ArrayList<RedPackageBean>): RedPackageDialog {
            val bundle = Bundle().also {
                // The key must match the one read back in loadRedPackageList.
                it.putSerializable("list", list)
            }
            return RedPackageDialog().also {
                it.arguments = bundle
            }
        }
    }

    private fun loadRedPackageList() {
        val list =
            (arguments?.getSerializable("list") as ArrayList<RedPackageBean>)
                .filter {
                    // 租金为 0 的红包规则记为 1，否则记为 2
                    if (it.rent_fee == 0) {
                        // Sets the rule on the bean objects themselves, e.g. rent_fee 0 gives rule
                        // 1 and rent_fee 15 gives rule 2, so free packages sort ahead of paid
                        // ones.
                        it.hb_rule = 1
                    } else {
                        it.hb_rule = 2
                    }
                    it.hb_rule == it.hb_rule
                }
                .sortedWith(RedPackageComparator)
                .toMutableList()
        binding.rvRedPackage.layoutManager = LinearLayoutManager(getAppContext())
        val redPackageAdapter = RedPackageAdapter(ArrayList(list))
        binding.rvRedPackage.addItemDecoration(SmartDecoration(DisplayUtil.dp2px(10f)))
        binding.rvRedPackage.adapter = redPackageAdapter
    }

    override fun initView() {
        binding.tvUseRedPackage.setOnClickListener(this)
        loadRedPackageList()
    }

    override fun setupWindow() {
        dialog!!.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_red_package
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    /**
     * Only the use button registers this listener, so every click closes the dialog.
     */
    override fun onClick(v: View?) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
