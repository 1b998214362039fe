/*
 * Maps the five pager positions to their fragments: getItemCount fixes the count at five, and
 * createFragment builds a new fragment for each position it is asked for. Any position from 4
 * upward falls to SortFragment.
 */
package com.talrolia.club.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrolia.club.chatgptSort.ChatGPTSortFragment
import com.talrolia.club.home.HomeFragment
import com.talrolia.club.home.MessageFragment
import com.talrolia.club.home.MyFragment
import com.talrolia.club.home.SortFragment

/**
 * The five home pages, in the order HomeActivity's radio buttons select them.
 */
class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Must match the number of branches in createFragment, so pager positions run from 0 to 4.
     */
    override fun getItemCount(): Int {
        return 5
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> HomeFragment()
            1 -> MessageFragment()
            2 -> MyFragment()
            3 -> ChatGPTSortFragment()
            else -> SortFragment()
        }
    }
}
