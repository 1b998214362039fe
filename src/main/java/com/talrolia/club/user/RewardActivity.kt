/*
 * Shows a paged list of gift records from RewardViewModel, appending each loaded page to one list
 * that the adapter reads directly. The first page is requested in onCreate, and each later page is
 * requested when the user scrolls to load more. Results and error messages arrive through two
 * LiveData observers, and both of them stop the load-more spinner.
 */
package com.talrolia.club.user

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.databinding.ActivityRewardBinding
import com.talrolia.club.user.adapter.RewardAdapter
import com.talrolia.club.user.viewmodel.RewardViewModel

class RewardActivity : BaseActivity<ActivityRewardBinding>() {
    val viewModel by viewModels<RewardViewModel>()
    val dataList = ArrayList<ArticleGiftInfo>()
    /**
     * The adapter holds this same list instance, so rows appear only after adding to dataList and
     * then notifying the adapter.
     */
    val rewardAdapter = RewardAdapter(dataList)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backView.setOnClickListener { finish() }
        initRVView()
        viewModel.dataListLD.observe(this) {
            binding.srl.finishLoadMore()
            // When page 1 comes back empty, only the empty view is shown. When a later page comes
            // back empty, the list is marked as having no more data, so load-more stops firing.
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                return@observe
            }
            if (it.isNotEmpty()) {
                dataList.addAll(it)
                // This redraws every row, not just the appended ones.
                rewardAdapter.notifyDataSetChanged()
            } else {
                binding.srl.setNoMoreData(true)
            }
        }
        // A failed page ends the spinner too, so it can be loaded again.
        viewModel.mes.observe(this) {
            binding.srl.finishLoadMore(false)
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.getReward()
    }

    private fun initRVView() {
        binding.rv.adapter = rewardAdapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Only load-more paging is used; pull-to-refresh stays off
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            viewModel.getReward()
        }
    }

}
