/*
 * Feeds ViewPager2 pages from a list of fragments supplied by the caller. The page count is the
 * list size, and each position returns the fragment stored at that index.
 */
package com.quamedex.zhw.lite.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragmentList: ArrayList<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        // 根据position返回对应的Fragment实例
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        // 返回Fragment的总数量
        return fragmentList.size
    }
}
