/*
 * Room row for one associated search word.
 */
package com.quamedex.zhw.lite.vo

import androidx.room.Entity

/**
 * associate_word is the primary key, so each word has one row.
 */
@Entity(primaryKeys = ["associate_word"])
data class SearchAssociateWordsDaoVO(
    var add_from:String,
    var gid:String,
    var associate_word:String
) {
}
