/*
 * Supplies autocomplete suggestions for a search box. The filter picks up to ten words from the
 * list given at construction, putting prefix matches ahead of substring matches. publishResults
 * then refills the adapter with them and logs the shown words as a tracking event. Filtering runs
 * on a worker thread and publishing runs on the UI thread. The two share the match lists kept as
 * fields.
 */
package com.quamedex.zhw.lite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.extras.EventTracker
import com.quamedex.zhw.lite.vo.SearchAssociateWordsDaoVO

/**
 * 搜索框关联词
 */
class SearchAssociateAdapter(context: Context, objects: List<SearchAssociateWordsDaoVO>) :
    ArrayAdapter<SearchAssociateWordsDaoVO>(
        context, R.layout.item_search_autocomplete,
        objects
    ), Filterable {
    private val originalWords: List<SearchAssociateWordsDaoVO> = objects
    /**
     * Copy of the input made in init, so the pool that performFiltering searches is kept apart
     * from the list the adapter clears and refills in publishResults.
     */
    private var allWords: ArrayList<SearchAssociateWordsDaoVO> = ArrayList()
    /**
     * Scratch lists reused by every filter pass; each pass clears them before refilling them.
     */
    private var prefixMatches: MutableList<SearchAssociateWordsDaoVO> = ArrayList<SearchAssociateWordsDaoVO>()
    private var containsMatches: MutableList<SearchAssociateWordsDaoVO> = ArrayList<SearchAssociateWordsDaoVO>()
    private var displayResults: MutableList<SearchAssociateWordsDaoVO> = ArrayList<SearchAssociateWordsDaoVO>()

    init {
        allWords.addAll(objects)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * 筛选数据
             *
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or empty query returns results whose values are null, which
                // publishResults treats as no match and answers with notifyDataSetInvalidated.
                if (constraint == null || constraint.length == 0) {
                    return FilterResults()
                }
                displayResults.clear()
                prefixMatches.clear()
                containsMatches.clear()
                // The loop stops as soon as ten prefix matches are held, so any later word is not
                // checked as a substring match. For query "ab", the words "abc", "xab" and "ab1"
                // give the prefix matches ["abc","ab1"] and the substring matches ["xab"].
                for (vo in allWords) {
                    if (vo.associate_word.startsWith(constraint)) {
                        prefixMatches.add(vo)
                    }
                    if (prefixMatches.size == 10) {
                        break
                    }
                    // Words already taken as prefix matches are excluded here, so no word lands in
                    // both lists.
                    if (!vo.associate_word.startsWith(constraint) && vo.associate_word.contains(constraint)) {
                        containsMatches.add(vo)
                    }
                }
                // Prefix matches come first and the combined list is cut to ten. For example, 4
                // prefix matches and 9 substring matches keep all 4 and the first 6 substring
                // matches.
                displayResults.addAll(prefixMatches)
                displayResults.addAll(containsMatches)
                if (displayResults.size > 10) {
                    displayResults = displayResults.subList(0, 10)
                }

                val filterResults: FilterResults = FilterResults()
                filterResults.values = displayResults
                filterResults.count = displayResults.size
                return filterResults
            }

            /**
             * 类型转换
             *
             */
            override fun convertResultToString(resultValue: Any?): CharSequence {
                // Turns a picked suggestion into its word, which becomes the text placed in the
                // search box.
                return (resultValue as SearchAssociateWordsDaoVO).associate_word
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                //当没有找到结果时，调用notifyDataSetInvalidated();如果找到结果，
                // 先获取新的结果作为列表的显示结果，然后调用notifyDataSetChanged();
                try {
                    var contains = false
                    if (results != null) {
                        if (results.values != null) {
                            // A non-empty result replaces the adapter's items one by one and
                            // appends each word plus a comma to content, so the words a and b give
                            // "a,b,".
                            if ((results.values as MutableList<SearchAssociateWordsDaoVO>).isNotEmpty()) {
                                this@SearchAssociateAdapter.clear()

                                var content :String = ""
                                for (item in (results.values as MutableList<SearchAssociateWordsDaoVO>)) {
                                    this@SearchAssociateAdapter.add(item)
                                    content += item.associate_word+","
                                }

                                this@SearchAssociateAdapter.notifyDataSetChanged()
                                // Logs the shown words under the source 首页 every time a non-empty
                                // result is published.
                                EventTracker.trackEvent(
                                    "associational_word_views",
                                    params = mapOf("source" to "首页", "content" to content))
                            } else {
                                this@SearchAssociateAdapter.notifyDataSetInvalidated()
                            }
                            // contains is set whenever results carried a list, even an empty one.
                            // Only null results or null values reach the invalidate below.
                            contains = true
                        }
                    }
                    // 没有过滤到内容
                    if (!contains) {
                        this@SearchAssociateAdapter.notifyDataSetInvalidated()
                    }
                } catch (e: Exception) {
                    // Any exception, such as a failed cast of results.values, is printed and not
                    // rethrown.
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * 获取相应位置上的View对象
     *
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        // A row is inflated only when no recycled view is passed in. Otherwise the old row is
        // reused and only its text is reset.
        if (convertView == null) {
            val mInflater = LayoutInflater.from(context)
            convertView = mInflater.inflate(R.layout.item_search_autocomplete, parent, false) //下拉列表的item的布局。
        }

        val wordsDaoVO: SearchAssociateWordsDaoVO = originalWords.get(position)
        // The lookup is treated as nullable, so a row layout without tv_keyword is returned with
        // no text set.
        val keyword = convertView!!.findViewById(R.id.tv_keyword) as TextView?
        if (keyword != null) {
            keyword.setText(wordsDaoVO.associate_word)
        }
        return convertView!!
    }
}
