/*
 * Shows a list of information articles under a horizontal category filter. It supports
 * pull-to-refresh, paged load-more, and taps that open an article in WebActivity. The activity
 * observes DfhyVM: dfhyInfo fills both lists after the first merged load, informationList delivers
 * each later page, and authExpired switches to a network-error empty view. The isRefreshing flag
 * is set by the refresh or load-more listener before each request, and it decides whether an
 * arriving page replaces the list or extends it.
 */
package com.quamedex.zhw.lite.ui.dfhy

import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.DfhyInformationAdapter
import com.quamedex.zhw.lite.adapter.DfhyInformationFilterAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.util.EventLogger
import com.quamedex.zhw.lite.util.ResourceUtils
import com.quamedex.zhw.lite.util.ToastUtil
import com.quamedex.zhw.lite.databinding.ActivityDfhyInformationBinding
import com.quamedex.zhw.lite.ui.web.WebActivity
import com.quamedex.zhw.lite.util.ActivityStack
import com.quamedex.zhw.lite.vo.DfhyInfoLiveDataVO
import com.quamedex.zhw.lite.vo.InfoCategoryVO
import com.quamedex.zhw.lite.vo.InformationDataVO
import com.quamedex.zhw.lite.widget.EmptyWidget
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import com.quamedex.zhw.lite.widget.statusbar.StatusBarHelper

class DfhyInformationActivity : BaseAppCompatActivity<ActivityDfhyInformationBinding>() {

    /**
     * Created lazily on first access, which happens in initEvent.
     */
    val vm: DfhyVM by lazy { ViewModelProvider(this)[DfhyVM::class.java] }
    /**
     * Starts at 0, so the first back press always shows the exit hint.
     */
    private var lastBackPressedTime: Long = 0

    lateinit var emptyWidget : EmptyWidget
    private var isRefreshing = false
    private val categoryList = ArrayList<InfoCategoryVO>()
    private val filterAdapter = DfhyInformationFilterAdapter(categoryList)
    /**
     * The activity reads this list directly for the page number, the empty check and click lookup.
     * It must stay the list that informationAdapter was built with.
     */
    private val informationList = ArrayList<InformationDataVO>()
    private val informationAdapter = DfhyInformationAdapter(informationList)

    override fun getViewBinding(): ActivityDfhyInformationBinding =
        ActivityDfhyInformationBinding.inflate(layoutInflater)


    val isImmersiveMode: Boolean
        get() = false

    /**
     * Ignores its parameters and always applies a light, transparent status bar.
     */
    override fun applyStatusBar(lightMode: Boolean, translucent: Boolean, color: Int) {
        StatusBarHelper.setLightMode(this, true)
        StatusBarHelper.setTransparent(this)
    }

    override fun initEvent() {
        vm.loadingState.observe(this, object : Observer<Boolean> {
            override fun onChanged(loading: Boolean) {
                loadingLiveData.value = loading
            }
        })


        vm.dfhyInfo.observe(this, object : Observer<DfhyInfoLiveDataVO>{
            override fun onChanged(vo: DfhyInfoLiveDataVO) {
                filterAdapter.setList(vo.categoryList)
                // The first category is selected after each initial load, so getSelectedId returns
                // its id for later requests. With an empty category list nothing is selected and
                // getSelectedId yields 0.
                filterAdapter.selectItem(0)
                informationAdapter.setList(vo.informationList)
            }
        })

        // Starts the combined load of categories and articles, whose result reaches the dfhyInfo
        // observer above.
        vm.loadMergeData()


        vm.informationList.observe(this, object : Observer<ArrayList<InformationDataVO>>{
            override fun onChanged( list: ArrayList<InformationDataVO>) {
                if (isRefreshing) {
                    informationAdapter.setList(list)
                } else {
                    informationAdapter.addData(list)
                }
                // A page of 10 or more items is treated as full, so more may follow. For example,
                // a page of 7 items calls loadMoreEnd and stops further loading.
                if (list.size >= 10) {
                    informationAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    informationAdapter.loadMoreModule.loadMoreEnd()
                }

                // The check runs on the backing list after the page is applied, so an empty first
                // page or refresh shows emptyWidget.
                if (informationList.isEmpty()) {
                    informationAdapter.setEmptyView(emptyWidget)
                }

                // Called for both refresh and load-more results, ending any pull-to-refresh in
                // progress.
                binding.pullRefreshLayout.finishRefresh()

            }
        })

        vm.authExpired.observe(this, object : Observer<Boolean>{
            override fun onChanged(t: Boolean) {
                // The value t is ignored, so any emission switches the empty view to the
                // network-error image and text.
                emptyWidget.setEmptyImageAndData(
                    R.drawable.img_no_network,
                    ResourceUtils.getString(this@DfhyInformationActivity, R.string.error_network)
                )
                informationAdapter.setEmptyView(emptyWidget)
            }
        })

        //分类切换
        filterAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                filterAdapter.selectItem(position)
                //刷新接口
                binding.pullRefreshLayout.post(object :Runnable{
                    override fun run() {
                        binding.pullRefreshLayout.setToRefreshDirectly(0)
                    }
                })
            }
        })


        //加载更多
        informationAdapter.loadMoreModule.setOnLoadMoreListener(object :OnLoadMoreListener{
            override fun onLoadMore() {
                isRefreshing = false
                // The page number comes from the items already held, at 10 per page, using integer
                // division. With 20 items it requests 20/10+1 = 3, and with 25 items it also
                // requests 3.
                vm.loadInformationList(filterAdapter.getSelectedId() ,informationList.size/10 +1)
            }
        })

        //下拉刷新
        binding.pullRefreshLayout.setRefreshListener(object :QMUIPullRefreshLayout.RefreshListener{
            override fun onRefresh() {
                isRefreshing = true
                // A refresh always restarts at page 1 of the selected category. Because
                // isRefreshing is true, the result replaces the list instead of extending it.
                vm.loadInformationList(filterAdapter.getSelectedId() ,1)
            }
        })

        //跳转到网页
        informationAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes informationList directly, which relies on it being the
                // adapter's data list.
                val vo = informationList[position]
                WebActivity.start(this@DfhyInformationActivity ,vo.information_link ,vo.information_title)
            }
        })
    }

    override fun initView() {
        EventLogger.onEvent("极速版_刀锋互娱主页")
        val inflater = LayoutInflater.from(this)
        //加载空数据布局
        emptyWidget = inflater.inflate(
            R.layout.layout_data_null,
            binding.recyclerView.parent as ViewGroup,
            false
        ) as EmptyWidget
        emptyWidget.setEmptyData(
            ResourceUtils.getString(
                this@DfhyInformationActivity,
                R.string.information_data_null
            )
        )

        //筛选条件
        binding.recyclerViewFilter.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerViewFilter.adapter = filterAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = informationAdapter
    }

    override fun onBackPressed() {
        val now: Long = System.currentTimeMillis()
        val elapsedMillis: Long = now - lastBackPressedTime
        // Two presses within 2000 ms exit the app. Example: a press records time T, and a press at
        // T+1500 clears the activity stack and kills the process. A press at T+2500 only shows the
        // hint again and resets T.
        if (elapsedMillis > 2000) {
            ToastUtil.show("再按一次退出应用")
            lastBackPressedTime = now
        } else {
            ActivityStack.getInstance().clear()
            Process.killProcess(Process.myPid())
        }
    }
}
