/*
 * Hosts an ArticleListFragment in content_fl and passes the current user's id to it as the USER_ID
 * string argument.
 */
package com.talrolia.club.user

import android.os.Bundle
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityMyArticleBinding

class MyArticleActivity: BaseActivity<ActivityMyArticleBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager restores the fragment itself, so adding it only on
        // first creation avoids stacking a duplicate.
        if (savedInstanceState==null){
            supportFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(R.id.content_fl, ArticleListFragment().apply {
                    arguments = Bundle().apply {
                        putString("USER_ID", MyApplication.userId.toString())
                    }
                })
                .commit()
        }
        binding.backView.setOnClickListener {
            finish()
        }
    }
}
