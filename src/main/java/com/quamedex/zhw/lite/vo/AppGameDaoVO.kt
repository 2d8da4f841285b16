package com.quamedex.zhw.lite.vo

import androidx.room.Entity
import java.io.Serializable

/**
 * @description 游戏缓存实体
 * gameID、name、logo、背景、颜色
 */
@Entity(primaryKeys = ["gameId"])
data class AppGameDaoVO(  var gameId: String,
                          var name: String,
                          var logo: String,
                          var bg: String,
                          var pbg: String,
                          var gameColor: String) : Serializable {
}
