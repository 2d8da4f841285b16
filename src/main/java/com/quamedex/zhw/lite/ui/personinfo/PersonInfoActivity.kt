/*
 * Shows the signed-in user's profile from the locally stored user config and lets the user change
 * avatar, alias, sex and birthday. initEvent wires the rows to onLazyClick, fills the views
 * through loadUserInfo and subscribes to two LiveEventBus events that refresh the alias and sex
 * labels. An avatar change goes through the picker or the camera, with the camera only after a
 * runtime permission check. uploadAvatar then uploads the file and saves the returned URL. A
 * birthday change first asks the server for the real-name status, then either updates the birthday
 * directly or sends the user through RealNameVerifyActivity and updates it when that screen
 * returns.
 */
package com.quamedex.zhw.lite.ui.personinfo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityPersonInfoBinding
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.GlideImageEngine
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.ui.main.PermissionDialog
import com.quamedex.zhw.lite.util.PhoneValidator
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class PersonInfoActivity : BaseAppCompatActivity<ActivityPersonInfoBinding>(), OnLazyClickListener {

    /**
     * This view model is created lazily and scoped to this activity. Every server call here goes
     * through it, and each reply is observed with this activity as the lifecycle owner.
     */
    val vm by viewModels<PersonInfoVM>()

    //实名认证完成后更新生日
    val verifyActivityForResult: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(it.resultCode == 1000){
                modifyBirthday()
            }
        }

    @SuppressLint("MissingPermission")
    override fun initEvent() {
        initTitleBar()
        // This activity is passed as the click listener for all four rows. Each row id must exist
        // in the layout, or the !! throws.
        listOf(R.id.rl_photo, R.id.rl_alias, R.id.rl_sex, R.id.rl_birthday).forEach { findViewById<View>(it)!!.setOnClickListener(this) }
        loadUserInfo()
        // On this event the alias label is reloaded from user_alias in the config, whatever
        // Boolean is posted. The sex observer below instead takes the posted string as the label
        // text.
        LiveEventBus.get("update_main_person_info", Boolean::class.java).observe(
            this) {
            binding.tvAlias.text = CommonUtils.getUserConfig().getString("user_alias", "") as String
        }
        LiveEventBus.get("modify_sex", String::class.java).observe(
            this
        ) { str ->
            binding.tvSex.text = str
        }

    }

    @SuppressLint("CheckResult")
    private fun modifyBirthday(){
        // The request carries only the token and the fixed values type 4 and sync_flag 1. No
        // birthday value is sent; the new date is read from the reply's data.
        val map = HashMap<String, Any>()
        map["token"] = App.instance.userToken
        map["type"] = 4
        map["sync_flag"] = 1
        // The loading indicator is switched on before the request and off in the observer,
        // whichever branch the reply takes.
        loadingLiveData.value = true
        vm.modifySexAndBirthday(map).observe(
            this, { response ->
                loadingLiveData.value = false
                // A null response also goes to this branch, where its message is read as null.
                if (response?.status != 1) {
                    CommonUtils.showToast(response?.message)
                } else {
                    CommonUtils.showToast("生日更新成功")
                    // The reply's data is shown and saved under user_birthday in its string form,
                    // so loadUserInfo shows the same value the next time this screen opens.
                    binding.tvBirthday.text = response.data.toString()
                    CommonUtils.getUserConfig().put("user_birthday", response.data.toString())
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun uploadAvatar(file: File) {
        //创建RequestBody，封装文件
        val body = file.asRequestBody("image/jpg".toMediaTypeOrNull())
        //封装成part，类似表单的键值对
        val part = MultipartBody.Part.createFormData("avatartemp0_jpg", file.name, body)
        // Two requests run in sequence. The file upload returns a list of URLs, and the first one
        // is sent to modifyHeadPhoto. Only when that second call returns status 1 is the URL
        // stored under user_photo_img and shown. No loading indicator is shown for either step.
        vm.uploadHeadPhoto(part).observe(
            this
        ) { listApiResponse ->
            if (listApiResponse.isSuccess) {
                val url = listApiResponse.data?.get(0).toString()
                vm.modifyHeadPhoto(App.instance.userToken, url).observe(
                    this) { response ->
                    if (response?.status != 1) {
                        CommonUtils.showToast(response?.message)
                    } else {
                        CommonUtils.showToast("修改成功")
                        CommonUtils.getUserConfig().put(
                            "user_photo_img", url)
                        // Every observer of this event is notified. This activity also observes it
                        // in initEvent, but there it only reloads the alias label, so the new
                        // avatar is loaded into ivPhoto here separately.
                        LiveEventBus.get<Boolean>("update_main_person_info").post(true)
                                Glide.with(this).load(url)
                                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                    .placeholder(R.drawable.icon_default_head).into(binding.ivPhoto)
                    }
                }
            } else {
                CommonUtils.showToast(listApiResponse?.message)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun checkBirthdayVerify(){
        loadingLiveData.value = true
        vm.checkVerifyStatus(App.instance.userToken).observe(this) { response ->
            loadingLiveData.value = false
            // Statuses 1, 102 and 103 open the confirmation dialog. Any other status, or a null
            // response, only shows the message as a toast. For example, status 103 leads to
            // dialog, then confirm, then the verification screen, then result code 1000, then
            // modifyBirthday.
            if(response?.status == 1 || response?.status == 102 || response?.status == 103){
                 val birthdayVerifyDialog = BirthDayVerifyDialog.FACTORY.newInstance(response.status, response.message)
                birthdayVerifyDialog.showDialog(supportFragmentManager)
                // The listener captures this response, so the branch taken on confirm is fixed by
                // the status received here. Status 1 updates the birthday at once, while 102 and
                // 103 go through verifyActivityForResult.
                birthdayVerifyDialog.setConfirmListener(object :BirthDayVerifyDialog.ConfirmListener{
                    override fun onClick() {
                        when(response.status){
                            1 ->{
                                modifyBirthday()
                            }
                            102, 103 ->{
                                verifyActivityForResult.launch(Intent(this@PersonInfoActivity, RealNameVerifyActivity::class.java))
                            }
                        }
                    }
                })
            }else{
                CommonUtils.showToast(response?.message)
            }
        }
    }

    /**
     * Every view is filled from the user config rather than from the server. The screen shows
     * whatever earlier screens and successful updates stored there.
     */
    private fun loadUserInfo() {
        Glide.with(this).load(CommonUtils.getUserConfig().getString("user_photo_img", "") as String)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.drawable.icon_default_head)
            .into(binding.ivPhoto)
        binding.apply {
            tvAlias.text = CommonUtils.getUserConfig().getString("user_alias", "").toString()
            tvSex.text = CommonUtils.getUserConfig().getString("user_sex", "").toString()
            tvBirthday.text = CommonUtils.getUserConfig().getString("user_birthday", "").toString()
            tvCardId.text = CommonUtils.getUserConfig().getString("user_card_id", "").toString()
            // The real name is always passed through maskName. The phone is masked only when one
            // is stored; an empty value shows "未绑定" instead.
            tvRealName.text = PhoneValidator.maskName(CommonUtils.getUserConfig().getString("user_real_name", "").toString())
            val phone = CommonUtils.getUserConfig().getString("user_phone", "").toString()
            if(phone.isNotEmpty()){
                tvPhone.text = PhoneValidator.maskPhone(phone)
            }else{
                tvPhone.text = "未绑定"
            }
        }
    }

    /**
     * Both choices end in uploadAvatar. The album branch opens the picker directly, while the
     * camera branch first goes through checkCameraPermission.
     */
    private fun showHeadModifyDialog() {
        val modifyHeadDialog = ModifyHeadDialog()
        modifyHeadDialog.showDialog(supportFragmentManager)
        modifyHeadDialog.setListener(object : ModifyHeadDialog.PickListener{
            // The picker takes a single image with GIFs excluded. The image is cropped under a
            // circular mask to 200 by 200 before the result callback runs.
            override fun onAlbumClick() {
                        //打开相册
                        PictureSelector.create(this@PersonInfoActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .isWeChatStyle(true)
                            .maxSelectNum(1)
                            .setPictureWindowAnimationStyle(
                                PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                                    R.anim.picture_anim_up_in,
                                    R.anim.picture_anim_down_out
                                )
                            )
                            .isGif(false)
                            .imageEngine(GlideImageEngine.getInstance())
                            .isEnableCrop(true)//裁剪
                            .circleDimmedLayer(true)//圆裁剪
                            .showCropGrid(false)//裁剪显示网格
                            .showCropFrame(false)//裁剪显示矩形边框
                            .cropImageWideHigh(200, 200)
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: List<LocalMedia>?) {
                                    // Only a result with exactly one item is uploaded. Null, empty
                                    // and multi-item results do nothing, and so does a cancel. The
                                    // cropped file is preferred; a null or empty cutPath falls
                                    // back to the original media path.
                                    if (result != null && !result.isEmpty() && result.size == 1) {
                                        val media = result[0]
                                        val path =
                                            if (media.cutPath.isNullOrEmpty()) media.path else media.cutPath
                                        uploadAvatar(File(path))
                                    }
                                }

                                override fun onCancel() {}
                            })
                    }

            override fun onCameraClick() {
                checkCameraPermission()
            }
        })
    }

    private fun initTitleBar() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener{
            override fun onBackClick(v: View) {
                finish()
            }
        })
    }

    /**
     * The camera uses the same crop settings and result handling as the album branch but captures
     * one photo. On Android 6.0 and above, callers must have the camera permission before calling
     * this, which checkCameraPermission and needCameraPermission take care of.
     */
    private fun openCamera(){
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideImageEngine.getInstance())
            .isEnableCrop(true)//裁剪
            .circleDimmedLayer(true)//圆裁剪
            .showCropGrid(false)//裁剪显示网格
            .showCropFrame(false)//裁剪显示矩形边框
            .cropImageWideHigh(200, 200)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    if (result != null && !result.isEmpty() && result.size == 1) {
                        val media = result[0]
                        val path = if (media.cutPath.isNullOrEmpty()) media.path else media.cutPath
                        uploadAvatar(File(path))
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * 申请相机权限
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    fun needCameraPermission(){
        // This runs only after CAMERA has been granted through the request started from the
        // explanation dialog.
        openCamera()
    }

    /**
     * 拒绝相机权限，不再询问
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showNeverAskAgain() {
        //跳转到权限设置页
        CommonUtils.showToast(getStringRes(this, R.string.permission_dialog_camera))
        // After the user chooses not to be asked again, the system prompt no longer appears. The
        // toast explains the need instead and the user is sent to the app settings. A plain denial
        // is handled by the empty handler below and does nothing.
        CommonUtils.openAppSettings(this)
    }

    /**
     * 拒绝相机拍照权限
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun cameraPermissionDenied() {
    }

    /**
     * Three paths lead to openCamera: Android below 6.0, CAMERA already granted, or the user
     * confirming the explanation dialog and then granting the system request. Only the last path
     * goes through the permission dispatcher.
     */
    private fun checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
                //已获取相机权限
                openCamera()
            } else {
                //未获取相机权限，先展示权限说明
                val permissionDialog =
                    PermissionDialog.FACTORY.newInstance(getStringRes(this, R.string.permission_dialog_camera))
                // The listener is set before the dialog is shown, so it is in place when the user
                // taps confirm.
                permissionDialog.setListener(object : PermissionDialog.PermissionListener {
                    override fun onConfirm() {
                        // The project's own dispatcher (PersonInfoCameraPermission.kt) requests
                        // CAMERA and then calls needCameraPermission or the denied or never-ask
                        // handlers.
                        requestCameraPermission()
                    }
                })

                permissionDialog.showDialog(supportFragmentManager)
            }
        } else {
            openCamera()//6.0之前安装默认自动获取
        }
    }

    override fun getViewBinding(): ActivityPersonInfoBinding =
        ActivityPersonInfoBinding.inflate(layoutInflater)


    /**
     * The alias and sex dialogs are only shown here. Their labels change when the LiveEventBus
     * events observed in initEvent arrive. The birthday row does not open an editor directly but
     * starts the real-name status check.
     */
    override fun onLazyClick(v: View?) {
        when(v?.id){
            R.id.rl_photo -> {
                showHeadModifyDialog()
            }
            R.id.rl_alias -> {
                val modifyUserNameDialog = AliasDialog()
                modifyUserNameDialog.showDialog(supportFragmentManager)
            }
            R.id.rl_sex -> {
                val chooseSexDialog = SexSelectDialog()
                chooseSexDialog.showDialog(supportFragmentManager)
            }
            R.id.rl_birthday -> {
                //开始验证实名状态是否通过
                checkBirthdayVerify()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwards the result to the dispatcher in PersonInfoCameraPermission.kt. Without it, the
        // annotated camera callbacks never run.
        onRequestPermissionsResult(requestCode, grantResults)
    }

}
