/*
 * Shows a paged, pull-to-refresh list of complaints for one order and opens a photo browser from
 * each item's photo. initView builds the empty view and attaches the adapter. initEvent wires
 * refresh, load-more and item clicks, then starts the first refresh. Both refresh and load-more go
 * through requestApi, which picks the page from how many items are already loaded. It then updates
 * the list, the load-more state, the empty view and the divider from the response.
 */
package com.quamedex.zhw.lite.ui.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.OrderComplaintMoreAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityOrderComplaintMoreBinding
import com.quamedex.zhw.lite.extras.ImagePreviewLoader
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.extras.lazyStringExtra
import com.quamedex.zhw.lite.extras.showToast
import com.quamedex.zhw.lite.vo.OrderComplaintVO
import com.quamedex.zhw.lite.widget.EmptyWidget
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import java.util.ArrayList
import java.util.HashMap

/**
 * 订单投诉
 */
class OrderComplaintMoreActivity :
    BaseAppCompatActivity<ActivityOrderComplaintMoreBinding>() {

    val vm: OrderComplaintVM by viewModels()

    /**
     * Handed to the adapter as its backing list; requestApi reads its size for the next page
     * number and the empty check, and item clicks index it by position.
     */
    private val complaints: ArrayList<OrderComplaintVO> = ArrayList()

    val adapter: OrderComplaintMoreAdapter = OrderComplaintMoreAdapter(complaints)

    /**
     * Read lazily from the launching intent's "orderId" extra on first use, which happens inside
     * requestApi.
     */
    private val orderIdLazy = lazyStringExtra("orderId")
    private val orderId: String get() = orderIdLazy.value

    lateinit var emptyWidget: EmptyWidget

    override fun getViewBinding(): ActivityOrderComplaintMoreBinding {
        return ActivityOrderComplaintMoreBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                finish()
            }
        })
        binding.refreshLayout
            .setRefreshListener(object : QMUIPullRefreshLayout.RefreshListener {
                override fun onRefresh() {
                    requestApi(true)
                }
            })
        adapter.loadMoreModule.setOnLoadMoreListener {
            requestApi(false)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.complaint_photo -> {
                    val builder = MNImageBrowser.with(this)
                    builder.setCurrentPosition(0)
                    builder.setImageEngine(ImagePreviewLoader())
                    // Opens the tapped complaint's image URLs full screen in portrait, starting at
                    // the first image; position indexes complaints, so it must match the adapter's
                    // rows.
                    builder.setImageUrl(complaints[position].imgurls)
                    builder.setFullScreenMode(true)
                    builder.setIndicatorHide(true)
                    builder.setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                    builder.setCustomProgressViewLayoutID(R.layout.layout_image_preview_progress)
                    builder.show(view)
                }
            }
        }
        // Posting defers the refresh until the layout has run, and the first page load then
        // arrives through the refresh listener above rather than a direct requestApi call.
        binding.refreshLayout.post {
            binding.refreshLayout.setToRefreshDirectly(0L)
        }
    }

    override fun initView() {
        // The parent is passed only so the inflated view gets layout params; it stays detached
        // because the adapter shows it as its empty view. The layout's root must be an EmptyWidget
        // or the cast throws.
        emptyWidget = LayoutInflater.from(this).inflate(R.layout.layout_data_null, binding.recyclerView.parent as ViewGroup, false) as EmptyWidget
        emptyWidget.setEmptyData(getStringRes(R.string.complaint_data_null))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    fun requestApi(isRefresh: Boolean) {
        val params = HashMap<String, String>()
        if (isRefresh) {
            params["page"] = "1"
        } else {
            // Pages hold ten items: with 20 loaded, 20 / 10 + 1 requests page 3.
            params["page"] = (complaints.size / 10 + 1).toString()
        }
        params["token"] = App.memoryCacheVO.userToken
        params["orderId"] = orderId
        params["pageSize"] = "10"
        // Each call registers a new observer tied to this activity's lifecycle.
        vm.queryComplaintList(params).observe(this) {
            if (it.isSuccess) {
                // A null body ends the refresh and shows the empty view, leaving the list and
                // load-more state as they were.
                if (it.data == null) {
                    binding.refreshLayout.finishRefresh()
                    adapter.setEmptyView(emptyWidget)
                    binding.vLine.visibility = View.GONE
                    return@observe
                }
                if (isRefresh) {
                    loadingLiveData.value = false
                    binding.refreshLayout.finishRefresh()
                    adapter.setList(it.data!!)
                } else {
                    adapter.addData(it.data!!)
                }
                // A page shorter than pageSize marks the end: 7 items calls loadMoreEnd, while 10
                // lets another load run.
                if (it.data?.size!! < 10) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                if (complaints.size == 0) {
                    adapter.setEmptyView(emptyWidget)
                    binding.vLine.visibility = View.GONE
                } else {
                    binding.vLine.visibility = View.VISIBLE
                }
            } else {
                // On failure only the running operation is reset: a refresh stops its spinner and
                // a load-more shows its failed state.
                if (isRefresh) {
                    loadingLiveData.value = false
                    binding.refreshLayout.finishRefresh()
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
                showToast(it.message)
            }
        }
    }
}
