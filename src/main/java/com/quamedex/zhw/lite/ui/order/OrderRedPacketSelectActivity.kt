/*
 * Lists the red packets that can be used on an order, loads them page by page, and hands the
 * chosen one back to the screen that opened it. Intent arguments are read lazily on first use.
 * initEvent connects pull-to-refresh and load-more to requestApi, which sends paged query
 * parameters to the view model and fills the adapter from the LiveData it observes. A choice goes
 * back two ways, as result code 1002 with a RenterHongBaoVO extra and as a LiveEventBus post: on
 * tapping an item that ends up checked, or through submitSelection when leaving by the title-bar
 * back or the hardware back key.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.OrderUseableRedPacketAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityOrderRedPacketSelectBinding
import com.quamedex.zhw.lite.extras.argBoolean
import com.quamedex.zhw.lite.extras.argDouble
import com.quamedex.zhw.lite.extras.argString
import com.quamedex.zhw.lite.vo.EnvInfoVO
import com.quamedex.zhw.lite.vo.RedPacketVO
import com.quamedex.zhw.lite.vo.RenterHongBaoVO
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quamedex.zhw.lite.widget.EmptyWidget
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener

class OrderRedPacketSelectActivity :
    BaseAppCompatActivity<ActivityOrderRedPacketSelectBinding>() {

    /**
     * The view model is created only when vm is first read.
     */
    private val vmLazy = viewModels<OrderRPListVM>()
    val vm: OrderRPListVM get() = vmLazy.value

    private var redPacketList = arrayListOf<RedPacketVO>()
    /**
     * The adapter is constructed over redPacketList, which submitSelection and the click handler
     * index into.
     */
    private var adapter = OrderUseableRedPacketAdapter(redPacketList)
    lateinit var emptyWidget: EmptyWidget
    /**
     * Page size sent with each request; a reply shorter than this ends paging.
     */
    private val pageSize = 10

    private val redPacketIdArg: Lazy<String> = argString("redPacketId")
    private val redPacketId: String get() = redPacketIdArg.value
    private val renterHaoIdArg: Lazy<String> = argString("renterHaoId")
    private val renterHaoId get() = renterHaoIdArg.value
    private val defaultMoneyArg: Lazy<Double> = argDouble("defaultMoney")
    private val defaultMoney get() = defaultMoneyArg.value

    /**
     * Read with getSerializableExtra and cast to a nullable type, so a missing extra gives null
     * and envid is left out.
     */
    private val envInfoArg = lazy {
        intent.getSerializableExtra("envInfo") as EnvInfoVO?
    }
    private val envInfo get() = envInfoArg.value
    private val envFlagArg: Lazy<Boolean> = argBoolean("isEnv")
    private val isEnv get() = envFlagArg.value

    override fun getViewBinding() = ActivityOrderRedPacketSelectBinding.inflate(layoutInflater)
    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                submitSelection()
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
        // The choice is returned only if the item is checked after the adapter's selectRedPacket
        // call; otherwise the screen stays open.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.line_red_packet -> {
                    val item = redPacketList[position]
                    adapter.selectRedPacket(defaultMoney, position, item)
                    if (item.isChecked) {
                        val data = Intent()
                        val renterHongBaoVO = RenterHongBaoVO()
                        renterHongBaoVO.count = 1
                        renterHongBaoVO.redPacket = redPacketList[position]
                        renterHongBaoVO.envInfo = envInfo
                        data.putExtra("data", renterHongBaoVO)
                        // setResult must come before finish so the caller receives the result.
                        setResult(1002, data)
                        // The older order sheet hears the choice on the bus instead of a result.
                        LiveEventBus.get<RenterHongBaoVO>("order_red_package_selected_success").post(renterHongBaoVO)
                        finish()
                    }
                }
            }
        }
        // Deferred with post so the first refresh starts once the layout is attached and after the
        // refresh listener above is registered.
        binding.refreshLayout.post {
            binding.refreshLayout.setToRefreshDirectly(0L)
        }
    }

    // Returns the currently checked red packet (or none) to the caller.
    private fun submitSelection() {
        var selectItem: RedPacketVO? = null
        // With an empty list nothing is posted and no result is set, so the caller keeps whatever
        // it had.
        if (redPacketList.isEmpty()) {
            return
        }
        // Keeps the last checked item; if none is checked, redPacket stays null, which reports
        // that no packet is chosen.
        redPacketList.forEach {
            if (it.isChecked) {
                selectItem = it
            }
        }
        val data = Intent()
        val renterHongBaoVO = RenterHongBaoVO()
        renterHongBaoVO.count = 1
        renterHongBaoVO.redPacket = selectItem
        renterHongBaoVO.envInfo = envInfo
        data.putExtra("data", renterHongBaoVO)
        setResult(1002, data)
        LiveEventBus.get<RenterHongBaoVO>("order_red_package_selected_success").post(renterHongBaoVO)
    }


    override fun initView() {
        emptyWidget = LayoutInflater.from(this)
            .inflate(R.layout.layout_data_null, binding.redPacketRecycler.parent as ViewGroup, false) as EmptyWidget
        emptyWidget.setEmptyData("您还没有可用红包")
        binding.redPacketRecycler.layoutManager = LinearLayoutManager(this)
        binding.redPacketRecycler.adapter = adapter
    }

    /**
     * isRefresh true reloads page 1 and replaces the list; false appends the next page.
     */
    private fun requestApi(isRefresh: Boolean) {
        val params = hashMapOf<String, String>()
        if (isRefresh) {
            params["page"] = "1"
        } else {
            // The next page comes from the loaded count: with 20 items loaded, page is 20 / 10 + 1
            // = 3. Integer division means a partial last page (for example 25 items) asks for page
            // 3 again.
            params["page"] = (redPacketList.size / pageSize + 1).toString()
        }
        params["pageSize"] = pageSize.toString()
        params["type"] = "1"
        params["hao_id"] = renterHaoId
        params["token"] = App.instance().userToken
        // envid is sent only when envInfo is present and the isEnv flag is true.
        envInfo?.let {
            if (isEnv) {
                params["envid"] = it.id!!
            }
        }
        // Shows loading until the observer below fires.
        loadingLiveData.value = true
        vm.requestRedPacketList(params).observe(this) { response ->
            loadingLiveData.value = false
            if (response.isSuccess) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    adapter.setList(response.data!!)
                } else {
                    adapter.addData(response.data!!)
                }
                // A short page, such as 7 items against pageSize 10, marks the end so load-more
                // stops firing.
                if (response.data?.size!! < pageSize) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
                // Pre-select the red packet passed in by the caller.
                if (redPacketId.isNotEmpty()) {
                    for (bean in response.data!!) {
                        if (redPacketId == bean.id) {
                            bean.isChecked = true
                            break
                        }
                    }
                }
                // The empty view is set only when nothing has loaded after a successful reply.
                if (redPacketList.size == 0) {
                    adapter.setEmptyView(emptyWidget)
                }
            } else {
                // On failure a refresh just stops its spinner, while load-more is marked failed.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * The hardware back key takes the same path as the title-bar back: it submits the current
     * selection, then finishes and consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitSelection()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
