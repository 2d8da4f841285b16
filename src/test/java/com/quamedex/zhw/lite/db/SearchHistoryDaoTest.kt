/*
 * Exercises AppDataBase's search-history DAO: inserting keywords, re-inserting one, the limited
 * newest-first recent list, and deleting everything. LiveData queries are read by observing them
 * and idling the main looper until a value arrives.
 */
package com.quamedex.zhw.lite.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import com.quamedex.zhw.lite.vo.SearchHistoryDaoVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchHistoryDaoTest {

    private fun <T> LiveData<T>.await(): T {
        // Room's LiveData runs its query only while observed, so an empty observer is attached and
        // removed afterwards.
        val observer = Observer<T> { }
        observeForever(observer)
        try {
            // Up to 200 tries, 10 ms apart, about two seconds in all, before failing.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                value?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("LiveData gave no value")
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun recentKeywordsAreNewestFirstLimitedAndCleared() {
        AppDataBase.init(RuntimeEnvironment.getApplication())
        val dao = AppDataBase.instance_.searchHistoryDao
        // The times 1 to 20 make word20 the newest of these rows.
        for (i in 1..20) dao.insert(SearchHistoryDaoVO("word$i", i.toLong()))
        // searching a keyword again moves it to the top instead of adding a row
        dao.insert(SearchHistoryDaoVO("word3", 100))

        val recent = dao.getRecent().await().map { it.keyword }
        // The query gives at most 15 of the 20 rows.
        assertEquals(15, recent.size)
        assertEquals(listOf("word3", "word20", "word19"), recent.take(3))

        // deleteAll returns the number of rows removed: 20, because re-inserting word3 replaced
        // its row instead of adding a 21st.
        assertEquals(20, dao.deleteAll())
        assertEquals(emptyList<SearchHistoryDaoVO>(), dao.getRecent().await())
    }
}
