/*
 * A bottom-anchored dialog for editing the user's nickname. It focuses the input and forces the
 * soft keyboard open, validates the trimmed text on confirm, and submits it through
 * PersonInfoVM.modifyAlias, observing the result with this dialog as lifecycle owner.
 * loadingLiveData is set true before the request and false when a result arrives. On status 1 the
 * alias is stored and an update event is posted; on any other result the server message, if
 * present, is shown. Either way the dialog closes.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogAliasBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.util.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus

class AliasDialog : BaseDialogFragment<DialogAliasBinding>(),
    View.OnClickListener {
    val viewModel by viewModels<PersonInfoVM>()
    override fun initView() {
        binding.apply {
            btnOk.setOnClickListener(this@AliasDialog)
            // Focus is requested here so that the always-visible soft input mode set in initData
            // has a field to type into.
            etAlias.requestFocus()
            etAlias.setFocusable(true)
            etAlias.setFocusableInTouchMode(true)
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    override fun initData() {
        dialog?.window!!.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setWindowAnimations(R.style.DialogAnimationPreview) //设置窗口弹出动画
            dialog?.setCanceledOnTouchOutside(true)
            // Opens the keyboard as soon as the window is shown, without the user tapping the
            // field.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogAliasBinding.inflate(inflater, container, false)

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_ok) {
            val alias = binding.etAlias.text.toString()
            // Trimming makes input such as "   " count as empty, and it keeps surrounding spaces
            // out of the stored alias.
            val aliasContent = alias.trim()
            if (TextUtils.isEmpty(aliasContent)) {
                CommonUtils.showToast("请输入昵称")
                return
            }
            if (AppConfig.containsEmoji(aliasContent)) {
                CommonUtils.showToast("请输入不含表情的昵称")
                return
            }
            // Cleared again in onUpdateAliasResult, which is the only place the loading flag is
            // reset.
            loadingLiveData.value = true
            viewModel.modifyAlias(
                App.instance.userToken,
                1,
                aliasContent
            ).observe(this) {
                onUpdateAliasResult(aliasContent, it)
            }
        }
    }

    /**
     * Only status 1 counts as success. A null response skips both toasts and just dismisses.
     */
    private fun onUpdateAliasResult(alias: String, response: ApiResponse<*>?) {
        loadingLiveData.value = false
        if (response?.status == 1) {
            CommonUtils.showToast("昵称修改成功")
            // The trimmed alias is cached under "user_alias", and listeners of
            // "update_main_person_info" are told to refresh the profile.
            CommonUtils.userConfig.put("user_alias", alias)
            LiveEventBus.get<Boolean>("update_main_person_info")
                .post(true)
            dismiss()
        } else {
            response?.message?.let {
                CommonUtils.showToast(
                    it
                )
            }
            dismiss()
        }
    }
}
