package com.quamedex.zhw.lite.ui.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.RenterDetailVO

/**
 * The account's extras on the detail page: its rent-and-give offers ("租2小时送1小时") and the
 * shop's red packets. A tap asks the page to show the offers; hidden while there are none.
 */
class RentAccountWelfareWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface WelfareListener {
        fun onWelfareClick()

        fun onWelfareDismiss()
    }

    private val welfareText = TextView(context)
    private var welfareListener: WelfareListener? = null

    init {
        orientation = VERTICAL
        welfareText.setTextColor(context.getColor(R.color.color_df_ff2f2f))
        addView(welfareText)
        // The widget stays hidden until setRentData finds an offer or a red packet.
        visibility = View.GONE
        setOnClickListener { welfareListener?.onWelfareClick() }
    }

    fun setOnAccountWelfareListener(listener: WelfareListener?) {
        welfareListener = listener
    }

    fun setRentData(data: RenterDetailVO) {
        val lines = ArrayList<String>()
        // Each kind becomes one line, and a null or empty list adds none. Rent 2 with give 1 reads
        // "租2小时送1小时".
        data.haoRentGiveList?.takeIf { it.isNotEmpty() }?.let { list ->
            lines.add(list.joinToString("，") { "租${it.rent}小时送${it.give}小时" })
        }
        data.shopHbList?.takeIf { it.isNotEmpty() }?.let { list ->
            lines.add("店铺红包：" + list.joinToString("，") { "${it.money}元" })
        }
        welfareText.text = lines.joinToString("\n")
        // With no lines the widget is hidden, so its tap cannot be reached.
        visibility = if (lines.isEmpty()) View.GONE else View.VISIBLE
    }
}
