/*
 * Shows a paged list of wallet entries chosen by the "type" extra: type 1 lists withdrawal
 * records, and 0 or any other value lists fund details. initView sets up the empty widget, title
 * and list, and initEvent wires pull-to-refresh and load-more to requestApi. requestApi asks
 * MyMoneyDetailVM for one page and then replaces or appends the adapter's rows. The items list
 * handed to the adapter sets the next page number and the empty-state check.
 */
package com.quamedex.zhw.lite.ui.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.MyMoneyDetailAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityMyMoneyDetailBinding
import com.quamedex.zhw.lite.extras.lazyIntExtra
import com.quamedex.zhw.lite.vo.MyMoneyDetailVO
import com.quamedex.zhw.lite.widget.EmptyWidget
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

class MyMoneyDetailActivity : BaseAppCompatActivity<ActivityMyMoneyDetailBinding>() {
    private val viewModel by viewModels<MyMoneyDetailVM>()
    private val items = arrayListOf<MyMoneyDetailVO>()
    private val adapter = MyMoneyDetailAdapter(items)
    /**
     * Read from the launching intent, where MyWalletActivity puts 0 or 1 under this key.
     */
    private val type by lazyIntExtra("type")
    private val pageSize = 10
    lateinit var emptyWidget: EmptyWidget

    private fun requestApi(refresh: Boolean) {
        val page = (if (refresh) {
            1
        } else {
            // The next page comes from the rows already loaded. With 20 items and pageSize 10 this
            // asks for page 3, and with 25 items it also asks for page 3, so a partial page is
            // requested again.
            items.size / pageSize + 1
        })
        viewModel.fetchDetails(App.instance.userToken, pageSize, page, type).observe(this) {
            if (it.isSuccess) {
                if (refresh) {
                    adapter.setList(it.data!!)
                    binding.refreshLayout.finishRefresh()

                } else {
                    adapter.addData(it.data!!)

                }
                // A page shorter than pageSize means there are no further pages, so load-more is
                // ended; a full page leaves it open.
                if (it.data!!.size < pageSize) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }

                // The empty widget is attached only after a successful response leaves the list
                // with no rows.
                if (items.size == 0) {
                    adapter.setEmptyView(emptyWidget)
                }
            } else {
                // On failure only the active indicator is reset: the refresh spinner, or a failed
                // state on the load-more footer.
                if (refresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun initEvent() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            requestApi(false)
        }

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
        // Starts the first load by putting the layout straight into refreshing, which reaches
        // requestApi(true) through onRefresh; posting it defers the call until setup has finished.
        binding.refreshLayout.post {
            binding.refreshLayout.setToRefreshDirectly(0L)
        }
    }

    override fun initView() {

        val inflater = LayoutInflater.from(this)
        val root = binding.recyclerViewDesc.parent as ViewGroup
        val emptyView = inflater.inflate(R.layout.layout_data_null, root, false) as EmptyWidget
        this@MyMoneyDetailActivity.emptyWidget = emptyView

        binding.recyclerViewDesc.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewDesc.adapter = adapter
        // Any type other than 1 gets the same title and empty text as type 0.
        when (type) {
            0 -> {
                binding.titleBar.setTitle("资金明细")
                emptyWidget.setEmptyData("暂无资金明细")
            }
            1 -> {
                binding.titleBar.setTitle("提现记录")
                emptyWidget.setEmptyData("暂无提现记录")
            }
            else -> {
                binding.titleBar.setTitle("资金明细")
                emptyWidget.setEmptyData("暂无资金明细")
            }
        }
    }

    override fun getViewBinding(): ActivityMyMoneyDetailBinding =
        ActivityMyMoneyDetailBinding.inflate(layoutInflater)

}
