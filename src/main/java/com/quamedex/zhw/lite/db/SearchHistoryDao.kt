/*
 * Gives Room access to search history: the fifteen newest rows by timestamp as observable data, an
 * insert that replaces the row with the same keyword, and a full clear.
 */
package com.quamedex.zhw.lite.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quamedex.zhw.lite.vo.SearchHistoryDaoVO

@Dao
interface SearchHistoryDao {

    @Query("SELECT * FROM SearchHistoryDaoVO ORDER BY timestamp DESC LIMIT 15")
    fun getRecent(): LiveData<List<SearchHistoryDaoVO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: SearchHistoryDaoVO)

    @Query("DELETE FROM SearchHistoryDaoVO")
    fun deleteAll(): Int
}
