/*
 * Bottom-anchored dialog for picking the user's sex from a two-item wheel and saving it through
 * PersonInfoVM. initView fills the list and the adapter, then attaches wheel listeners that keep
 * selectedSex and the item text sizes in step with the current wheel item. initData sizes and
 * positions the window. Tapping OK sends the choice with the user token. On success,
 * handleModifySexResult broadcasts the choice on the "modify_sex" bus and stores it in userConfig.
 * The dialog closes after any response, or on cancel.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseDialogFragment
import com.quamedex.zhw.lite.databinding.DialogSexSelectBinding
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.extras.userConfig
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.widget.wheel.view.OnWheelChangedListener
import com.quamedex.zhw.lite.widget.wheel.view.OnWheelScrollListener
import com.quamedex.zhw.lite.widget.wheel.view.WheelView
import com.quamedex.zhw.lite.widget.picker.adapter.AbstractWheelAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class SexSelectDialog : BaseDialogFragment<DialogSexSelectBinding>(), View.OnClickListener {

    val viewModel: PersonInfoVM by viewModels()
    
    private val sexList = ArrayList<String>()
    lateinit var mSexTextAdapter: SexTextAdapter
    /**
     * Sizes applied by updateTextSizes: 24 for the item matching the current wheel text and 16 for
     * every other item.
     */
    private val selectedTextSize = 24
    private val unselectedTextSize = 16
    /**
     * Starts as the first list entry, so OK submits a value even before the wheel moves; both
     * wheel listeners overwrite it.
     */
    private var selectedSex = "男"

    override fun initView() {
        binding.btnOk.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        
        // 初始化数据
        sexList.add("男")
        sexList.add("女")
        
        // 初始化适配器
        mSexTextAdapter = SexTextAdapter(hostContext, sexList)
        binding.wheelSex.setViewAdapter(mSexTextAdapter)
        
        // 添加滚轮监听器
        binding.wheelSex.addChangingListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                val currentText = mSexTextAdapter.getItemText(wheel.currentItem) as String
                updateTextSizes(currentText, mSexTextAdapter)
                selectedSex = currentText
            }
        })
        
        binding.wheelSex.addScrollingListener(object : OnWheelScrollListener {
            override fun onScrollingFinished(wheel: WheelView) {
                val currentText = mSexTextAdapter.getItemText(wheel.currentItem) as String
                updateTextSizes(currentText, mSexTextAdapter)
                selectedSex = currentText
            }

            override fun onScrollingStarted(wheel: WheelView?) {
            }
        })
    }

    override fun initData() {
        // 设置对话框属性
        val window = dialog?.window!!
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // Together with the layout above, this makes the window full width and content height,
        // pinned to the bottom edge.
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.setWindowAnimations(R.style.DialogAnimationPreview)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_ok -> {
                // 提交性别修改
                val params: HashMap<String, Any> = HashMap()
                params["token"] = App.memoryCacheVO.userToken
                params["type"] = 3
                // Maps the label to a code: "男" sends 1, and anything else (here "女") sends 2;
                // type 3 is a fixed field.
                params["value"] = if (selectedSex == "男") 1 else 2
                loadingLiveData.value = true
                viewModel.modifySexAndBirthday(params).observe(this) { result: ApiResponse<*>? ->
                    handleModifySexResult(result)
                }
            }
            R.id.btn_cancel -> dismiss()
        }
    }
    
    private fun handleModifySexResult(response: ApiResponse<*>?) {
        loadingLiveData.value = false
        val status = response?.status
        // On status 1 the label is posted to "modify_sex" first and then saved under "user_sex".
        if (status != null && status == 1) {
            showToast("性别修改成功")
            // 发送通知到 EventBus
            LiveEventBus.get<String>("modify_sex").post(selectedSex)
            userConfig.put("user_sex", selectedSex)
            dismiss()
        } else {
            // On failure a toast appears only when a message exists, and the dialog closes either
            // way.
            response?.message?.let { showToast(it) }
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSexSelectBinding {
        return DialogSexSelectBinding.inflate(inflater, container, false)
    }

    override fun getDialogStyle(): Int {
        return R.style.popup_dialog_style
    }

    /**
     * Matches by displayed text, so it relies on the labels being unique. With "男" current, that
     * view gets 24 and the "女" view gets 16. Only the views returned by getItemViews are resized.
     */
    fun updateTextSizes(currentItemText: String, adapter: SexTextAdapter) {
        val itemViews = adapter.getItemViews()
        for (view in itemViews) {
            val textView = view as TextView
            if (currentItemText == textView.text.toString()) {
                textView.textSize = selectedTextSize.toFloat()
            } else {
                textView.textSize = unselectedTextSize.toFloat()
            }
        }
    }

    /**
     * 性别适配器
     */
    inner class SexTextAdapter(context: Context, private val items: ArrayList<String>) : AbstractWheelAdapter(context, R.layout.item_sex_value) {

        /**
         * Points the base adapter at the R.id.sex TextView inside item_sex_value, which shows each
         * item's text.
         */
        init {
            // 设置文本视图资源ID
            itemTextResourceId = R.id.sex
        }

        override fun getItemView(position: Int, convertView: View?, parent: ViewGroup?): View? {
            return super.getItemView(position, convertView, parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Indexes the list directly, so any index outside 0..1 throws.
         */
        override fun getItemText(index: Int): CharSequence = items[index]

    }
}
