/*
 * Serializable record of one information entry with ten vals, six strings and four integers; none
 * has a default, so every argument is required and no string may be null.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable

data class InformationDataVO (val information_id: String,
                      val information_title: String,
                      val information_content: String,
                      val information_link: String,
                      val information_time: String,
                      val information_imgpath: String,
                      val information_views: Int,
                      val information_hot: Int,
                      val information_pid: Int,
                      val is_new: Int):Serializable
