/*
 * Shows a fixed-size, centred dialog that starts an automatic login with the QQAutoLoginVO passed
 * in its arguments and closes itself once the view model reports the login as finished.
 * newInstance stores the object under the "data" key. initData then reads it back, registers the
 * finish observer and only after that starts autoLogin, so a finish signal is not missed. Whatever
 * the result holds, the dialog dismisses; reacting to success or failure is left to other
 * observers of the view model.
 */
package com.quamedex.zhw.lite.ui.order

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogQqAutoLoginBinding
import com.quamedex.zhw.lite.vo.QQAutoLoginVO

class QQAutoLoginDialog : BaseDialogFragment<DialogQqAutoLoginBinding>() {
    override fun getStyleRes(): Int {
        return R.style.popup_dialog_style
    }

    override fun initData() {
        val qqAutoLoginVO = getData()
        getViewModel().getLoginFinished().observe(this, Observer { result ->
            dialog?.dismiss()
        })
        getViewModel().autoLogin(location(), qqAutoLoginVO)
    }

    override fun initWindow() {
        dialog?.window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            // Only a touch outside is disabled here, so the back key can still cancel the dialog.
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogQqAutoLoginBinding {
        return DialogQqAutoLoginBinding.inflate(inflater, container, false)
    }


    /**
     * Creating the dialog without newInstance leaves "data" missing, and the cast to the non-null
     * type then fails.
     */
    private fun getData() = arguments?.getSerializable("data") as QQAutoLoginVO

    /**
     * The view model is scoped to this dialog fragment, so it is created on first access and kept
     * across configuration changes while the dialog lives.
     */
    private val viewModelLazy by lazy { ViewModelProvider(this)[QQAutoLoginVM::class.java]}

    private fun getViewModel() = viewModelLazy

    companion object Factory {
        fun newInstance(qqAutoLoginVO: QQAutoLoginVO): QQAutoLoginDialog {
            return QQAutoLoginDialog().apply {
                arguments = Bundle().apply { putSerializable("data", qqAutoLoginVO) }
            }
        }
    }

}
