/*
 * Shows one game's account list with optional horizontal filter chips, paging through a server
 * list endpoint. Lazy loading triggers the first refresh. Each request writes fixed fields (game
 * id, token, page) into the shared requestParams map, so chosen filters stay in place across pages
 * until a plain refresh clears them. A successful response updates the filter bar, the search
 * suggestions on the activity-scoped MainVM, the account adapter and its load-more state, and then
 * the optional onLoadFinished callback runs. Filter taps re-query with the selection kept, account
 * taps open AccountDetailDialog, and scrolling shows or hides the filter bar and reports that to a
 * listener.
 */
package com.quamedex.zhw.lite.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.MainGameAccountFilterAdapter
import com.quamedex.zhw.lite.adapter.MainGameAccountListAdapter
import com.quamedex.zhw.lite.base.BaseLazyFragment
import com.quamedex.zhw.lite.databinding.FragmentIndexGameBinding
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.ui.order.AccountDetailDialog
import com.quamedex.zhw.lite.vo.IndexGameFilterVO
import com.quamedex.zhw.lite.vo.IndexGameListVO
import com.quamedex.zhw.lite.vo.SearchRecordVO
import com.quamedex.zhw.lite.widget.EmptyWidget
import com.quamedex.zhw.lite.widget.OrderFloatController

class IndexGameFragment : BaseLazyFragment<FragmentIndexGameBinding>() {

    private val gameViewModel: IndexGameVM by viewModels()
    private val mainViewModel: MainVM by activityViewModels()

    /**
     * Read from the "gid" argument in onPreInit and sent as gameId with every request.
     */
    var gameId = ""
        private set
    val accountList = arrayListOf<IndexGameListVO>()
    /**
     * The adapter wraps this same list, so setList and addData keep accountList in step, and click
     * positions index it directly.
     */
    val accountAdapter = MainGameAccountListAdapter(accountList)

    val filterList = arrayListOf<IndexGameFilterVO>()
    val filterAdapter = MainGameAccountFilterAdapter(filterList)

    /**
     * Shared across calls: filter codes added by filter taps stay here for load-more pages and are
     * cleared only by a refresh that is not from a filter tap.
     */
    val requestParams = hashMapOf<String, Any>()
    /**
     * The next page to request. A refresh resets it to 1, and it advances only after a successful
     * page that was not short.
     */
    var page = 1
        private set

    private val emptyView: View by lazy {
        val view = EmptyWidget(hostContext)
        view.setEmptyImageAndData(R.drawable.img_search_null, getStringRes(hostContext, R.string.main_data_null))
        view
    }


    private lateinit var gameLinearLayoutManager: LinearLayoutManager
    /**
     * Holds the last shown state, so each scroll direction toggles the bar and notifies the
     * listener once rather than on every scroll event.
     */
    private var filterBarVisible = false

    /**
     * The name of the last tapped filter. A plain refresh empties it, which makes the click and
     * view tracking in IndexGameVM skip.
     */
    private var searchKeyword = ""

    private var filterBarController: OrderFloatController? = null
    private var scrollVisibilityListener: ((Boolean) -> Unit)? = null
    private var onLoadFinished: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentIndexGameBinding.inflate(inflater, container, false)


