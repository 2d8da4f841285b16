/*
 * Builds its own vertical layout, a text above a list, and fills both from an AccountDescVO in
 * setRentData. The adapter is created once over infoList, and later data goes in through setList
 * rather than a new adapter.
 */
package com.quamedex.zhw.lite.ui.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.zhw.lite.adapter.AccountDescAdapter
import com.quamedex.zhw.lite.vo.AccountDescVO
import com.quamedex.zhw.lite.vo.AccountInfoVO

/**
 * The account's description on the detail page: the owner's text and the name/value rows of the
 * account's attributes.
 */
class RentAccountDescWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val descText = TextView(context)
    private val infoList = ArrayList<AccountInfoVO>()
    private val infoAdapter = AccountDescAdapter(infoList)

    init {
        orientation = VERTICAL
        addView(descText)
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = infoAdapter
        })
    }

    fun setRentData(data: AccountDescVO) {
        descText.text = data.accountDesc
        // Hidden when the text is null or empty, so no blank line takes space.
        descText.visibility = if (data.accountDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null attribute list clears the rows.
        infoAdapter.setList(data.accountInfoList ?: emptyList())
    }
}
