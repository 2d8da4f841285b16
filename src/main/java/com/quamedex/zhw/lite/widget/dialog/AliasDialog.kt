/*
 * Shows a bottom-anchored dialog for entering a new alias. On confirm, the text is trimmed and
 * empty or emoji input is rejected; otherwise it goes to PersonInfoVM.changeUserInfo with the
 * cached token and field code 1. The dialog itself observes the returned LiveData, and
 * loadingState stays true until a result arrives. A status of 1 caches the alias under
 * "user_alias" and posts true on "update_main_person_info". Any other result shows the message, if
 * one exists, and both paths dismiss.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.l.ApkInstaller
import com.quamedex.zhw.lite.ui.personinfo.PersonInfoVM
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 个人信息 -- 昵称
 */
class AliasDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * ViewModelInitializer is the lazy initializer, so the view model is created on first access
     * and scoped to this dialog fragment.
     */
    val vm: PersonInfoVM by lazy(ViewModelInitializer(this))

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    override fun getLayoutId(): Int = R.layout.dialog_alias
    override fun initView() {
        requireView().findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.et_alias).requestFocus()
        requireView().findViewById<AppCompatEditText>(R.id.et_alias).isFocusable = true
        requireView().findViewById<AppCompatEditText>(R.id.et_alias).isFocusableInTouchMode = true
    }


    override fun setupWindow(){
        // The non-null assertion throws if no dialog or window exists yet, so this must run after
        // the dialog is created.
        dialog?.window!!.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            it.setWindowAnimations(R.style.DialogAnimationPreview)
            dialog?.setCanceledOnTouchOutside(true)
            // Opens the keyboard when the dialog shows, which pairs with the focus requested on
            // et_alias in initView.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_ok) {
            val text :String = requireView().findViewById<AppCompatEditText>(R.id.et_alias).text.toString().trim()
            if (TextUtils.isEmpty(text)) {
                showToast("请输入昵称")
                return
            }
            if (ApkInstaller.containsEmoji(text)) {
                showToast("请输入不含表情的昵称")
                return
            }
            loadingState.value = true
            vm.changeUserInfo(userCache.getAs("user_token", "") as String, 1, text)
                .observe(this) {
                    loadingState.value = false
                    if (it?.status == 1) {
                        showToast("昵称修改成功")
                        userCache.put("user_alias", text)
                        LiveEventBus.get<Boolean>("update_main_person_info").post(true)
                        dismiss()
                    } else {
                        it?.message?.let { it1 -> showToast(it1) }
                        dismiss()
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
