/*
 * Shows a payment QR image taken from the "code" extra, lets the user save that image to the app's
 * external files folder, and polls the server for the trade's payment status. Each poll sends
 * tradeNo and payChannel. payChannel is only set in initView, so initView must have run before the
 * polling coroutine makes its first request. Polling ends on a paid status, after its last round,
 * or when the activity is destroyed.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.graphics.Bitmap
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityPayQrcodeBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.intExtra
import com.quamedex.zhw.lite.extras.stringExtra
import com.quamedex.zhw.lite.util.ExternalFilesDir
import com.quamedex.zhw.lite.util.ImageUtil
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayQrcodeActivity : BaseAppCompatActivity<ActivityPayQrcodeBinding>() {

    /**
     * A value of 2 selects one set of title, prompt texts and channel "1001". Every other value
     * selects the other set with "2001".
     */
    private val payType by intExtra("paytype")
    private val code by stringExtra("code")
    /**
     * Filled from payType in initView and sent as the rechargeModel argument on every status poll.
     */
    var payChannel: String? = null
    private val tradeNo: String by stringExtra("trade_no")
    val vm: PayQrcodeVM by viewModels()

    override fun getViewBinding(): ActivityPayQrcodeBinding {
        return ActivityPayQrcodeBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.okButton.setOnClickListener {
            this.saveQrcode()
        }
        startPaymentPolling()
    }

    private fun saveQrcode() {
        // The millisecond timestamp keeps each saved file distinct, so repeated saves do not
        // overwrite each other.
        val fileName = "wx_pay_" + System.currentTimeMillis() + ".png"
        val filePath = "${ExternalFilesDir.getExternalFilesPath()}/$fileName"
        // If getBitmap yields null, the image is rendered from the view itself instead.
        var bm: Bitmap? = ImageUtil.getBitmap(binding.qrcodeImage)
        if (bm == null) {
            bm = ImageUtil.createBitmapFromView(binding.qrcodeImage)!!
        }
        if (bm != null) {
            // Any exception while saving shows the same toast as a missing bitmap, which points
            // the user to a system screenshot.
            try {
                ImageUtil.saveBitmap(filePath, fileName, bm, this)
            } catch (e: Exception) {
                CommonUtils.showToast("保存失败,请使用系统截图")
            }
        } else {
            CommonUtils.showToast("保存失败,请使用系统截图")
        }
    }

    /**
     * 支付结果轮询
     */
    private fun startPaymentPolling() {
        // The loop runs in lifecycleScope, so it is cancelled along with the activity and cannot
        // outlive it.
        lifecycleScope.launch {
            // 72 rounds with a 2.5 s wait after each unpaid result cap polling at about 180 s,
            // plus request time.
            repeat(72) { index ->
                val result = async(Dispatchers.IO) {
                    vm.requestCheckPayStatus(App.get().userToken, tradeNo, payChannel!!)
                }.await()
                // Only a pay_status of 1 counts as paid. Null data or any other status keeps the
                // loop going.
                if (result.data?.pay_status == 1) {
                    // 支付成功
                    CommonUtils.showToast("支付成功")
                    // cancel() stops this coroutine, so no further rounds run after finish().
                    cancel()
                    finish()
                } else {
                    // Index 71 is the last round. It shows the give-up toast but still waits once
                    // more before the loop ends.
                    if (index == 71) {
                        CommonUtils.showToast("未获取到支付结果，请到资金管理中查看")
                    }
                    // 等待2.5秒
                    delay(2500)
                    Logger.d("微信二维码支付结果轮询，第${index}次")
                }
            }
        }

    }


    /**
     * Leaving the screen for any reason closes it, which also ends the polling.
     */
    override fun onPause() {
        finish()
        super.onPause()
    }

    override fun initView() {
        if (payType == 2) {
            title = "支付宝安全支付"
            payChannel = "1001"
        } else {
            title = "微信安全支付"
            payChannel = "2001"
        }
        if (payType == 2) {
            binding.title1Text.text = "打开支付宝，点击右上角+扫一扫"
            binding.selectText.text = "打开支付宝从相册中选择并支付"
        } else {
            binding.title1Text.text = "打开微信，点击右上角+扫一扫"
            binding.selectText.text = "打开微信从相册中选择并支付"
        }
        // Glide loads whatever the "code" extra holds as an image source into the QR view.
        Glide.with(this).load(code).into(binding.qrcodeImage)
    }
}
