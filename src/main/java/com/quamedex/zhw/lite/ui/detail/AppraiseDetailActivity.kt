package com.quamedex.zhw.lite.ui.detail

import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.adapter.AppraiseAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityAppraiseDetailBinding
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.extras.stringExtra
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.ui.detail.view.RentAppraiseWidget
import com.quamedex.zhw.lite.vo.AppraiseDetailVO
import com.quamedex.zhw.lite.vo.RenterDetailVO
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

class AppraiseDetailActivity : BaseAppCompatActivity<ActivityAppraiseDetailBinding>() {
    val vm: AppraiseDetailVM by viewModels()
    private val renterDetail: RenterDetailVO? by lazy {
        //租客信息
        intent.getSerializableExtra("renterDetailVO") as RenterDetailVO?
    }
    private val rentId: String? by stringExtra("rentId")

    private var adapter: AppraiseAdapter? = null

    /**
     * Sort flag sent to the server as order_type: true maps to 0, false to 1.
     */
    private var newestFirst = true
    var pageIndex = 1
    private val pageSize = 10
    private fun loadAppraises(isRefresh: Boolean) {
        // A refresh restarts from page 1 and turns the loading indicator on; load-more leaves both
        // as they are.
        if (isRefresh) {
            loadingLiveData.value = true
            pageIndex = 1
        }
        val params = HashMap<String, Any?>().apply {
            put("token", App.memoryCacheVO.getUserToken())
            put("page", pageIndex)
            put("actId", rentId)
            put("order_type", if (newestFirst) 0 else 1)
            put("pageSize", pageSize)
        }
        // Each call adds a new observer on a fresh LiveData tied to this activity's lifecycle.
        vm.fetchAppraiseDetail(params).observe(this) { response ->
            onAppraiseLoaded(isRefresh, response)
        }
    }

    private fun onAppraiseLoaded(
        isRefresh: Boolean,
        response: ApiResponse<List<AppraiseDetailVO>>,
    ) {
        // Cleared on every response, success or not, since a refresh set it to true.
        loadingLiveData.value = false
        if (response.status == 1) {
            // Throws if the intent held no markTagList; initEvent only checks that renterDetail
            // itself is non-null.
            binding.rentAppraiseWidget.setAppraiseTagData(renterDetail?.markTagList!!)
            binding.rentAppraiseWidget.setAppraiseData(isRefresh, response.data)
            // Only a full page advances pageIndex; a short page keeps it, so the next load-more
            // asks for the same page again.
            if (response.data!!.size == pageSize) {
                pageIndex++
            }
        } else {
            showToast(response.message)
        }
    }


    /**加载更多**/
    private fun onLoadMore() {
        loadAppraises(false)
    }

    override fun initEvent() {
        // Both extras are required; with either missing the screen shows a toast and closes before
        // any listener is set or any request is sent.
        if (renterDetail == null) {
            showToast("数据异常，稍后再试！")
            finish()
            return
        } else {
            if (rentId.isNullOrEmpty()) {
                showToast("数据异常，稍后再试！")
                finish()
                return
            }
        }
        binding.titleBar.setTitleBarClickListener(object : TitleBarClickListener() {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.rentAppraiseWidget.setOnAppraiseListener(object :
            RentAppraiseWidget.AppraiseListener {
            override fun onAppraiseClick() {

            }

            // Switching sort order reloads from page 1 so pages of the two orders are never mixed.
            override fun onAppraiseTagSwitch(isNewest: Boolean) {
                newestFirst = isNewest
                loadAppraises(true)
                Log.e("fhk", "onAppraiseTagSwitch:isNewest:$isNewest")
            }

            override fun onAppraiseRefresh(isRefresh: Boolean) {
                loadAppraises(isRefresh)
                Log.e("fhk", "onAppraiseRefresh:$isRefresh")
            }
        })
        // adapter is never assigned here, so this call is skipped while it stays null.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            onLoadMore()
        }
        loadAppraises(true)
    }

    override fun getViewBinding(): ActivityAppraiseDetailBinding =
        ActivityAppraiseDetailBinding.inflate(layoutInflater)

}
