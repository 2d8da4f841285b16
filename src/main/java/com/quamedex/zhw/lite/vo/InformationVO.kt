/*
 * Serializable page of InformationDataVO entries alongside page, pagesize and count integers.
 */
package com.quamedex.zhw.lite.vo

import java.io.Serializable
import java.util.ArrayList

data class InformationVO(val page: Int, val pagesize: Int, val count: Int, val list: ArrayList<InformationDataVO>): Serializable
