package com.quamedex.zhw.lite.ui.search

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quamedex.zhw.lite.App
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.SearchAssociateAdapter
import com.quamedex.zhw.lite.adapter.SearchGameAccountListAdapter
import com.quamedex.zhw.lite.adapter.SearchHistoryTagAdapter
import com.quamedex.zhw.lite.adapter.SearchHitGameAdapter
import com.quamedex.zhw.lite.adapter.SearchHotTagAdapter
import com.quamedex.zhw.lite.base.BaseAppCompatActivity
import com.quamedex.zhw.lite.databinding.ActivitySearchBinding
import com.quamedex.zhw.lite.event.OrderFailedEvent
import com.quamedex.zhw.lite.event.OrderLimitEvent
import com.quamedex.zhw.lite.extras.AdPreloader
import com.quamedex.zhw.lite.extras.CommonUtils
import com.quamedex.zhw.lite.extras.getStringRes
import com.quamedex.zhw.lite.extras.hideKeyBoard
import com.quamedex.zhw.lite.ui.order.AccountDetailDialog
import com.quamedex.zhw.lite.ui.order.OrderFailDialog
import com.quamedex.zhw.lite.ui.order.OrderLimitHintDialog
import com.quamedex.zhw.lite.ui.wallet.RechargePauseDialog
import com.quamedex.zhw.lite.vo.IndexGameListVO
import com.quamedex.zhw.lite.vo.SearchAssociateWordsDaoVO
import com.quamedex.zhw.lite.vo.SearchHistoryDaoVO
import com.quamedex.zhw.lite.vo.SearchRecordVO
import com.quamedex.zhw.lite.widget.EmptyWidget

/**
 * Search: hot words (handed over by the home screen), history and autocomplete while idle; the
 * matching games and the rentable accounts (the home feed's request with a keyword) once a search
 * runs. A row opens the account's detail.
 */
class SearchActivity : BaseAppCompatActivity<ActivitySearchBinding>() {

