package com.quamedex.zhw.lite.vo

import java.io.Serializable

/**
 * 搜索记录
 * */
class SearchRecordVO : Serializable{
    // 搜索方式
    var searchMethod :String =""
    // 搜索内容
    var searchContent:String=""
}