    override fun initView() {
        // Load-more passes isRefresh false, so page, keyword and filters stay as they are and
        // results are appended.
        accountAdapter.loadMoreModule.setOnLoadMoreListener { requestGameList(isRefresh = false, isFromHotWord = false, showLoading = false) }
        accountAdapter.setOnItemChildClickListener { _, view, position ->
            val item = accountList[position]
            gameViewModel.recordFilterResultClick(item.id, gameId, searchKeyword)

            val record = SearchRecordVO()
            record.searchContent = searchKeyword
            record.searchMethod = "筛选词"
            when (view.id) {
                R.id.tv_do_rent -> {
                    EventTracker.trackEvent("zhwlitehomerent")
                    // When zt is 1 or maintenance_status is 0, the tap is tracked but no dialog
                    // opens. Tapping the row itself still opens one, with isSkipDetail true.
                    if (item.zt == 1 || item.maintenance_status == 0) {
                        return@setOnItemChildClickListener
                    }
                    AccountDetailDialog.newInstance(
                        item.id, pageSource = "main_page", extraParam = item.fbdhc2, diamondId = item.diamond_shelf_id,
                        searchRecordVO = record, isSkipDetail = false
                    ).showDialog(childFragmentManager)

                }
                //直接上号
                R.id.ll_root -> {
                    AccountDetailDialog.newInstance(
                        item.id, pageSource = "main_page", extraParam = item.fbdhc2, diamondId = item.diamond_shelf_id,
                        searchRecordVO = record, isSkipDetail = true
                    ).showDialog(childFragmentManager)
                }
            }
        }
        filterAdapter.setOnItemClickListener { _, _, position ->
            val item = filterList[position]
            searchKeyword = item.item_name
            gameViewModel.recordFilterContent(gameId, searchKeyword)
            // item_select is read before selectFilter updates it, so tapping a selected filter
            // removes its code, and tapping an unselected one sets requestParams[item_code] =
            // item_value.
            if (item.item_select) {
                requestParams.remove(item.item_code)
            } else {
                requestParams[item.item_code] = item.item_value
            }
            // isFromHotWord true keeps requestParams and the keyword instead of clearing them, and
            // marks the request with from_hot_word.
            requestGameList(true, true, true)
            filterAdapter.selectFilter(position, item.item_select)
        }
    }

    override fun onPreInit() {
        // The cast needs the "gid" argument that newInstance sets. Without it, the null value
        // fails the cast and throws.
        gameId = arguments?.getString("gid") as String

        gameLinearLayoutManager = LinearLayoutManager(hostContext)
        binding.recyclerViewGame.layoutManager = gameLinearLayoutManager
        binding.recyclerViewGame.adapter = accountAdapter

        binding.recyclerViewFilter.layoutManager = LinearLayoutManager(
                hostContext, LinearLayoutManager.HORIZONTAL, false
        )
        binding.recyclerViewFilter.adapter = filterAdapter
    }

    override fun onLazyLoaded() {
        requestGameList(true, isFromHotWord = false, showLoading = true)
    }

    fun reloadIfVisible() {
        // isVisible is false while the fragment is hidden or detached, so only an on-screen list
        // reloads.
        if (isVisible) {
            requestGameList(true, isFromHotWord = false, showLoading = false)
        }
    }

    fun setPage(newPage: Int) {
        page = newPage
    }

    fun setOnLoadFinished(listener: (() -> Unit)?) {
        onLoadFinished = listener
    }

    fun setScrollVisibilityListener(listener: ((Boolean) -> Unit)?) {
        scrollVisibilityListener = listener
    }

    private fun updateFilters(partList: List<IndexGameFilterVO>?) {
        if (!partList.isNullOrEmpty()) {
            // The adapter's line type follows whether the response carries filters.
            accountAdapter.setLineType(2)
            binding.recyclerViewFilter.visibility = View.VISIBLE
            // The chip list is replaced only when the count differs, so a filter set of the same
            // size keeps the current items and their selection state.
            if (filterList.size != partList.size) {
                filterAdapter.setList(partList)
            }
        } else {
            accountAdapter.setLineType(1)
            binding.recyclerViewFilter.visibility = View.GONE
        }
        setupScrollListener()
    }

