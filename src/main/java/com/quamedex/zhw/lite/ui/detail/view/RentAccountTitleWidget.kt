/*
 * Builds its layout in code: title, game and price texts above a two-column equipment grid. The
 * two setRentData overloads fill separate parts, the texts from RenterDetailVO and the grid from
 * AccountDescVO, so each can be called on its own. Taps on a grid item's child views are turned
 * into an equipment id and passed to the listener, when one is set.
 */
package com.quamedex.zhw.lite.ui.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.EquimentDescAdapter
import com.quamedex.zhw.lite.vo.AccountDescVO
import com.quamedex.zhw.lite.vo.EquipmentDescVO
import com.quamedex.zhw.lite.vo.RenterDetailVO

/**
 * The top of the account detail page: the account's title, its game and zone, the hourly price,
 * and its equipment summary (a tap on a clickable entry asks for that equipment's detail).
 */
class RentAccountTitleWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface EquipmentDetailClickListener {
        fun onEquipmentDetailClick(view: View, equipmentId: String)
    }

    private val titleText = TextView(context)
    private val gameText = TextView(context)
    private val priceText = TextView(context)
    private val equipmentList = ArrayList<EquipmentDescVO>()
    private val equipmentAdapter = EquimentDescAdapter(equipmentList)
    private var equipmentListener: EquipmentDetailClickListener? = null

    init {
        orientation = VERTICAL
        titleText.textSize = 16f
        titleText.setTextColor(context.getColor(R.color.color_df_text))
        priceText.setTextColor(context.getColor(R.color.color_df_ff2f2f))
        addView(titleText)
        addView(gameText)
        addView(priceText)
        addView(RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = equipmentAdapter
        })
        // Reads the entry from equipmentList, the list the adapter was built on. A missing dt_id
        // is passed as an empty string.
        equipmentAdapter.setOnItemChildClickListener { _, view, position ->
            equipmentListener?.onEquipmentDetailClick(view, equipmentList[position].dt_id ?: "")
        }
    }

    fun setOnEquipmentDetailClickListener(listener: EquipmentDetailClickListener?) {
        equipmentListener = listener
    }

    fun setRentData(data: RenterDetailVO) {
        titleText.text = data.pn
        // Null parts are dropped before joining: game A with zone B gives A/B, a missing zone
        // gives A, and both missing leave the text empty.
        gameText.text = listOfNotNull(data.gameName, data.gameZoneName).joinToString("/")
        priceText.text = "${data.pmoney}元/小时"
    }

    fun setRentData(data: AccountDescVO) {
        equipmentAdapter.setList(data.equipmentDescList ?: emptyList())
    }
}
