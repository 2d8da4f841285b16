/*
 * Drives the complaint flow of the seeded order 30001 under Robolectric, with data handed to a
 * test server. The order detail's title-bar right button opens OrderRecallActivity. A reason wheel
 * dialog sets the complaint type, and the submit button posts the complaint. The tests then read
 * the server's state back: its complaints list, the order's zt field and its stored files. One
 * test skips the screens and binds OrderComplaintMoreAdapter directly to check that a reused row
 * does not keep old text. The helpers run in order: complaintForm first, then pick, then the
 * submit click.
 */
package com.quamedex.zhw.lite.ui.order

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.quamedex.zhw.lite.AppStart
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.StandInTest
import com.quamedex.zhw.lite.adapter.OrderComplaintMoreAdapter
import com.quamedex.zhw.lite.vo.OrderComplaintVO
import com.quamedex.zhw.lite.vo.PlatDealInfo
import com.quamedex.zhw.lite.widget.dialog.OrderRecallDialog
import com.quamedex.zhw.lite.widget.wheel.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Job 20: complaints, from the detail's "投诉撤单" of the seeded running order 30001. */
@RunWith(RobolectricTestRunner::class)
class OrderRecallTest : StandInTest() {

    /**
     * The click on the title bar's right view has to start the complaint screen, because
     * AppStart.open then returns that started OrderRecallActivity.
     */
    private fun complaintForm(detail: OrderDetailActivity): OrderRecallActivity {
        detail.binding.titleBar.rightView.performClick()
        return AppStart.open(OrderRecallActivity::class.java)
    }

    /** Picks the complaint type at [index] on the reason wheel (the seed's complaint_types). */
    private fun OrderRecallActivity.pick(index: Int) {
        // Opening the reason layout shows an OrderRecallDialog. Setting currentItem on its
        // WheelView and pressing OK commits that entry, so index counts from 0 within the wheel's
        // items; for example, 3 gives "其他问题" in the first test.
        binding.reasonLayout.performClick()
        val wheel = AppStart.dialogOf<OrderRecallDialog>(this).requireView()
        wheel.findViewById<WheelView>(R.id.wv_reason).currentItem = index
        wheel.findViewById<View>(R.id.btn_ok).performClick()
    }

    /**
     * Both tests that submit read this list afterwards. One expects exactly one complaint and the
     * other expects none.
     */
    private fun complaints() = server.list("complaints")

    @Test
    fun aComplaintWithItsScreenshotPutsTheOrderInComplaintAndIsListed() {
        val detail = openOrder("30001")
        val form = complaintForm(detail)

        // With type 3 chosen, the form shows the upload row, and the next lines assert it is
        // visible before tapping the image.
        form.pick(3)
        assertEquals("其他问题", form.binding.reasonTypeText.text.toString())
        assertEquals(View.VISIBLE, form.binding.uploadLayout.visibility)
        form.binding.uploadImage.performClick()
        // the gallery hands back the picture the user picked
        val shot = File(form.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Calling the selector's static result listener directly delivers the file as the picked
        // media. The upload then runs without blocking, so the test waits for the success toast
        // before it fills the text and submits.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = shot.path }))
        AppStart.waitFor("the upload") { AppStart.lastToast().takeIf { it == "上传成功" } }
        form.binding.reasonEdit.setText("登录后被挤下线")
        form.binding.submitText.performClick()

        AppStart.waitFor("the complaint") { AppStart.lastToast().takeIf { it == "投诉成功" } }
        val complaint = complaints().single()
        assertEquals("登录后被挤下线", complaint.get("content").asString)
        // imgurls holds an absolute URL. Removing baseUrl leaves the key under which server.files
        // keeps the upload, and the second part of that entry must equal the three bytes written
        // above.
        assertTrue(server.files[complaint.get("imgurls").asString.removePrefix(server.baseUrl)]!!.second.contentEquals(byteArrayOf(1, 2, 3)))
        // A filed complaint moves the order's zt to 3, while the refused complaint in the last
        // test leaves it at 1.
        assertEquals(3, server.order("30001").get("zt").asInt)
        // The detail screen updates on its own, so waitFor polls its status text instead of
        // reading it once.
        AppStart.waitFor("the order in complaint") { detail.binding.orderStatusText.text.toString().takeIf { it == "订单投诉中..." } }

        val more = detail.binding.layoutMoney.astRecallMore
        (more.text as Spanned).getSpans(0, more.text.length, ClickableSpan::class.java).single().onClick(more)
        val history = AppStart.open(OrderComplaintMoreActivity::class.java)
        // The history loads its rows from the server, so the test polls until the RecyclerView
        // shows at least one row.
        val rows = AppStart.waitFor("the complaints") { AppStart.rows(history.findViewById<RecyclerView>(R.id.recycler_view)).takeIf { it.isNotEmpty() } }
        assertTrue(rows.first().containsAll(listOf("其他问题", "登录后被挤下线", "等待处理")))
    }

    @Test
    fun aComplaintRowShowsNoResultOrMessageOfTheComplaintItShowedBefore() {
        // handled carries a result message and a platform note, while waiting carries only a type,
        // so binding waiting after handled shows whether old text is cleared.
        val handled = OrderComplaintVO().apply { lx = "其他问题"; ly = "已与号主核实"; platDealInfo = PlatDealInfo().apply { jkx_sm = "退还租金" } }
        val waiting = OrderComplaintVO().apply { lx = "无法登录" }
        val context = RuntimeEnvironment.getApplication()
        val adapter = OrderComplaintMoreAdapter(arrayListOf(handled, waiting))
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }

        // One view holder is bound twice, as a list reusing a row would do. After the second bind,
        // both result text views must be empty rather than keep handled's text.
        val row = adapter.onCreateViewHolder(list, 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)

        assertEquals(listOf("", ""), listOf(R.id.complaint_result, R.id.complaint_handle_message).map { row.getView<TextView>(it).text.toString() })
    }

    @Test
    fun aComplaintNeedsAReasonAndTheFaceCheckTypeAFaceCheckOnRecord() {
        val detail = openOrder("30001")
        val form = complaintForm(detail)

        // No type is picked here, so the check happens at once and the toast is read without
        // waiting.
        form.binding.reasonEdit.setText("无法登录")
        form.binding.submitText.performClick()
        assertEquals("请选择投诉类型", AppStart.lastToast())

        // Index 2 on the wheel is the type the server refuses without a face check on record. The
        // refusal comes back from the server, hence the wait.
        form.pick(2)
        form.binding.submitText.performClick()
        AppStart.waitFor("the face check") { AppStart.lastToast().takeIf { it == "投诉失败！系统检测账号未触发人脸" } }

        // After the refusal, no complaint is stored and the order keeps zt 1.
        assertTrue(complaints().isEmpty())
        assertEquals(1, server.order("30001").get("zt").asInt)
    }
}
