/*
 * Shows a block of rent appraisals in one of two modes, chosen by whether the hosting context is
 * an AppraiseDetailActivity: a compact preview, or a full list that can be sorted, refreshed and
 * paged. Construction inflates the binding and wires up clicks, pull-to-refresh and load-more, and
 * these report to the AppraiseListener. The host then loads data and pushes it back through
 * setAppraiseData and setAppraiseTagData. The widget is its own main-thread coroutine scope, and
 * on detach it cancels that scope and clears the binding.
 */
package com.quamedex.zhw.lite.ui.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.AppraiseAdapter
import com.quamedex.zhw.lite.adapter.RentAppraiseTagAdapter
import com.quamedex.zhw.lite.databinding.WidgetRentAppraiseBinding
import com.quamedex.zhw.lite.extras.AnimationUtils
import com.quamedex.zhw.lite.extras.OnLazyClickListener
import com.quamedex.zhw.lite.extras.getColorRes
import com.quamedex.zhw.lite.extras.getDimenPixelOffset
import com.quamedex.zhw.lite.extras.getDimenRes
import com.quamedex.zhw.lite.ui.detail.AppraiseDetailActivity
import com.quamedex.zhw.lite.vo.AppraiseDetailVO
import com.quamedex.zhw.lite.vo.AppraiseVO
import com.quamedex.zhw.lite.vo.MarkTagVO
import com.quamedex.zhw.lite.widget.EmptyWidget
import com.quamedex.zhw.lite.widget.VerticalLineDecoration
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The class is open so subclasses can reach binding; clicks arrive through onLazyClick, and the
 * launched coroutines run on MainScope's main dispatcher.
 */
