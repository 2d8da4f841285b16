/*
 * Gives Room access to the associate-word table: an observable read of every row, a batch insert
 * in which a word already present replaces the old row, and a delete of all rows that returns how
 * many were removed.
 */
package com.quamedex.zhw.lite.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.quamedex.zhw.lite.vo.SearchAssociateWordsDaoVO

@Dao
interface SearchAssociateWordsDao {

    @Query("SELECT * FROM SearchAssociateWordsDaoVO")
    fun getAllWords(): LiveData<List<SearchAssociateWordsDaoVO>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(history: ArrayList<SearchAssociateWordsDaoVO>)

    @Query("DELETE FROM SearchAssociateWordsDaoVO")
    fun deleteAll(): Int
}
