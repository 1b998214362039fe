/*
 * Supplies the two pages of the search result ViewPager2: position 0 gets an ArticleSearchFragment
 * and every other position gets a blank Fragment.
 */
package com.talrolia.club.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SearchViewPagerAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when(position){
            0->{
                ArticleSearchFragment()
            }
            else->{
                Fragment()
            }
        }
    }
}
