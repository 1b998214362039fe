/*
 * Hosts the search screen and starts with the search history fragment in R.id.content. Clicking a
 * history item or submitting a search from the keyboard swaps in an ArticleListFragment that
 * carries the chosen keyword. Only keywords submitted from the keyboard are recorded through
 * insertHistory.
 */
package com.talrolia.club.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.talrolia.club.R
import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivitySearchBinding

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    val viewModel: SearchViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        val searchHistoryFragment = SearchHistoryFragment()
        searchHistoryFragment.setItemClickListener {
            replaceFragment(createArticleListFragment(it))
        }
        replaceFragment(searchHistoryFragment)
    }

    private fun initView() {
        binding.cancelView.setOnClickListener {
            finish()
        }
        binding.keyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.keyword.text.toString().trim()
                // The text is trimmed first, so input made only of whitespace counts as blank.
                if (keyword != "") {
                    replaceFragment(createArticleListFragment(keyword))
                    viewModel.insertHistory(keyword)
                } else {
                    // Returning true consumes a blank search so nothing else happens. Every other
                    // path returns false and leaves the action to default handling.
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }

    private fun createArticleListFragment(keyword: String): ArticleListFragment {
        val articleListFragment = ArticleListFragment()
        val bundle = Bundle()
        // The keyword travels as a fragment argument, so it is kept if the fragment is recreated.
        bundle.putString("KEYWORD", keyword)
        articleListFragment.arguments = bundle
        return articleListFragment
    }

    private fun replaceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content, fragment)
        // No back stack entry is added, so Back leaves the activity instead of returning to the
        // history list.
        transaction.commit()
    }
}
