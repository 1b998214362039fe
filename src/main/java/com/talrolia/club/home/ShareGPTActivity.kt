/*
 * Shows a paged list of shared entries in a RecyclerView. The adapter is built on the view model's
 * own dataList, so each page the view model appends becomes visible through a range-insert
 * notification. Every value posted to mes ends the load-more state. Only the expected text then
 * selects one outcome, using pageNum and dataSize: the empty view, inserted rows, or no more data.
 */
package com.talrolia.club.home

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityShareGptActivityBinding
import com.talrolia.club.home.adapter.ShareGPTRVAdapter
import com.talrolia.club.home.viewmodel.ShareGPTViewModel

class ShareGPTActivity : BaseActivity<ActivityShareGptActivityBinding>() {

    val viewModel by viewModels<ShareGPTViewModel>()
    lateinit var adapter: ShareGPTRVAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before initView, which attaches it to the RecyclerView.
        adapter = ShareGPTRVAdapter(viewModel.dataList, supportFragmentManager)
        initView()

        viewModel.mes.observe(this) {
            // Every answer finishes the load-more spinner, so a failed load can be pulled again.
            binding.srl.finishLoadMore()
            if (it == "获取成功") {
                // The empty view appears only for a first page with no rows; a later empty page
                // means the end of the list.
                if (viewModel.pageNum == 1 && viewModel.dataSize == 0) {
                    //空布局显示
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.GONE
                    if (viewModel.dataSize > 0) {
                        // The page just loaded sits at the end of the shared list.
                        adapter.notifyItemRangeInserted(
                            viewModel.dataList.size - viewModel.dataSize,
                            viewModel.dataSize
                        )
                    } else {
                        // For example, page 3 returning 0 rows stops further pull-up loads.
                        binding.srl.setNoMoreData(true)
                    }
                }
            }
        }

        // The first page is requested only after the observer is registered.
        viewModel.getShareDataList()

    }

    private fun initView() {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Refresh is off, so the list only grows by load-more and never reloads from the start.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            viewModel.getShareDataList()
        }

        binding.backView.setOnClickListener { finish() }
    }
}
