/*
 * Shows a paged list of comments in a RecyclerView and fetches the next page whenever the user
 * pulls up to load more. Each fetched page arrives through the view model's dataListLD and is
 * appended to the list the adapter reads. Errors arrive through mes and appear as a toast.
 * Observers are registered before the first getReply call, so the first result is not missed.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.ReplyAdapter
import com.talrolia.club.article.viewmodel.ReplyViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.databinding.ActivityReplyBinding

class ReplyActivity : BaseActivity<ActivityReplyBinding>() {
    /**
     * Shared with the adapter, so rows appear only after they are added here and the adapter is
     * notified.
     */
    val dataList = arrayListOf<CommentBean>()
    val adapter = ReplyAdapter(dataList)
    val viewModel: ReplyViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.dataListLD.observe(this) {
            binding.srl.finishLoadMore()
            // An empty first page shows the empty view, and return skips the no-more-data footer.
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.isVisible = true
                return@observe
            }
            if (it.isNotEmpty()) {
                dataList.addAll(it)
                // The page's rows are inserted after the rows already shown.
                adapter.notifyItemRangeInserted(dataList.size - it.size, it.size)
            } else {
                // An empty later page stops further load-more attempts.
                binding.srl.setNoMoreData(true)
            }
        }
        viewModel.mes.observe(this) {
            // Ends the loading state as a failed load.
            binding.srl.finishLoadMore(false)
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.getReply()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Only pulling up to load more is enabled; pull-to-refresh is off.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            viewModel.getReply()
        }
    }
}
