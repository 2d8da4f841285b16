/*
 * Shows the user's refund records page by page, with the same refresh and load-more flow as the
 * money detail screen, but it reads rows from the list inside the MyRefundVO response. initView
 * prepares the empty widget and list, and initEvent wires the title bar, refresh and load-more to
 * requestApi. A posted refresh then starts the first load. The items list given to the adapter
 * decides the next page number and when the empty state appears.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.MyRefundDetailAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityMyRefundDetailBinding
import com.quamedex.zhw.lite.vo.MyRefundDetailVO
import com.quamedex.zhw.lite.widget.EmptyWidget
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

class MyRefundDetailActivity : BaseAppCompatActivity<ActivityMyRefundDetailBinding>() {
    /**
     * Reuses MyMoneyDetailVM and calls only its fetchRefundList.
     */
    private val viewModel by viewModels<MyMoneyDetailVM>()
    private val items = arrayListOf<MyRefundDetailVO>()
    private val adapter = MyRefundDetailAdapter(items)
    private val pageSize = 10
    lateinit var emptyWidget: EmptyWidget

    private fun requestApi(refresh: Boolean) {
        val page = (if (refresh) {
            1
        } else {
            // With 30 rows loaded and pageSize 10, the next request is page 4.
            items.size / pageSize + 1
        })
        // Arguments follow fetchRefundList's page-then-pageSize order.
        viewModel.fetchRefundList(App.instance.userToken, page, pageSize).observe(this) {
            if (it.isSuccess) {
                if (refresh) {
                    binding.refreshLayout.finishRefresh()
                    adapter.setList(it.data?.list!!)
                } else {
                    adapter.addData(it.data?.list!!)
                }
                // Only this response's row count decides whether load-more ends: fewer than 10
                // rows ends it.
                val size: Int = it.data?.list?.size!!
                if (size < pageSize) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                if (items.size == 0) {
                    adapter.setEmptyView(emptyWidget)
                }

            } else {
                // A failed refresh only stops the spinner and keeps the current rows, while a
                // failed load-more marks the footer as failed.
                if (refresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }

        }
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(view: View) {
                finish()
            }
        })
        binding.refreshLayout.setRefreshListener(object : QMUIPullRefreshLayout.RefreshListener {
            override fun onRefresh() {
                requestApi(true)
            }

        })
        adapter.loadMoreModule.setOnLoadMoreListener {
            requestApi(false)
        }
        // Posted so the automatic first refresh begins after setup has run and goes through
        // onRefresh to requestApi(true).
        binding.refreshLayout.post {
            binding.refreshLayout.setToRefreshDirectly(0L)
        }
    }

    override fun initView() {
        val inflater = LayoutInflater.from(this)
        val root = binding.recyclerViewRefundDesc.parent as ViewGroup
        val emptyView = inflater.inflate(R.layout.layout_data_null, root, false) as EmptyWidget
        this@MyRefundDetailActivity.emptyWidget = emptyView
        emptyWidget.setEmptyData("暂无退款记录")
        binding.recyclerViewRefundDesc.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewRefundDesc.adapter = adapter
    }

    override fun getViewBinding(): ActivityMyRefundDetailBinding =
        ActivityMyRefundDetailBinding.inflate(layoutInflater)
}
