/*
 * Supplies exactly two pages for a user's profile pager, the user's article list and the user's
 * shared chat bots, both built for the same userId.
 */
package com.talrolia.club.user.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.user.UserShareGPTFragment

class UserInfoViewPagerAdapter(val userId:Int,fragmentActivity: FragmentActivity):FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0->{
                val articleListFragment = ArticleListFragment()
                val bundle = Bundle()
                // The id goes in as a String under "USER_ID", while page 1 receives it as an Int
                // through newInstance.
                bundle.putString("USER_ID",userId.toString())
                articleListFragment.arguments = bundle
                articleListFragment
            }
            1->UserShareGPTFragment.newInstance(userId)
            else->Fragment()

        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
