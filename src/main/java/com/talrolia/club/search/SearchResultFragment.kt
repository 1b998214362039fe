/*
 * Hosts a two-tab ViewPager2 of search results whose pages come from SearchViewPagerAdapter and
 * whose tab titles are set by TabLayoutMediator.
 */
package com.talrolia.club.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentSearchResultBinding

class SearchResultFragment:BaseFragment<FragmentSearchResultBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView(){
        binding.viewPager.adapter = SearchViewPagerAdapter(this)

        // The position cases must match the adapter's item count of 2; a position outside 0 and 1
        // would leave its tab without text.
        TabLayoutMediator(binding.tabLayout,binding.viewPager){tab,position->
            when(position){
                0->{
                    tab.text = "帖子"
                }
                1->{
                    tab.text = "视频"
                }
            }
        }.attach()

        //取消ViewPager2滑动到边缘时的阴影
        val recyclerView = binding.viewPager.getChildAt(0)
        // getChildAt(0) is taken to be the RecyclerView that ViewPager2 holds inside it; the type
        // check skips the change if it is not.
        if (recyclerView is RecyclerView){
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
}
