/*
 * Shows a hint strip with the logged-in user's remaining limits, read from AntiYoungModeVM.
 * initView does nothing without a login; otherwise it requests checkAntiIndulge with the cached
 * user token and passes each response to updateRentHint. updateRentHint picks the text and
 * visibility. Tapping a visible strip opens AntiIndulgeDetailDialog.
 */
package com.quamedex.zhw.lite.ui.detail.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseFragment
import com.quamedex.zhw.lite.databinding.WidgetRentLayerLessBinding
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.main.AntiYoungModeVM
import com.quamedex.zhw.lite.ui.personinfo.AntiIndulgeDetailDialog
import com.quamedex.zhw.lite.vo.AntiYoungVO

class RentLayerLessWidget : BaseFragment<WidgetRentLayerLessBinding>(){

    val viewModel : AntiYoungModeVM  by viewModels()

    override fun initView() {
        // Without a login no request is made, and hintLayout keeps the visibility it was inflated
        // with.
        if(!isLoggedIn()){
            return
        }
        viewModel.checkAntiIndulge(token = App.memoryCacheVO.userToken).observe(this) {
            updateRentHint(it)
        }
    }


    private fun updateRentHint(resp: ApiResponse<AntiYoungVO>){
        if(resp.isSuccess){
            val data = resp.data!!
            // A negative value hides that part of the text. For example, orderLayerLessH = 2 and
            // rechargeLayerLessM = -1 fall to the next branch and show only the hours. On success,
            // data and both fields must be non-null, or the !! throws.
            if(data.orderLayerLessH!! >= 0 && data.rechargeLayerLessM!! >= 0){
                binding.hintLayout.visibility = View.VISIBLE
                binding.hintText.text = "今日可租时长剩余${data.orderLayerLessH}小时，本月充值额度剩余${data.rechargeLayerLessM}元"
            }else if(data.orderLayerLessH!! >= 0){
                binding.hintLayout.visibility = View.VISIBLE
                binding.hintText.text = "今日可租时长剩余${data.orderLayerLessH}小时"
            }else if(data.rechargeLayerLessM!! >= 0){
                binding.hintLayout.visibility = View.VISIBLE
                binding.hintText.text = "本月充值额度剩余${data.rechargeLayerLessM}元"
            }else{
                binding.hintLayout.visibility = View.GONE
            }
            // The listener is attached only when a hint is shown. A later response replaces it
            // rather than adding a second one.
            if(binding.hintLayout.visibility == View.VISIBLE){
                binding.hintLayout.setOnClickListener {
                    showDetailDialog(it)
                }
            }
        }else{
            // A failed response hides the strip whatever it showed before.
            binding.hintLayout.visibility = View.GONE
        }
    }

    private fun showDetailDialog(view: View){
        val dialog = AntiIndulgeDetailDialog.newInstance()
        dialog.showDialog(requireActivity().supportFragmentManager)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WidgetRentLayerLessBinding =
        WidgetRentLayerLessBinding.inflate(inflater, container, false)
}