    private val vm by ViewModelLazy(SearchVM::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this))
    private val defaultKeyword by CommonUtils.lazyStringExtra(this, "keyword")

    private val hotAdapter = SearchHotTagAdapter(arrayListOf())
    private val historyAdapter = SearchHistoryTagAdapter(arrayListOf())
    private val hitGameAdapter = SearchHitGameAdapter(arrayListOf())
    private val accountList = arrayListOf<IndexGameListVO>()
    private val accountAdapter = SearchGameAccountListAdapter(accountList)

    private val requestParams = hashMapOf<String, Any>()
    private var page = 1
    private var keyword = ""
    private var searchMethod = ""

    private val emptyView by lazy {
        EmptyWidget(this).apply { setEmptyImageAndData(R.drawable.img_search_null, getStringRes(this@SearchActivity, R.string.main_data_null)) }
    }

    override fun getViewBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    override fun initView() {
        ViewCompat.setTransitionName(binding.etSearch, "search:share:ui:element")
        binding.etSearch.hint = defaultKeyword
        binding.recyclerViewHot.setup(FlexboxLayoutManager(this), hotAdapter)
        binding.recyclerViewHistory.setup(FlexboxLayoutManager(this), historyAdapter)
        binding.recyclerViewHitGame.setup(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), hitGameAdapter)
        binding.recyclerViewGame.setup(LinearLayoutManager(this), accountAdapter)
        @Suppress("UNCHECKED_CAST")
        val hotKeys = SerializableExtraProvider(this, "hotkeys").invoke() as ArrayList<String>?
        if (!hotKeys.isNullOrEmpty()) {
            hotAdapter.setList(hotKeys)
            vm.trackHotSearch(hotKeys)
        }
        // The idle view shows first; results appear only once a search runs.
        showResults(false)
    }

    private fun RecyclerView.setup(manager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) {
        layoutManager = manager
        this.adapter = adapter
    }

    override fun initEvent() {
        vm.searchHistory.observe(this) { historyAdapter.setList(it) }
        vm.associateWords.observe(this) { binding.etSearch.setAdapter(SearchAssociateAdapter(this, it)) }
        binding.etSearch.setOnItemClickListener { parent, _, position, _ ->
            search((parent.getItemAtPosition(position) as SearchAssociateWordsDaoVO).associate_word, "联想词")
        }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) searchTyped()
            // Returning true only for the search action consumes it; other actions keep their
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.etSearch.doAfterTextChanged {
            binding.ivSearchDel.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Emptying the box, typed or by the delete button, returns to hot words and history.
            if (it.isNullOrEmpty()) showResults(false)
        }
        binding.ivSearchDel.setOnClickListener { binding.etSearch.setText("") }
        binding.tvRightAction.setOnClickListener { searchTyped() }
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.iv_history_delete)!!.setOnClickListener { vm.clearHistory() }
        hotAdapter.setOnItemClickListener { _, _, position -> search(hotAdapter.data[position], "热词") }
        historyAdapter.setOnItemClickListener { _, _, position -> search(historyAdapter.data[position].keyword, "历史") }
        hitGameAdapter.setOnItemClickListener { _, _, position ->
            requestParams["gameId"] = hitGameAdapter.data[position].id
            requestSearch(true)
        }
        accountAdapter.setOnItemClickListener { _, _, position -> openAccount(accountList[position]) }
        accountAdapter.loadMoreModule.setOnLoadMoreListener { requestSearch(false) }

        AdPreloader.observeAdEvents(this, "search_page")
        LiveEventBus.get("order_failed_in_search", OrderFailedEvent::class.java).observe(this) {
            if (!isFinishing) OrderFailDialog.newInstance(it).showDialog(supportFragmentManager)
        }
        LiveEventBus.get("order_failed_limit_in_search", OrderLimitEvent::class.java).observe(this) {
            if (!isFinishing) OrderLimitHintDialog.newInstance(it.errorCode, it.errorMsg!!).showDialog(supportFragmentManager)
        }
        LiveEventBus.get("order_recharge_pause_in_search", Boolean::class.java).observe(this) {
            if (!isFinishing) RechargePauseDialog.newInstance().showDialog(supportFragmentManager)
        }
        // A rented account changes state, so the results are loaded again.
        LiveEventBus.get("order_success_in_search", Boolean::class.java).observe(this) {
            // Only after a search has run; this refresh keeps any game filter in place.
            if (keyword.isNotEmpty()) requestSearch(true)
        }
    }

    /**
     * The typed text, or when nothing is typed the suggested word the home screen passed in.
     */
    private fun searchTyped() {
        val typed = binding.etSearch.text?.toString()?.trim().orEmpty()
        when {
            typed.isNotEmpty() -> search(typed, "输入")
            // defaultKeyword is also the hint, so an empty box searches what the hint shows.
            defaultKeyword.isNotEmpty() -> search(defaultKeyword, "默认词")
            else -> CommonUtils.showToast("请输入搜索内容")
        }
    }

    private fun search(word: String, method: String) {
        keyword = word
        searchMethod = method
        // The word is never empty here, so the text watcher does not switch back to the idle view.
        binding.etSearch.setText(word)
        binding.etSearch.setSelection(word.length)
        binding.etSearch.dismissDropDown()
        hideKeyBoard(binding.etSearch)
        vm.addHistory(SearchHistoryDaoVO(word, System.currentTimeMillis()))
        // Drops a gameId left from an earlier hit-game tap.
        requestParams.clear()
        showResults(true)
        requestSearch(true)
    }

    private fun requestSearch(isRefresh: Boolean) {
        // A refresh restarts at page 1; load-more uses the page advanced after the last full
        // result.
        if (isRefresh) page = 1
        requestParams["keyword"] = keyword
        requestParams["token"] = App.memoryCacheVO.userToken
        requestParams["version"] = 145
        requestParams["deviceType"] = "1"
        requestParams["page"] = page
        vm.requestMainSearch(requestParams).observe(this) {
            if (!it.isSuccess) {
                CommonUtils.showToast(it.message)
                accountAdapter.loadMoreModule.loadMoreFail()
                return@observe
            }
            val hitGames = it.data?.hitGameList.orEmpty()
            hitGameAdapter.setList(hitGames)
            binding.tvHitGameTitle.visibility = if (hitGames.isEmpty()) View.GONE else View.VISIBLE
            binding.recyclerViewHitGame.visibility = binding.tvHitGameTitle.visibility
            val list = it.data?.list ?: arrayListOf()
            if (isRefresh) {
                accountAdapter.setList(list)
                vm.trackSearchResultViews(list, keyword, searchMethod)
            } else {
                accountAdapter.addData(list)
            }
            // A page that is empty or shorter than pageSize is the last, e.g. pageSize 20 with 12
            // rows ends loading; a missing pageSize counts as 0, so any non-empty page continues.
            if (list.isNotEmpty() && list.size >= (it.data?.pageSize ?: 0)) {
                accountAdapter.loadMoreModule.loadMoreComplete()
                // page advances only after a full page, so a failed load-more retries the same
                // page.
                page++
            } else {
                accountAdapter.loadMoreModule.loadMoreEnd()
            }
            if (isRefresh && accountList.isEmpty()) accountAdapter.setEmptyView(emptyView)
        }
    }

    private fun openAccount(item: IndexGameListVO) {
        vm.trackSearchResultClick(item.id, searchMethod, keyword)
        val record = SearchRecordVO().apply {
            searchMethod = this@SearchActivity.searchMethod
            // Qualified because the record's own field has the same name.
            searchContent = keyword
        }
        AccountDetailDialog.newInstance(
            item.id, pageSource = "search_page", extraParam = item.fbdhc2, diamondId = item.diamond_shelf_id,
            searchRecordVO = record, isSkipDetail = true
        ).showDialog(supportFragmentManager)
    }

    private fun showResults(show: Boolean) {
        binding.scrollHot.visibility = if (show) View.GONE else View.VISIBLE
        binding.llResultCoordinator.visibility = if (show) View.VISIBLE else View.GONE
    }
}
