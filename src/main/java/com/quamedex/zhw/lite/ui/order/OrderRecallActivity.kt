/*
 * Lets a user file a complaint against the order passed in the launching intent under the key
 * "order". initView fills the header from that order and wires the type picker only when its
 * tsTypeList is non-empty. Picking a type sets orderTsTypeListVO, shows or hides the screenshot
 * section, and for some orders with isGuard == 1 offers a repair path instead. Submitting checks
 * the type, the text and, when needed, an uploaded image URL, then posts the complaint. For type
 * "29" a face-switch query and face check run first, and the faceCheckResult observer in initEvent
 * decides whether submitComplaint runs.
 */
package com.quamedex.zhw.lite.ui.order

import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityOrderRecallBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.extras.GlideImageEngine
import com.quamedex.zhw.lite.extras.GlideUtils
import com.quamedex.zhw.lite.extras.ImagePreviewLoader
import com.quamedex.zhw.lite.extras.dpToPx
import com.quamedex.zhw.lite.vo.OrderLimitVO
import com.quamedex.zhw.lite.vo.OrderTsTypeListVO
import com.quamedex.zhw.lite.vo.OrderVO
import com.quamedex.zhw.lite.vo.QuickFaceVerifySwitchVO
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.quamedex.zhw.lite.widget.dialog.OrderRecallDialog
import com.quamedex.zhw.lite.widget.dialog.RepairTipsDialog
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class OrderRecallActivity : BaseAppCompatActivity<ActivityOrderRecallBinding>() {

    val vm: OrderRecallVM by viewModels()

    /**
     * Complaint types copied from the order in initView; when this is null or empty, bindOrderInfo
     * disables the submit button.
     */
    var tsList: ArrayList<OrderTsTypeListVO>? = null

    /**
     * Type picked in the dialog; submission stops while it is null, and submitComplaint reads its
     * itemValue with !!.
     */
    var orderTsTypeListVO: OrderTsTypeListVO? = null

    /**
     * Server URL returned by the image upload; the delete button sets it to an empty string, and
     * it is sent as imgUrls only when non-empty.
     */
    var uploadImgPath: String? = null

    /**
     * Local path of the picked image, kept apart from the uploaded URL; the delete button resets
     * both together.
     */
    var selectImagePath: String? = null

    /**
     * Read lazily from the intent; if it is null, initView binds nothing, so no type can be picked
     * and the submit checks stop at the type.
     */
    private val orderVO: OrderVO? by lazy { intent.getSerializableExtra("order") as OrderVO? }

    override fun getViewBinding(): ActivityOrderRecallBinding = ActivityOrderRecallBinding.inflate(layoutInflater)

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        // Observed once, so each face-check result submits at most one complaint. A true result
        // blocks the complaint and a false result submits it.
        vm.faceCheckResult.observe(this) { blocked ->
            if (blocked) {
                CommonUtils.showToast("投诉失败！系统检测账号未触发人脸")
            } else {
                submitComplaint()
            }
        }
        // Checks run in order and stop at the first failure: a chosen type, non-blank content,
        // then a screenshot when the upload section is visible.
        binding.submitText.setOnClickListener {
            if (TextUtils.isEmpty(binding.reasonTypeText.text.toString()) || orderTsTypeListVO == null) {
                CommonUtils.showToast("请选择投诉类型")
                return@setOnClickListener
            }
            val etContent = binding.reasonEdit.text.toString()
            if (TextUtils.isEmpty(etContent.trim())) {
                CommonUtils.showToast("请填写投诉内容")
                return@setOnClickListener
            }
            // The screenshot is required only for types with needShowImg == 1, because only those
            // make uploadLayout visible.
            if (binding.uploadLayout.visibility == View.VISIBLE && uploadImgPath.isNullOrEmpty()) {
                CommonUtils.showToast("请上传游戏截图")
                return@setOnClickListener
            }
            // 投诉类型 29 需先进行人脸核验
            if (orderTsTypeListVO?.itemValue == "29") {
                val hashMap = hashMapOf<String, Any>(
                    "token" to App.instance().userToken,
                    "order_id" to orderVO?.id!!,
                    "is_ts" to 1,
                )
                // Only a successful response with switch == 1 starts the face check; any other
                // response submits nothing from this branch.
                vm.queryRecallFaceSwitch(hashMap).observe(this) {
                    if (it.isSuccess) {
                        val temp = it.data as QuickFaceVerifySwitchVO?
                        if (temp?.switch == 1) {
                            // The verification fields go to checkFaceAndReport, and its outcome
                            // arrives later through faceCheckResult.
                            val verifyData = it.data as QuickFaceVerifySwitchVO?
                            vm.checkFaceAndReport(
                                App.instance().userToken,
                                verifyData?.url,
                                orderVO?.zh,
                                verifyData?.hopetoken,
                                verifyData?.switch2,
                                verifyData?.quickToken,
                                verifyData?.chkId
                            )
                        }
                    }
                }
            } else {
                submitComplaint()
            }
        }
        binding.uploadImage.setOnClickListener {
            // An empty selectImagePath means no image is held, so the gallery opens; otherwise the
            // held image is previewed.
            if (selectImagePath.isNullOrEmpty()) {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage()) // 仅选择图片
                    .isWeChatStyle(true) // 是否开启微信图片选择风格
                    .isCompress(true) // 是否压缩
                    .maxSelectNum(1) // 最大图片选择数量
                    .imageEngine(GlideImageEngine.getInstance()) // 外部传入图片加载引擎
                    .setPictureWindowAnimationStyle(
                        PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                            R.anim.picture_anim_up_in,
                            R.anim.picture_anim_down_out
                        )
                    )
                    .isGif(false).forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: MutableList<LocalMedia?>?) {
                            // Proceeds only with exactly one item, which maxSelectNum(1) makes the
                            // expected case.
                            if (result != null && result.isNotEmpty() && result.size == 1) {
                                val media = result[0]
                                // Prefers the compressed file when PictureSelector produced one
                                // and falls back to the original path.
                                var path = if (!media?.compressPath.isNullOrEmpty()) {
                                    media?.compressPath
                                } else {
                                    media?.path
                                }
                                binding.uploadDeleteImage.visibility = View.VISIBLE
                                selectImagePath = path
                                // path!! throws if both compressPath and path are null.
                                val imgFile = File(path!!)
                                // Skips the thumbnail load once the activity is destroyed, because
                                // Glide refuses to start a load for a destroyed activity.
                                if (!isDestroyed) {
                                    Glide.with(this@OrderRecallActivity)
                                        .load(imgFile)
                                        .transform(
                                            RoundedCorners(dpToPx(this@OrderRecallActivity, 8f))
                                        )
                                        .into(binding.uploadImage)
                                }
                                // Sent as a multipart part named "image" with an image/png media
                                // type, whatever the real format of the file.
                                val requestBody = imgFile.asRequestBody("image/png".toMediaTypeOrNull())
                                val body = MultipartBody.Part.createFormData("image", imgFile.name, requestBody)
                                // The upload starts as soon as an image is picked, before submit,
                                // and the loading indicator stays on until the response arrives.
                                loadingLiveData.value = true
                                vm.uploadComplaintImage(body).observe(this@OrderRecallActivity) { result ->
                                    loadingLiveData.value = false
                                    if (result?.status == 1) {
                                        CommonUtils.showToast("上传成功")
                                        // Status 1 means success; data is cast to a list and its
                                        // first element kept as the URL, so data that is null or
                                        // an empty list throws.
                                        uploadImgPath = (result.data!! as List<*>)[0] as String?
                                    } else {
                                        CommonUtils.showToast(result?.message)
                                    }
                                }
                            }
                        }

                        override fun onCancel() {

                        }
                    })
            } else {
                // Previews the local file full-screen in portrait, opening from the thumbnail
                // view, with the position indicator hidden for the single image.
                val browser = MNImageBrowser.with(this)
                browser.setCurrentPosition(0)
                browser.setImageEngine(ImagePreviewLoader())
                browser.setImageUrl(selectImagePath)
                browser.setFullScreenMode(true)
                browser.setScreenOrientationType(com.maning.imagebrowserlibrary.model.ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                browser.setIndicatorHide(true)
                browser.setCustomProgressViewLayoutID(R.layout.layout_image_preview_progress)
                browser.show(binding.uploadImage)
            }
        }
        // The empty strings pass the isNullOrEmpty checks used by picking, validation and
        // submitComplaint, so the next tap reopens the gallery and no image URL is sent.
        binding.uploadDeleteImage.setOnClickListener {
            binding.uploadImage.setImageResource(R.drawable.icon_img_add)
            binding.uploadDeleteImage.visibility = View.GONE
            uploadImgPath = ""
            selectImagePath = ""
        }
    }

    override fun initView() {
        orderVO?.let { it ->
            tsList = it.tsTypeList
            bindOrderInfo()
        }
    }

    private fun bindOrderInfo() {
        // The upload section starts hidden and appears only after a type with needShowImg == 1 is
        // chosen.
        binding.uploadLayout.visibility = View.GONE
        GlideUtils.loadImage(binding.gameImage, this, orderVO?.imgurl, 8)
        // pn is rendered as HTML rather than as plain text.
        binding.gameTitleText.text = Html.fromHtml(orderVO?.pn)
        binding.accountTagText.text = "${orderVO?.gameName}/${orderVO?.zoneName}/${orderVO?.gameServerName}"
        // The limit message row is shown only when free_fun_msg is non-empty.
        if (!orderVO?.free_fun_msg.isNullOrEmpty()) {
            binding.limitMsgText.visibility = View.VISIBLE
            binding.limitMsgText.text = orderVO?.free_fun_msg
        } else {
            binding.limitMsgText.visibility = View.GONE
        }
        // With no complaint types the reason row gets no click listener, and submit is disabled
        // and dimmed, so no complaint can start.
        if (tsList != null && tsList?.isNotEmpty() == true) {
            binding.reasonLayout.setOnClickListener {
                showRecallTypeDialog()
            }
        } else {
            binding.submitText.text = "暂无法投诉"
            binding.submitText.isEnabled = false
            binding.submitText.alpha = 0.5f
        }
    }

    private fun showRecallTypeDialog() {
        // tsList is non-empty whenever this runs, because bindOrderInfo attaches the listener only
        // in that case.
        val dialog = OrderRecallDialog.newInstance(tsList!!)
        dialog.showDialog(supportFragmentManager)
        dialog.setOnReasonListener(object : OrderRecallDialog.OnReasonListener {
            override fun onReasonSelected(index: Int, msg: String?) {
                // index is applied directly to tsList, so the dialog must report positions in the
                // same list it was given.
                orderTsTypeListVO = tsList!![index]
                binding.reasonTypeText.text = msg
                // Switching to a type without screenshots hides the section but keeps any uploaded
                // URL, which submitComplaint still sends.
                if (orderTsTypeListVO?.needShowImg == 1) {
                    binding.uploadLayout.visibility = View.VISIBLE
                } else {
                    binding.uploadLayout.visibility = View.GONE
                }
                // 包赔订单的部分投诉类型可直接提交修复
                if (orderVO != null && orderVO?.isGuard == 1 && (orderTsTypeListVO?.itemValue == "2"
                            || orderTsTypeListVO?.itemValue == "5"
                            || orderTsTypeListVO?.itemValue == "9")) {
                    // The outer condition limits itemValue to "2", "5" or "9", so one of the three
                    // tips is always chosen; for example, isGuard == 1 with type "9" shows the tip
                    // for that type.
                    val tips = when (orderTsTypeListVO?.itemValue) {
                        "2" -> "若遇到账号密码错误问题，可提交修复。我们将为您更换新密码"
                        "5" -> "若遇到被挤号问题，可提交修复。我们将为您解决"
                        "9" -> "若遇到QQ账号冻结问题，可提交修复。我们将为您解除冻结"
                        else -> ""
                    }
                    val tipsDialog = RepairTipsDialog.newInstance(tips)
                    tipsDialog.showDialog(supportFragmentManager)
                    tipsDialog.setListener(object : RepairTipsDialog.OnRepairTipsListener {

                        // Choosing repair posts 200 on order_recall_detail_state and closes the
                        // screen without submitting a complaint.
                        override fun onRepair() {
                            LiveEventBus.get<Int>("order_recall_detail_state").post(200)
                            finish()
                        }

                    })
                }
            }
        })
    }

    private fun submitComplaint() {
        // The tracking event fires on every attempt, before the request and whatever its result.
        EventTracker.onEvent("zhwlitecomplainasubmit")
        val hashMap = hashMapOf<String, Any>()
        hashMap["token"] = App.instance().userToken
        hashMap["orderId"] = orderVO?.id!!
        // lb takes the order's tslb when it is non-empty and "1" otherwise.
        hashMap["lb"] = if (!orderVO?.tslb.isNullOrEmpty()) {
            orderVO?.tslb!!
        } else {
            "1"
        }
        // Relies on the click handler having already rejected a null orderTsTypeListVO; a null
        // itemValue still throws here.
        hashMap["complainType"] = orderTsTypeListVO?.itemValue!!
        hashMap["complainContent"] = binding.reasonEdit.text.toString().trim()
        // free_fun_limit is always sent as 1.
        hashMap["free_fun_limit"] = 1
        // Example: after a successful upload uploadImgPath holds the returned URL and is sent;
        // after the delete button it is "" and imgUrls is left out.
        if (!uploadImgPath.isNullOrEmpty()) {
            hashMap["imgUrls"] = uploadImgPath!!
        }
        loadingLiveData.value = true
        vm.submitComplaint(hashMap).observe(this) { result ->
            loadingLiveData.value = false
            // On status 1, order_state_change gets true and order_recall_detail_state gets -100
            // before finishing, so observers elsewhere can refresh. Status 200714 shows msg from
            // the OrderLimitVO data, and any other status shows the server message.
            if (result?.status == 1) {
                CommonUtils.showToast("投诉成功")
                LiveEventBus.get<Boolean>("order_state_change").post(true)
                LiveEventBus.get<Int>("order_recall_detail_state").post(-100)
                finish()
            } else if (result?.status == 200714) {
                val data = result.data as OrderLimitVO?
                CommonUtils.showToast(data?.msg)
            } else {
                CommonUtils.showToast(result?.message)
            }
        }
    }

}
