/*
 * Room row for one search keyword and its timestamp.
 */
package com.quamedex.zhw.lite.vo

import androidx.room.Entity

/**
 * keyword is the primary key, so repeated searches share one row.
 */
@Entity(primaryKeys = ["keyword"])
data class SearchHistoryDaoVO(var keyword:String, var timestamp:Long){

}
