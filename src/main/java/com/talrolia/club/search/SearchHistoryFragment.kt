/*
 * Shows the saved search keywords from SearchViewModel.historyList in the fl view and passes a
 * tapped keyword to the callback registered through setItemClickListener. Tapping the empty view
 * asks for confirmation before wiping the history.
 */
package com.talrolia.club.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentSearchHistoryBinding
import com.talrolia.club.dialog.ConfirmDialog

class SearchHistoryFragment:BaseFragment<FragmentSearchHistoryBinding>() {

    /**
     * Scoped to the host activity, so historyList is shared with anything else in that activity
     * that uses the same ViewModel.
     */
    val viewModel:SearchViewModel by activityViewModels()

    private var itemListener:((String)->Unit)?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fl.setDataList(viewModel.historyList)
        binding.fl.setItemClickListener {
            // Taps are dropped while no listener has been set.
            itemListener?.invoke(it)
        }

        binding.emptyView.setOnClickListener {
            val dialog = ConfirmDialog(requireContext())
            dialog.setContent("确认清空记录？")
            dialog.show()
            dialog.binding.confirmView.setOnClickListener {
                dialog.dismiss()
                // emptyHistory clears only storage, so the list is also cleared here and handed to
                // fl again to redraw it empty.
                viewModel.emptyHistory()
                viewModel.historyList.clear()
                binding.fl.setDataList(viewModel.historyList)
            }
            dialog.binding.cancelView.setOnClickListener {
                dialog.dismiss()
            }
        }

    }

    fun setItemClickListener(listener:(String)->Unit){
        itemListener = listener
    }

}
