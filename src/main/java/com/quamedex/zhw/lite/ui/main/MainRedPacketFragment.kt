/*
 * Shows one status code's red packets as a list loaded in pages of 10. A pull-refresh calls
 * loadData(true) and reaching the end of the list calls loadData(false). Each load observes a
 * result from RedPacketFragmentVM, which is scoped to this fragment through StoreOwnerProvider.
 * handleResponse then replaces or appends the rows and sets the load-more state. onLazyLoaded
 * starts the first refresh.
 */
package com.quamedex.zhw.lite.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.MainRedPacketListAdapter
import com.quamedex.zhw.lite.base.BaseLazyFragment
import com.quamedex.zhw.lite.databinding.FragmentMainRedPacketBinding
import com.quamedex.zhw.lite.net.ApiResponse
import com.quamedex.zhw.lite.vo.RedPacketVO
import com.quamedex.zhw.lite.widget.EmptyWidget
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout

class MainRedPacketFragment : BaseLazyFragment<FragmentMainRedPacketBinding>() {
    companion object {
        /**
         * onPreInit reads these two argument keys back.
         */
        fun newInstance(isOrder: Boolean, statusCode: String): MainRedPacketFragment {
            val args = Bundle()
            args.putString("status", statusCode)
            args.putBoolean("hint", isOrder)
            val fragment = MainRedPacketFragment()
            fragment.arguments = args
            return fragment
        }
    }


    lateinit var statusCode: String
    val viewModel: RedPacketFragmentVM by createViewModelLazy(
        RedPacketFragmentVM::class,
        StoreOwnerProvider(FragmentProvider(this))
    )
    /**
     * The adapter is given this list, and loadData and the empty check both go by its size.
     */
    private var list = ArrayList<RedPacketVO>()
    private var adapter = MainRedPacketListAdapter(list)
    lateinit var emptyWidget: EmptyWidget
    override fun initView() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadData(false)
        }
        binding.refreshLayout.setRefreshListener(object : QMUIPullRefreshLayout.RefreshListener {
            override fun onRefresh() {
                loadData(true)
            }
        })
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    override fun onPreInit() {
        // These casts throw if the fragment has no arguments or no status, so create it through
        // newInstance.
        statusCode = arguments?.getString("status") as String
        val isOrder = arguments?.getBoolean("hint") as Boolean
        emptyWidget =
            LayoutInflater.from(hostContext)
                .inflate(R.layout.layout_data_null, binding.recyclerView.parent as ViewGroup, false) as EmptyWidget
        emptyWidget.setEmptyData("您还没有红包")
        binding.recyclerView.layoutManager = LinearLayoutManager(hostContext)
        binding.recyclerView.adapter = adapter
        if (isOrder) {
            binding.tvHint.visibility = View.VISIBLE
        } else {
            binding.tvHint.visibility = View.GONE
        }
    }

    override fun onLazyLoaded() {
        // Posting to the refresh layout makes the refresh start after the current callback
        // returns.
        binding.refreshLayout.post { refreshDirectly() }
    }

    /**
     * Only the use button reacts, by opening MainActivity.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_use -> {
                startActivity(Intent(hostContext, MainActivity::class.java))
            }
        }
    }

    private fun handleResponse(refresh: Boolean, response: ApiResponse<List<RedPacketVO>>) {
        if (response.isSuccess) {

            if (refresh) {
                binding.refreshLayout.finishRefresh()
                // A successful response is assumed to carry data, since !! throws on null.
                adapter.setList(response.data!!)
            } else {
                adapter.addData(response.data!!)
            }


            // Fewer than 10 rows marks the last page; for example, 7 rows ends load-more. Exactly
            // 10 rows allows one more request, which may come back empty.
            if (response.data?.size!! < 10) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }

            // The empty view is attached only after a successful load has left the list empty.
            if (list.size == 0) {
                adapter.setEmptyView(emptyWidget)
            }
        } else {
            // A failed refresh only stops the spinner, while a failed page shows the adapter's
            // load-more failure state.
            if (refresh) {
                binding.refreshLayout.finishRefresh()
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMainRedPacketBinding {
        return FragmentMainRedPacketBinding.inflate(inflater, parent, false)
    }

    fun loadData(refresh: Boolean) {
        //加载红包列表数据，每页10条
        val page = if (refresh) 1 else 1 + list.size / 10
        // Each call adds an observer that carries its own refresh flag into handleResponse.
        viewModel.getRedPacketList(App.instance.userToken, statusCode, page, 10)
            .observe(this) {
                handleResponse(refresh, it)
            }

    }

    private fun refreshDirectly() {
        // This enters the refreshing state at once, which runs the onRefresh listener set in
        // initView and so loads page 1.
        binding.refreshLayout.setToRefreshDirectly(0)
    }
}
