package com.talrolia.club.article

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.ReplyAdapter
import com.talrolia.club.article.viewmodel.ReplyViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.databinding.ActivityReplyBinding

class ReplyActivity : BaseActivity<ActivityReplyBinding>() {
    val dataList = arrayListOf<CommentBean>()
    val adapter = ReplyAdapter(dataList)
    val viewModel: ReplyViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.dataListLD.observe(this) {
            // Stops the load-more indicator on every result, including the empty first page that
            // returns early below.
            binding.srl.finishLoadMore()
            // An empty first page means there are no replies at all, so the empty view is shown
            // instead of the no-more-data footer.
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.isVisible = true
                return@observe
            }
            if (it.isNotEmpty()) {
                dataList.addAll(it)
                // Starts at the offset of the page just delivered, e.g. pageNum 3 with pageSize 10
                // gives 20.
                adapter.notifyItemRangeChanged((viewModel.pageNum - 1) * viewModel.pageSize, viewModel.pageSize)
            } else {
                binding.srl.setNoMoreData(true)
            }
        }
        viewModel.getReply()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            viewModel.getReply()
        }
    }
}
