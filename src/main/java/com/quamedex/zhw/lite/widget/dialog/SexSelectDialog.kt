/*
 * Shows a bottom-anchored dialog where the user picks one of two sex options on a wheel and saves
 * the choice to the server. initView fills sexOptions and binds it to the wheel through
 * SexTextAdapter. Both wheel listeners enlarge the centred row's text and record it in
 * selectedSex. On confirm, onClick maps selectedSex to 1 or 2 and sends it through
 * vm.updatePerson. On success the new value is posted on the "modify_sex" event bus and stored in
 * userCache.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.personinfo.PersonInfoVM
import com.quamedex.zhw.lite.widget.picker.adapters.AbstractWheelTextAdapter
import com.quamedex.zhw.lite.widget.wheel.view.OnWheelChangedListener
import com.quamedex.zhw.lite.widget.wheel.view.OnWheelScrollListener
import com.quamedex.zhw.lite.widget.wheel.view.WheelView
import com.jeremyliao.liveeventbus.LiveEventBus

class SexSelectDialog  : BaseDialogFragment(),View.OnClickListener{
    /**
     * Created lazily on first access, scoped to this fragment.
     */
    val vm by lazy { ViewModelProvider(this).get(PersonInfoVM::class.java) }
    /**
     * List order sets the wheel index: index 0 is "男" and index 1 is "女".
     */
    private val sexOptions = ArrayList<String>()
    lateinit var mSexTextAdapter:SexTextAdapter
    /**
     * Applied through the textSize setter, so these are sp values.
     */
    private val selectedTextSize = 24
    private val unselectedTextSize = 14
    /**
     * Matches wheel index 0, so confirming without scrolling submits value 1.
     */
    private var selectedSex = "男"
    override fun getLayoutId(): Int {
        return R.layout.dialog_sex_select
    }

    override fun getThemeId(): Int {
        return R.style.popup_dialog_style
    }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.btn_ok).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btn_cancel).setOnClickListener(this)
        sexOptions.add("男")
        sexOptions.add("女")
        mSexTextAdapter = SexTextAdapter(appContext,sexOptions)
        requireView().findViewById<WheelView>(R.id.wv_sex).viewAdapter = mSexTextAdapter
        // Reads wheel.currentItem instead of newValue, then re-highlights the rows and records the
        // text as the current choice.
        requireView().findViewById<WheelView>(R.id.wv_sex).addChangingListener(object :OnWheelChangedListener{
            override fun onChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
                val currentItem =  wheel.currentItem
                val currentItemText =
                    mSexTextAdapter.getItemText(currentItem) as String
                highlightSelectedItem(currentItemText, mSexTextAdapter)
                selectedSex = currentItemText
            }

        })
        requireView().findViewById<WheelView>(R.id.wv_sex).addScrollingListener(object :OnWheelScrollListener{
            override fun onScrollingStarted(view: WheelView) {
            }

            // Repeats the same update once a scroll or fling stops, so the highlight and
            // selectedSex end on the settled item.
            override fun onScrollingFinished(wheel: WheelView) {
                val currentItem =  wheel.currentItem
                val currentItemText =
                    mSexTextAdapter.getItemText(currentItem) as String
                highlightSelectedItem(currentItemText, mSexTextAdapter)
                selectedSex = currentItemText
            }

        })
    }

    override fun setupWindow() {
        // Throws if the dialog or its window does not exist yet.
        val win = dialog!!.window!!
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        win.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        win.setWindowAnimations(R.style.DialogAnimationPreview)
        dialog?.setCanceledOnTouchOutside(true)
    }
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_ok->{
                val params = HashMap<String,Any>()
                // Falls back to an empty token when no "user_token" is cached.
                val token = userCache.getVal("user_token", "") as String
                params.put("token",token)
                params.put("type",3)
                // 1 = male, 2 = female
                val value = if("男" == selectedSex){
                    1
                }else{
                    2
                }
                params.put("value",value)
                // Set before the request and cleared in the observer on both outcomes.
                loadingState.value = true
                vm.updatePerson(params).observe(this, Observer<ApiResponse<Any>> {
                    loadingState.value = false
                    // Any status other than 1 counts as failure: the server message is shown and
                    // the cache is left unchanged.
                    if(it?.status != 1){
                        showToast(it.message.toString())
                        dismiss()
                    }else{
                        showToast("性别修改成功")
                        // Subscribers to "modify_sex" receive the display text, not the numeric
                        // value.
                        LiveEventBus.get<String>("modify_sex").post(selectedSex)
                        userCache.put("user_sex",selectedSex)
                        dismiss()
                    }
                })
            }
            R.id.btn_cancel->{
                dismiss()
            }
        }
    }

    /**
     * Wheel adapter over a list of strings; each row inflates item_sex_value and shows its text in
     * R.id.sex.
     */
    inner class SexTextAdapter(context: Context, private val items:ArrayList<String>): AbstractWheelTextAdapter(context, R.layout.item_sex_value) {
        override fun getView2(index: Int, cachedView: View?, parent: ViewGroup?): View {
            return super.getView2(index, cachedView, parent)
        }
        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemText(index: Int): CharSequence? {
            // Appending an empty string returns the item as a String.
            return items[index]+""
        }

        init {
            setItemTextResource(R.id.sex)
        }
    }

    /**
     * Sets every cached row view to 24 if its text equals currentItemText, otherwise to 14; for
     * example, choosing "女" gives that row 24 and the "男" row 14. Each cached view is cast to
     * TextView, so the item layout must produce TextViews.
     */
    fun highlightSelectedItem(currentItemText: String, adapter: SexTextAdapter) {
        val cache = adapter.getCachedViews()
        val count = cache.size
        var j = 0
        while (j < count) {
            val curView =
                cache[j] as TextView
            if (currentItemText == curView.text.toString()) {
                curView.textSize =
                    selectedTextSize.toFloat()
            } else {
                curView.textSize =
                    unselectedTextSize.toFloat()
            }
            ++j
        }
    }
}
