/*
 * Shows the user's orders in pages of 10, fetched through OrderListVM and shown by an adapter
 * built on the same orderList. A pull-to-refresh reloads page 1. It is triggered once
 * automatically after setup and again on each order-success event. The adapter's load-more
 * callback requests the page after the ones already loaded. Event-bus channels scoped to this
 * screen open failure, recharge-pause and limit dialogs, but only while the activity is not
 * finishing. Item taps open order detail or an account dialog.
 */
package com.quamedex.zhw.lite.ui.order

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.OrderListAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivityOrderListBinding
import com.quamedex.zhw.lite.event.OrderFailedEvent
import com.quamedex.zhw.lite.event.OrderLimitEvent
import com.quamedex.zhw.lite.extras.trackEvent
import com.quamedex.zhw.lite.ui.wallet.RechargePauseDialog
import com.quamedex.zhw.lite.vo.OrderVO
import com.quamedex.zhw.lite.widget.EmptyWidget
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.zhw.lite.widget.titilebar.TitleBarClickListener
import com.jeremyliao.liveeventbus.LiveEventBus

class OrderListActivity : BaseAppCompatActivity<ActivityOrderListBinding>() {
    val vm by viewModels<OrderListVM>()
    lateinit var emptyWidget: EmptyWidget
    /**
     * Page math and click lookups read this list, so they depend on the adapter writing into this
     * same instance.
     */
    private var orderList = arrayListOf<OrderVO>()
    private var orderAdapter: OrderListAdapter = OrderListAdapter(orderList)

    override fun initView() {
        // The parent is passed only for layout params and nothing is attached; the cast below
        // throws if the layout's root is not an EmptyWidget.
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_data_null, binding.orderRecycler.parent as ViewGroup, false)
        emptyWidget = view as EmptyWidget
        binding.orderRecycler.layoutManager = LinearLayoutManager(this)
        binding.orderRecycler.adapter = orderAdapter
    }

    override fun initEvent() {
        binding.titleBar.setOnTitleBarClickListener(object : TitleBarClickListener {
            override fun onBackClick(v: View) {
                onBackPressed()
            }
        })

        binding.refreshLayout.setRefreshListener(object : QMUIPullRefreshLayout.RefreshListener {
            override fun onRefresh() {
                requestApi(true)
            }

        })

        binding.questionText.setOnClickListener {
            if (!isFinishing) {
                OrderListQuestionDialog.newInstance().showDialog(supportFragmentManager)
            }
        }
        //加载更多
        orderAdapter.loadMoreModule.setOnLoadMoreListener {
            requestApi(false)
        }

        //订单失败提示
        LiveEventBus.get("order_failed_in_order_list", OrderFailedEvent::class.java)
            .observe(this) {
                if (!isFinishing) {
                    OrderFailDialog.newInstance(it).showDialog(supportFragmentManager)
                }
            }

        //订单充值提醒
        LiveEventBus.get("order_recharge_pause_in_order_list", Boolean::class.java).observe(this) {
            if (!isFinishing) {
                RechargePauseDialog.newInstance().showDialog(supportFragmentManager)
            }
        }

        //订单失败限制提示
        LiveEventBus.get("order_failed_limit_in_order_list", OrderLimitEvent::class.java).observe(
            this
        ) {
            if (!isFinishing) {
                // Both fields are asserted non-null, so an event without them throws here.
                OrderLimitHintDialog.newInstance(it?.errorCode!!, it?.errorMsg!!).showDialog(supportFragmentManager)
            }
        }

        //下单成功
        LiveEventBus.get("order_success_in_order_list", Boolean::class.java).observe(this) {
            requestApi(true)
        }

        orderAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_item_root -> {
                    "zhwliteorderlistorderdesc".trackEvent()
                    this.startActivity(Intent(this, OrderDetailActivity::class.java).apply {
                        // The position indexes orderList directly, so it must match the adapter's
                        // data order.
                        putExtra("orderId", orderList[position].id)
                    })
                }
                R.id.tv_order_pay -> {
                    "zhwliteorderlistrenewal".trackEvent()
                    val dto =orderList[position]

                    // When orderStatus is 2 and actStatus is 0, the dialog gets an empty order id
                    // instead of dto.id.
                    if(dto.orderStatus==2&&dto.actStatus==0){
                        AccountDetailDialog.newInstance(dto.actId!!, "", "order_list_page", isSkipDetail = false).showDialog(supportFragmentManager)
                    }else{
                        AccountDetailDialog.newInstance(dto.actId!!, dto.id!!, "order_list_page", isSkipDetail = false).showDialog(supportFragmentManager)
                    }
                }
            }
        }

        // Posted so it runs after layout; it fires the refresh listener, which performs the first
        // page-1 load.
        binding.refreshLayout.post { binding.refreshLayout.setToRefreshDirectly(0L) }
    }


    fun requestApi(isRefresh: Boolean) {
        val params: HashMap<String, String> = HashMap()
        if (isRefresh) {
            params["page"] = "1"
        } else {
            // Integer division gives the next page: 20 loaded items give page 3, and 23 give page
            // 3 too. A short page normally ends load-more first (see below), so a partial page is
            // not re-requested.
            val page = orderList.size / 10 + 1
            params["page"] = page.toString()
        }
        params["token"] = App.instance().userToken
        params["keyType"] = "1"
        params["rentWay"] = ""
        params["pageSize"] = "10"
        params["orderStatus"] = ""

        // Each call observes a fresh LiveData from the view model, bound to this activity's
        // lifecycle.
        vm.requestOrderList(params).observe(this) {
            if (it.isSuccess) {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh()
                    orderAdapter.setList(it.data!!)
                } else {
                    orderAdapter.addData(it.data!!)
                }
                // A page shorter than pageSize 10 is treated as the last one: 7 items call
                // loadMoreEnd, while 10 items allow another load-more request.
                if (it.data?.size!! < 10) {
                    orderAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    orderAdapter.loadMoreModule.loadMoreComplete()
                }
                // The empty view is attached only when a successful load leaves no orders.
                if (orderList.size == 0) {
                    orderAdapter.setEmptyView(emptyWidget)
                }
            } else {
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    // A failed load-more is marked as failed so the adapter's load-more state
                    // leaves loading; a failed refresh only stops the spinner.
                    orderAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun getViewBinding(): ActivityOrderListBinding {
        return ActivityOrderListBinding.inflate(layoutInflater)
    }
}
