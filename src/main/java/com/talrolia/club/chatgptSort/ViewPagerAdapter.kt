/*
 * Supplies the ViewPager2 pages. There is one leading page for sort id 0, plus one ChatGPTFragment
 * per category built with that category's chatSortId.
 */
package com.talrolia.club.chatgptSort

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrolia.club.bean.ChatGPTSortBean

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val dataList: List<ChatGPTSortBean>) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        // The +1 is for the leading page: 3 categories give 4 pages, and an empty list still gives
        // 1.
        return dataList.size + 1
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0)
            ChatGPTFragment.newInstance(0)
        else
            ChatGPTFragment.newInstance(dataList[position - 1].chatSortId)
    }

}
