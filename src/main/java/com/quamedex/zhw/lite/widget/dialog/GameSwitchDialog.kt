/*
 * Shows the user's games in a paged grid and broadcasts the one they pick. newInstance turns the
 * list into an array in the arguments, and initView reads it back. It also wires the game grid to
 * PagerGridLayoutManager and the snap helper, and sets up a horizontal indicator list. A tapped
 * game is posted on the LiveEventBus channel "switch_game" and the dialog closes. An indicator
 * adapter and a PageChangeListener are installed only when the games span more than one page. The
 * listener keeps the highlighted indicator in step with the visible page.
 */
package com.quamedex.zhw.lite.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamedex.zhw.lite.R
import com.quamedex.zhw.lite.adapter.GameSwitchAdapter
import com.quamedex.zhw.lite.adapter.GameSwitchIndicatorAdapter
import com.quamedex.zhw.lite.vo.AppGameDaoVO
import com.quamedex.zhw.lite.widget.pagergrid.PagerGridLayoutManager
import com.quamedex.zhw.lite.widget.pagergrid.PagerGridSnapHelper
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 游戏切换
 */
class GameSwitchDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(list: List<AppGameDaoVO>): GameSwitchDialog {
            val args = Bundle()
            // Stored as an array so it fits putSerializable; initView casts it back to
            // Array<AppGameDaoVO>.
            args.putSerializable("list", list.toTypedArray())

            val fragment = GameSwitchDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {

        val list = arguments?.getSerializable("list") as Array<AppGameDaoVO>

        val pageLayoutManager = PagerGridLayoutManager(2, 3, 1)
        requireView().findViewById<RecyclerView>(R.id.recycler_game).layoutManager =
            pageLayoutManager
        val pageSnapHelper = PagerGridSnapHelper()
        pageSnapHelper.attachToRecyclerView(requireView().findViewById(R.id.recycler_game))

        requireView().findViewById<RecyclerView>(R.id.recyclerView_indicator).layoutManager =
            LinearLayoutManager(getAppContext(), LinearLayoutManager.HORIZONTAL, false)

        // With an empty list neither RecyclerView gets an adapter, so the dialog shows no games
        // and no indicator.
        if (list.isNotEmpty()) {
            val gameSwitchAdapter = GameSwitchAdapter(list.asList())
            requireView().findViewById<RecyclerView>(R.id.recycler_game).adapter = gameSwitchAdapter
            gameSwitchAdapter.setOnItemClickListener { adapter, view, position ->
                LiveEventBus.get<AppGameDaoVO>("switch_game").post(list[position])
                // Dismisses only while the dialog is still showing.
                if (dialog!!.isShowing) {
                    dismiss()
                }
            }
            // Six games per page
            val allPageNumber = (if (list.size <= 6) {
                1
            } else {
                if (list.size % 6 == 0) {
                    list.size / 6
                } else {
                    list.size / 6 + 1
                }
            })
            // A single page gets no indicator adapter and no page listener, so the indicator row
            // stays empty.
            if (allPageNumber > 1) {
                val gameSwitchIndicatorAdapter = GameSwitchIndicatorAdapter(allPageNumber)
                requireView().findViewById<RecyclerView>(R.id.recyclerView_indicator).adapter =
                    gameSwitchIndicatorAdapter
                pageLayoutManager.setOnPageChangeListener(PageChangeListener(gameSwitchIndicatorAdapter))
            }
        }
    }

    /**
     * A nested, not inner, class: it holds only the indicator adapter and no reference to the
     * dialog.
     */
    class PageChangeListener(private val adapter: GameSwitchIndicatorAdapter) :
        PagerGridLayoutManager.OnPageChangeListener {

        override fun onPageSelected(pageIndex: Int) {
            // The grid's page index maps directly to the indicator's position.
            adapter.setSelectedPosition(pageIndex)
        }

        override fun onPageUnselected(lastSelectedPage: Int) {}
    }

    override fun setupWindow() {
        val window = dialog!!.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
        // Unlike the auto-login dialog, a touch outside closes this one.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_game

    override fun getThemeId(): Int = R.style.popup_dialog_style

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
