/*
 * Shows a paged list of collected articles from CollectViewModel, appending each delivered page to
 * a list the adapter also holds. onCreate sets up the view and observers before asking for page
 * one, and each load-more bumps the view model's page number and asks again.
 */
package com.talrolia.club.user

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.talrolia.club.article.adapter.ArticleListRVAdapter
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.ActivityCollectBinding
import com.talrolia.club.user.viewmodel.CollectViewModel

class CollectActivity : BaseActivity<ActivityCollectBinding>() {
    val viewModel: CollectViewModel by viewModels()

    val dataList = ArrayList<ArticleDetails>()
    /**
     * The adapter shares this list, so new rows must be added here and then notified.
     */
    val adapter = ArticleListRVAdapter(dataList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        viewModel.data.observe(this) {
            binding.srl.finishLoadMore()
            // Only an empty first page shows the empty view. An empty later page means the end was
            // reached.
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                if (it.isEmpty()) {
                    binding.srl.setNoMoreData(true)
                } else {
                    Log.i("TAG", "onCreate: ${it.size}")
                    // With 10 rows held and 5 new, this notifies an insert of 5 at position 10.
                    val sizeBefore = dataList.size
                    dataList.addAll(it)
                    adapter.notifyItemRangeInserted(sizeBefore, it.size)
                }
            }
        }
        // A failed page ends the spinner too, so it can be loaded again.
        viewModel.mes.observe(this) {
            binding.srl.finishLoadMore(false)
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.getData()

    }
    private fun initView() {
        binding.rv.adapter = adapter
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            viewModel.pageNum += 1
            viewModel.getData()
        }
    }
}
