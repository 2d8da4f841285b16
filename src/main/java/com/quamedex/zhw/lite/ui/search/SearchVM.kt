/*
 * ViewModel for search that wraps the search history and associate-word DAOs. It sends the main
 * search request and reports hot-search and result events to EventTracker. List contents are
 * joined into one comma-terminated string per event.
 */
package com.quamedex.zhw.lite.ui.search

import androidx.lifecycle.LiveData
import com.quamedex.zhw.lite.vo.IndexGameListVO
import com.quamedex.zhw.lite.vo.IndexGameVO

class SearchVM : com.quamedex.zhw.lite.base.BaseViewModel() {

    private val historyDao = com.quamedex.zhw.lite.db.AppDataBase.instance_.searchHistoryDao
    private val associateWordsDao = com.quamedex.zhw.lite.db.AppDataBase.instance_.searchAssociateWordsDao

    fun addHistory(item: com.quamedex.zhw.lite.vo.SearchHistoryDaoVO) {
        historyDao.insert(item)
    }

    /**
     * Returns null without tracking when the list is null. For example, ["a","b"] is sent as
     * "a,b,".
     */
    fun trackHotSearch(dataList : ArrayList<String>?): Unit? {
        return dataList?.let { list ->
            var str = ""
            list.forEach {
                str += "$it,"
            }
            com.quamedex.zhw.lite.extras.EventTracker.track("hot_search_views", null, mapOf("source" to "首页", "content" to str))
        }
    }

    fun trackSearchResultViews(data : ArrayList<IndexGameListVO>, searchContent: String, searchMethod: String) {
        var str = ""
        // Joins result ids with a trailing comma. For example, ids 3 and 7 become "3,7,". An empty
        // list sends "".
        data.forEach {
            str += "${it.id},"
        }
        com.quamedex.zhw.lite.extras.EventTracker.track("search_result_views", null, mapOf("source" to "首页", "hid" to str, "method" to searchMethod, "content" to searchContent))
    }

    fun trackSearchResultClick(hid: String, searchMethod: String, searchContent: String) {
        com.quamedex.zhw.lite.extras.EventTracker.track("search_result_click", null, mapOf("hid" to hid, "source" to "首页", "method" to searchMethod, "content" to searchContent))
    }

    /**
     * Each read calls getRecent again, so hold the LiveData once rather than reading the property
     * per observe.
     */
    val searchHistory: LiveData<List<com.quamedex.zhw.lite.vo.SearchHistoryDaoVO>>
        get() = historyDao.getRecent()

    /**
     * Clears the search history and returns the dao's result.
     */
    fun clearHistory(): Int = historyDao.deleteAll()

    /**
     * Like searchHistory, each access asks the DAO anew.
     */
    val associateWords: LiveData<List<com.quamedex.zhw.lite.vo.SearchAssociateWordsDaoVO>>
        get() = associateWordsDao.getAllWords()

    /**
     * The params map is passed to the API unchanged.
     */
    fun requestMainSearch(params: HashMap<String, Any>): LiveData<com.quamedex.zhw.lite.net.ApiResponse<IndexGameVO>> {
        return com.quamedex.zhw.lite.net.Api.service.requestMain(params)
    }
}
