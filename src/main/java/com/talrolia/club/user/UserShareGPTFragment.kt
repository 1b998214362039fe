/*
 * Shows a user's shared items in a list that loads more pages as the user scrolls down. The user
 * ID travels from newInstance through the fragment arguments and is read in onCreate.
 * onViewCreated asks the view model for data, and each result delivered to mLiveData is appended
 * to the list the adapter holds.
 */
package com.talrolia.club.user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentUserShareGPTBinding
import com.talrolia.club.home.viewmodel.UserShareGPTViewModel
import com.talrolia.club.user.adapter.UserGPTAdapter

private const val ARG_USER_ID = "USER_ID"

class UserShareGPTFragment : BaseFragment<FragmentUserShareGPTBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(userId: Int) =
            UserShareGPTFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                }
            }
    }

    /**
     * Stays null without arguments, so no page is ever requested.
     */
    private var userId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel by viewModels<UserShareGPTViewModel>()
        // The adapter holds the view model's own list, so new rows appear by appending to dataList
        // and reporting the inserted range.
        val adapter = UserGPTAdapter(viewModel.dataList)
        initView(viewModel, adapter)
        viewModel.mLiveData.observe(viewLifecycleOwner) {
            binding.srl.finishLoadMore()
            // An empty first page shows the empty view and skips setting no-more-data.
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                return@observe
            }
            if (it.isNotEmpty()) {
                // For example, with 20 rows held and 10 arriving, rows 20 to 29 are reported as
                // inserted.
                val sizeBefore = viewModel.dataList.size
                viewModel.dataList.addAll(it)
                adapter.notifyItemRangeInserted(sizeBefore, it.size)
            } else {
                binding.srl.setNoMoreData(true)
            }
        }
        userId?.apply {
            viewModel.getDataList(this)
        }
    }

    private fun initView(viewModel: UserShareGPTViewModel, adapter: UserGPTAdapter) {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(activity)
        // Pull-to-refresh is off, so only load-more triggers later requests.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            userId?.apply {
                viewModel.getDataList(this)
            }
        }
    }
}
