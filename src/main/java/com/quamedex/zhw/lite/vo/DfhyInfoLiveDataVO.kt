package com.quamedex.zhw.lite.vo

import java.io.Serializable
import java.util.ArrayList

/**
 * 资讯的Vo
 *
 */
data class DfhyInfoLiveDataVO(val categoryList: ArrayList<InfoCategoryVO>, val informationList: ArrayList<InformationDataVO>): Serializable
