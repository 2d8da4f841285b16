/*
 * Binds two red packets through MainRedPacketListAdapter in a real RecyclerView and checks what
 * each row shows. The list is measured and laid out at a fixed 1080 by 1920 so both rows get bound
 * view holders; without that layout, findViewHolderForAdapterPosition returns null. A status of 0
 * shows the use button, a status of 1 the used mark.
 */
package com.quamedex.zhw.lite.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.vo.RedPacketVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainRedPacketListAdapterTest {

    /** An unused packet shows its use button, a used one its used mark; each shows its money (whole part, then cents), type and end. */
    @Test
    fun redPacketsBindIntoTheirRowsByStatus() {
        // The app theme is wrapped around the application context so the row layout's theme
        // attributes resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val items = arrayListOf(
            RedPacketVO(balance = 12.5, status = 0, type_str = "新人红包", outtime = "2026-01-31", memo = "满10可用"),
            RedPacketVO(balance = 3.0, status = 1, type_str = "活动红包", outtime = "2026-02-28")
        )
        // Only the list's own context and layout manager are needed; no activity hosts it.
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = MainRedPacketListAdapter(items)
        // Measuring and laying out is what creates and binds the holders for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val unused = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        // A balance of 12.5 is split at the decimal point: 12 goes in the first view and .5 in the
        // second.
        assertEquals("12", unused.getView<TextView>(R.id.tv_red_packet_money1).text.toString())
        assertEquals(".5", unused.getView<TextView>(R.id.tv_red_packet_money2).text.toString())
        assertEquals("新人红包", unused.getView<TextView>(R.id.tv_red_packet_type).text.toString())
        assertEquals("2026-01-31", unused.getView<TextView>(R.id.tv_red_packet_endtime).text.toString())
        assertEquals("满10可用", unused.getView<TextView>(R.id.tv_red_packet_desc).text.toString())
        assertEquals(View.VISIBLE, unused.getView<View>(R.id.tv_use).visibility)
        assertEquals(View.GONE, unused.getView<View>(R.id.tv_un_use).visibility)

        // The second packet has no memo, so only its status views and its type are checked.
        val used = list.findViewHolderForAdapterPosition(1) as BaseViewHolder
        assertEquals(View.GONE, used.getView<View>(R.id.tv_use).visibility)
        assertEquals(View.VISIBLE, used.getView<View>(R.id.tv_un_use).visibility)
        assertEquals("活动红包", used.getView<TextView>(R.id.tv_red_packet_type).text.toString())
    }
}
