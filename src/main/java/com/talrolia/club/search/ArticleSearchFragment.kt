/*
 * Shows paged article search results, using a SearchViewModel shared with the host activity. Each
 * keyword emitted by the view model triggers a fetch of the current page. Each article list that
 * comes back does one of three things: it shows the empty view, marks that there is no more data,
 * or appends rows to the adapter. Load-more increments pageNum before fetching. An error message
 * rolls pageNum back so that the same page is requested again.
 */
package com.talrolia.club.search

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.ArticleListRVAdapter
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.FragmentArticleSearchBinding

class ArticleSearchFragment : BaseFragment<FragmentArticleSearchBinding>() {

    private val dataList = arrayListOf<ArticleDetails>()
    /**
     * Activity-scoped, so the keyword and results come from the same instance the host activity
     * uses.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    private val pageSize = 10
    /**
     * Page numbers start at 1; a page of 1 is what distinguishes "no results at all" from "no more
     * results".
     */
    private var pageNum = 1
    /**
     * Wraps dataList itself, so appending to the list and notifying the inserted range updates the
     * view.
     */
    val adapter = ArticleListRVAdapter(dataList)
    var keyword = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.keyword.observe(viewLifecycleOwner) {
            keyword = it
            viewModel.getArticleDataList(pageNum, pageSize, it)
        }
        viewModel.articleLiveData.observe(viewLifecycleOwner) {
            binding.srl.finishLoadMore()
            if (pageNum == 1 && it.isEmpty()) {
                //数据为空
                binding.emptyView.visibility = View.VISIBLE
            } else {
                if (it.isEmpty()) {
                    //没有更多数据
                    binding.srl.setNoMoreData(true)
                } else {
                    //更新数据
                    dataList.addAll(it)
                    // The page's rows are inserted after the rows already shown.
                    adapter.notifyItemRangeInserted(dataList.size - it.size, it.size)
                }
            }
        }
        viewModel.mes.observe(viewLifecycleOwner) {
            // Passing false tells the refresh layout that this load failed.
            binding.srl.finishLoadMore(false)
            // The failed page is asked for again on the next load-more.
            if (pageNum > 1) pageNum--
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

    }

    fun initView() {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(activity)
        // Only load-more paging is active; pull-to-refresh is disabled.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            pageNum++
            viewModel.getArticleDataList(pageNum, pageSize, keyword)
        }
    }
}