    private fun requestGameList(isRefresh: Boolean, isFromHotWord: Boolean, showLoading: Boolean) {
        if (showLoading) {
            // loading is switched off again in both the success and failure branches only when
            // showLoading was true, keeping the pair balanced.
            loadingLiveData.value = true
        }

        if (isRefresh) {
            page = 1
            if (!isFromHotWord) {
                searchKeyword = ""
                // A plain refresh drops the keyword, the chip selection and every filter code, so
                // the list returns to its unfiltered state.
                filterAdapter.clearSelection()
                requestParams.clear()
            } else {
                requestParams["from_hot_word"] = 1
            }
        }
        // These keys are rewritten on each call over any stale values, with page carrying the
        // current counter.
        requestParams["gameId"] = gameId
        requestParams["token"] = App.memoryCacheVO.userToken
        requestParams["version"] = 145
        requestParams["deviceType"] = "1"
        requestParams["page"] = page
        // observe(this) ties delivery to the fragment's lifecycle. Each call observes the new
        // LiveData that loadMainData returns.
        gameViewModel.loadMainData(requestParams).observe(this) {
            if (it.isSuccess()) {
                if (showLoading) {
                    loadingLiveData.value = false
                }

                // Failed responses skip this block and are handled below, and onLoadFinished still
                // runs.
                updateFilters(it.data?.filters)
                mainViewModel.postSearchSuggestions(it.data?.orderGame, it.data?.hotKeywords)

                if (isRefresh) {
                    // A refresh replaces the list and scrolls back to the top. The !! means a
                    // successful response without data or list throws here.
                    accountAdapter.setList(it.data?.list!!)
                    binding.recyclerViewGame.smoothScrollToPosition(0)
                    gameViewModel.recordFilterResultViews(isFromHotWord, gameId, searchKeyword, it.data?.list!!)
                } else {
                    accountAdapter.addData(it.data?.list!!)
                }

                // With pageSize 20, a page of 20 items marks load-more complete and advances page
                // to 2, while 12 items ends paging. An empty list passes this check only when
                // pageSize is 0 or less: 0 ends paging, and a negative value continues it.
                if (it.data?.list?.size!! >= it.data?.pageSize!!) {
                    val isListEmpty = it.data?.list?.size == 0
                    if (isListEmpty) {
                        if (it.data?.pageSize == 0) {
                            accountAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            EventTracker.trackSimpleEvent("极速版_列表滚动")
                            accountAdapter.loadMoreModule.loadMoreComplete()
                            setPage(page + 1)
                        }
                    } else {
                        EventTracker.trackSimpleEvent("极速版_列表滚动")
                        accountAdapter.loadMoreModule.loadMoreComplete()
                        setPage(page + 1)
                    }
                } else {
                    accountAdapter.loadMoreModule.loadMoreEnd()
                }

                // accountList is checked after setList, so the empty view appears only when a
                // refresh returned no accounts.
                if (isRefresh && accountList.size == 0) {
                    accountAdapter.setEmptyView(emptyView)
                }
            } else {
                if (showLoading) {
                    loadingLiveData.value = false
                }
                // A failed refresh leaves the current list as it is. Only a failed load-more marks
                // the footer as failed.
                if (!isRefresh) {
                    accountAdapter.loadMoreModule.loadMoreFail()
                }
            }
            onLoadFinished?.invoke()
        }
    }

    private fun setupScrollListener() {
        // Runs after each successful response, creating a controller for the filter bar and adding
        // a listener to the game list.
        filterBarController = OrderFloatController(binding.recyclerViewFilter)
        binding.recyclerViewGame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops with the first item visible, the bar is forced visible
                // whatever its flag says.
                if (gameLinearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    filterBarController?.setVisible(true)
                    scrollVisibilityListener?.invoke(true)
                    filterBarVisible = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The 5-pixel threshold ignores tiny movements. dy below -5 hides the bar, and dy
                // above 5 shows it.
                if (dy < -5 && filterBarVisible) {
                    filterBarController?.setVisible(false)
                    scrollVisibilityListener?.invoke(false)
                    filterBarVisible = false
                }
                if (dy > 5 && !filterBarVisible) {
                    filterBarController?.setVisible(true)
                    scrollVisibilityListener?.invoke(true)
                    filterBarVisible = true
                }
            }
        })
    }


    companion object {
        /**
         * Builds the fragment with the "gid" argument that onPreInit requires.
         */
        fun newInstance(gid: String): IndexGameFragment {
            val args = Bundle().apply {
                putString("gid", gid)
            }
            return IndexGameFragment().apply {
                arguments = args
            }
        }
    }


}
