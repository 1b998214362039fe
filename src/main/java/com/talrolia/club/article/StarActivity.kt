/*
 * Shows a paged list of star entries, with the same flow as the reply screen. Each page from the
 * view model's dataListLD is appended to the list the adapter reads, and pulling up fetches the
 * next page. Errors from mes end loading as failed and appear as a toast. The observers are set up
 * before getStar first runs, so the first page is always received.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.StarAdapter
import com.talrolia.club.article.viewmodel.StarViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleStarInfo
import com.talrolia.club.databinding.ActivityStarBinding

class StarActivity : BaseActivity<ActivityStarBinding>() {
    /**
     * The adapter reads this list directly, so it must be notified after each append.
     */
    val dataList = arrayListOf<ArticleStarInfo>()
    val adapter = StarAdapter(dataList)
    val viewModel: StarViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.dataListLD.observe(this) {
            binding.srl.finishLoadMore()
            // An empty first page shows the empty view instead of a no-more-data footer.
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.isVisible = true
                return@observe
            }
            if (it.isNotEmpty()) {
                dataList.addAll(it)
                // The page's rows are inserted after the rows already shown.
                adapter.notifyItemRangeInserted(dataList.size - it.size, it.size)
            } else
                binding.srl.setNoMoreData(true)
        }
        viewModel.mes.observe(this) {
            binding.srl.finishLoadMore(false)
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.getStar()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Refresh is disabled, so pages are only ever appended.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            viewModel.getStar()
        }
    }
}
