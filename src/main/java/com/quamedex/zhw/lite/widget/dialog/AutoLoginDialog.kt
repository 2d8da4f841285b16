/*
 * Runs an automatic login for a game through OrderDetailVM and closes itself as soon as that login
 * reports a result. newInstance stores the unlock code and game info in the fragment arguments
 * under "code" and "gameInfo". initView reads them back, starts observing the view model's result,
 * and then calls autoLogin. Touching outside does not close the dialog, so only the login result
 * dismisses it.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.ui.order.OrderDetailVM
import com.quamedex.zhw.lite.vo.GameInfoVO

class AutoLoginDialog : BaseDialogFragment() {

    /**
     * Scoped to this fragment by ViewModelProvider(this), so the view model lives as long as the
     * dialog. It is created lazily on first use in initView.
     */
    private val vm by lazy { ViewModelProvider(this).get(OrderDetailVM::class.java) }

    companion object {
        fun newInstance(unlockCode: String, gameInfoVO: GameInfoVO): AutoLoginDialog {
            val args = Bundle()
            args.putString("code", unlockCode)
            args.putSerializable("gameInfo", gameInfoVO)

            val fragment = AutoLoginDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {

        // Both arguments must have been set through newInstance. The non-null cast here and the !!
        // on the unlock code throw if either is missing.
        val gameInfoVO = arguments?.getSerializable("gameInfo") as GameInfoVO
        val unlockCode = arguments?.getString("code")

        // Close the dialog as soon as the auto login reports back
        vm.autoLoginResult().observe(this, Observer<Boolean> {
            // The Boolean result is ignored, so success and failure both close the dialog.
            dialog?.dismiss()
        })
        vm.autoLogin(getAppContext(), gameInfoVO, unlockCode!!)
    }

    override fun setupWindow() {
        val window = dialog!!.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getLayoutId(): Int = R.layout.dialog_auto_login

    override fun getThemeId(): Int = R.style.TipDialog

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
