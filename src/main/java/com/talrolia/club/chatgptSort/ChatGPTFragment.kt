/*
 * Shows one category's list, chosen by sortId, and loads it page by page through load-more only.
 * The sort id comes from the fragment arguments, is read in onCreate, and is passed to getData for
 * every page. Each page arrives through mLiveData and is appended to the view model's dataList,
 * which the adapter reads directly.
 */
package com.talrolia.club.chatgptSort

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentChatGPTBinding

private const val SORT_ID = "SORT_ID"

class ChatGPTFragment : BaseFragment<FragmentChatGPTBinding>() {
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var sortId: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(sortId: Int) =
            ChatGPTFragment().apply {
                arguments = Bundle().apply {
                    putInt(SORT_ID, sortId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sortId = it.getInt(SORT_ID)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dataList, which backs the adapter, belongs to this view model.
        val viewModel by viewModels<ChatGPTViewModel>()

        val adapter = ChatGPTAdapter(viewModel.dataList, childFragmentManager)

        initView(viewModel, adapter)

        viewModel.mLiveData.observe(viewLifecycleOwner) {
            binding.srl.finishLoadMore()
            // An empty first page shows the empty view, and an empty later page stops further
            // load-more.
            if (viewModel.pageNum == 1 && it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                if (it.isNotEmpty()) {
                    // start is read before addAll. With 10 rows and a page of 10, positions 10 to
                    // 19 are reported.
                    val start = viewModel.dataList.size
                    viewModel.dataList.addAll(it)
                    adapter.notifyItemRangeInserted(start, it.size)
                } else {
                    binding.srl.setNoMoreData(true)
                }
            }
        }

        // A failed page ends the spinner too, so it can be loaded again.
        viewModel.mes.observe(viewLifecycleOwner) {
            binding.srl.finishLoadMore(false)
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.getData(sortId)
    }

    private fun initView(viewModel: ChatGPTViewModel, adapter: ChatGPTAdapter) {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.srl.apply {
            // Refresh is off, so the list only grows.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                viewModel.getData(sortId)
            }
        }
    }
}