open class RentAppraiseWidget(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    OnLazyClickListener, CoroutineScope by MainScope() {
    /**
     * In preview mode this list is cleared and refilled with converted AppraiseVO items on each
     * non-empty update, and the same instance is handed to the adapter.
     */
    private val appraiseList:ArrayList<AppraiseDetailVO> = ArrayList()

    /**
     * Built from appraiseList before the init block runs, so setUpRecyclerViews can attach it.
     */
    private val adapter = AppraiseAdapter(appraiseList)

    /**
     * Non-null from init until onDetachedFromWindow, and reading binding outside that span throws.
     */
    private var _binding: WidgetRentAppraiseBinding? = null

    /**
     * Assigned in setUpRecyclerViews, which init runs, so it exists before any data arrives.
     */
    private lateinit var emptyWidget: EmptyWidget
    protected val binding: WidgetRentAppraiseBinding
        get() = _binding!!


    /**
     * Set in init to the constructor context, and isDetailActivity checks it to pick the mode.
     */
    private var mContext: Context? = null

    private var appraiseListener: AppraiseListener? = null

    init {
        init(context)
    }


    interface AppraiseListener {

        /**
         * 点击评论详情
         */
        fun onAppraiseClick()

        /**
         * 排序变化
         */
        fun onSortChanged(isNew: Boolean)

        /**
         * 加载评论，刷新时为 true
         */
        fun onLoadAppraises(isRefresh: Boolean)
    }

    fun setOnAppraiseListener(appraiseListener: AppraiseListener?) {
        this.appraiseListener = appraiseListener
    }

    /**
     * 设置评论数据
     */
    fun setAppraiseData(refresh: Boolean, data: Any?) {
        // Stored first because updateAppraiseList reads it in detail mode to choose between
        // replacing and appending.
        isRefresh = refresh
        updateAppraiseList(data, isDetailActivity(mContext!!))
    }

    private fun updateModeVisibility() {
        // Preview shows the llAppraise entry and hides the sort bar, while detail mode does the
        // reverse.
        if (!isDetailActivity(mContext)) {
            binding.layoutAppraiseSort.visibility = View.GONE
            binding.llAppraise.visibility = View.VISIBLE
        } else {
            binding.layoutAppraiseSort.visibility = View.VISIBLE
            binding.llAppraise.visibility = View.GONE
        }

    }

    /**
     * Written only by setAppraiseData.
     */
    private var isRefresh = false

    /**
     * 更新评论数据
     */
    private fun updateAppraiseList(data: Any?, isDetailActivity: Boolean) {
       if (!isDetailActivity){
           // Preview mode expects a list of AppraiseVO; an empty list hides the header, sort bar
           // and tag row and lets the adapter show emptyWidget.
           val appraises = data as ArrayList<AppraiseVO>
           val listSize = appraises.size
           if (listSize == 0) {
               binding.llAppraise.visibility = View.GONE
               binding.layoutAppraiseSort.visibility = View.GONE
               binding.rvAppraiseTag.visibility = View.GONE
               //显示空页面
               adapter.setEmptyView(emptyWidget)
           } else {
               // Each AppraiseVO field is copied onto a new AppraiseDetailVO, so the adapter works
               // with one item type in both modes.
               appraiseList.clear()
               for (appraise in appraises) {
                   val detailVO = AppraiseDetailVO()
                   detailVO.userName = appraise.userid
                   detailVO.appraiseTime = appraise.t
                   detailVO.appraiseContent = appraise.n
                   detailVO.userHead = appraise.headImg
                   detailVO.appraiseLevel = appraise.f
                   appraiseList.add(detailVO)
               }

               adapter.setList(appraiseList)
           }
       }else{
           val appraises = data as ArrayList<AppraiseDetailVO>
           // A refresh replaces the list and stops the pull-to-refresh spinner, and any other call
           // appends one page.
           if (isRefresh) {
               adapter.setList(appraises)
               binding.refreshLayout.finishRefresh()
           } else {
               adapter.addData(appraises)
           }
           // A page is taken as 10 items: a page of 7 ends load-more, while a page of 10 keeps it
           // armed for the next request.
           if (appraises.size < 10) {
               adapter.loadMoreModule.loadMoreEnd()
           } else {
               adapter.loadMoreModule.loadMoreComplete()
           }
           if (appraises.size == 0){
               adapter.setList(appraiseList)
           }
       }
    }

    /**
     * initEvent runs before setUpRecyclerViews, so the load-more listener is set on the adapter
     * before the adapter is attached.
     */
    private fun setUpViews() {
        initEvent()
        updateModeVisibility()
        setUpRecyclerViews()
    }

    private fun initEvent() {
        binding.run {
            llAppraise.setOnClickListener(this@RentAppraiseWidget)
            tvAppraiseNew.setOnClickListener(this@RentAppraiseWidget)
            tvAppraiseHot.setOnClickListener(this@RentAppraiseWidget)
        }

        // A pull asks the host for a refresh (true) and load-more asks for the next page (false);
        // the host answers through setAppraiseData with the same flag.
        binding.refreshLayout.setRefreshListener(object :QMUIPullRefreshLayout.RefreshListener{
            override fun onRefresh() {
                appraiseListener?.onLoadAppraises(true)
            }

        })
        adapter.loadMoreModule.setOnLoadMoreListener{
            appraiseListener?.onLoadAppraises(false)
        }
    }

    private fun setUpRecyclerViews() {
        // Inflated with the list's parent so it gets layout params, but it is not attached there;
        // the adapter places it only when the list is empty.
        emptyWidget =
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_data_null,
                binding.rvAppraise.parent as ViewGroup,
                false
            ) as EmptyWidget
        emptyWidget.setEmptyDataAndHideImg("暂无评论")

        binding.rvAppraise.run {
            layoutManager = LinearLayoutManager(this@RentAppraiseWidget.context)
            // Adds dp20 of spacing between appraisal rows.
            addItemDecoration(
                VerticalLineDecoration(
                    getDimenPixelOffset(this@RentAppraiseWidget.context, R.dimen.dp20)
                )
            )
            adapter = this@RentAppraiseWidget.adapter
        }


        // Tag chips wrap across lines and start at the left edge.
        val flexboxLayoutManager = FlexboxLayoutManager(mContext)
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        binding.rvAppraiseTag.layoutManager = flexboxLayoutManager
    }

    private fun isDetailActivity(context: Context?) = context is AppraiseDetailActivity

    private fun init(context: Context) {
        this.mContext = context
        // attachToParent is true, so the inflated layout becomes this LinearLayout's child.
        _binding = WidgetRentAppraiseBinding.inflate(LayoutInflater.from(context), this, true)
        setUpViews()
    }

    /**
     * 评论标签数据
     */
    fun setAppraiseTagData(appraiseTags: ArrayList<MarkTagVO>?) {
        initAppraiseTag(appraiseTags)
    }

    private fun initAppraiseTag(appraiseTags: ArrayList<MarkTagVO>?) {
        val tagLabels = ArrayList<String>()
        // Preview shows at most 3 tags, so with 5 tags only the first 3 appear. Each label is the
        // tag text, a space, then its count. Detail mode shows every tag and needs a non-null
        // list.
        if (!isDetailActivity(context)) {
            if (appraiseTags != null && appraiseTags.size != 0) {
                if (appraiseTags.size > 3) {
                    appraiseTags.take(3).forEach {
                        tagLabels.add(it.tags!! + " " + it.tags_num)
                    }
                } else {
                    appraiseTags.forEach {
                        tagLabels.add(it.tags!! + " " + it.tags_num)
                    }
                }
            }

        } else {
            appraiseTags!!.forEach {
                tagLabels.add(it.tags!! + " " + it.tags_num)
            }
        }

        // A new adapter is set on each call, which replaces the previous tags.
        val tagAdapter = RentAppraiseTagAdapter(tagLabels)
        binding.rvAppraiseTag.adapter = tagAdapter
    }

    override fun onDetachedFromWindow() {
        // Running sort-switch coroutines are cancelled before the binding is cleared, so none
        // resumes at await and then touches the cleared binding.
        cancel()//取消协程作用域
        this._binding = null
        super.onDetachedFromWindow()
    }

    override fun onLazyClick(v: View?) {
        // The sort taps notify the listener at once, and the indicator animation follows
        // asynchronously.
        when (v?.id) {
            R.id.ll_appraise -> appraiseListener?.onAppraiseClick()
            R.id.tv_appraise_new -> {
                appraiseListener?.onSortChanged(true)
                // Slides tvAppraiseSwitch from dp44 back to 0 and waits for the async block before
                // recolouring and relabelling it to the newest-sort text.
                launch {
                    async {
                        AnimationUtils.animateTranslation(
                            binding.tvAppraiseSwitch,
                            getDimenRes(context, R.dimen.dp44), 0f
                        )
                    }.await()
                    binding.tvAppraiseNew.setTextColor(getColorRes(context, R.color.color_df_898891))
                    binding.tvAppraiseSwitch.setText("最新")
                }
            }
            R.id.tv_appraise_hot -> {
                appraiseListener?.onSortChanged(false)
                // The mirror of the new-sort branch: it slides tvAppraiseSwitch from 0 to dp44,
                // then recolours and relabels it for the hot sort.
                launch {
                    async {
                        AnimationUtils.animateTranslation(
                            binding.tvAppraiseSwitch,
                            0f,
                            getDimenRes(context, R.dimen.dp44)
                        )
                    }.await()
                    binding.tvAppraiseHot.setTextColor(getColorRes(context, R.color.color_df_898891))
                    binding.tvAppraiseSwitch.setText("最热")
                }
            }
        }
    }
}
