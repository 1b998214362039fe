/*
 * ViewPager2 adapter that builds one ArticleListFragment per tab: a leading page for the whole
 * category, then one page per subcategory.
 */
package com.talrolia.club.sort

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.bean.SortsChildData

class ViewPagerAdapter(
    activity: FragmentActivity,
    private val dataList: List<SortsChildData>,
    private val sortId: Int,
) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    /**
     * Page 0 gets SORT_ID with the parent id, and page n gets SORT_CHILD_ID with the id of
     * subcategory n-1, both as strings. For example, position 2 uses dataList[1].
     */
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        val articleListFragment = ArticleListFragment()
        if (position == 0) {
            bundle.putString("SORT_ID", sortId.toString())
        } else {
            bundle.putString("SORT_CHILD_ID", dataList[position - 1].sortId.toString())

        }
        articleListFragment.arguments = bundle
        return articleListFragment
    }
}
