/*
 * Shows a tabbed pager of categories. It observes the view model's category list and message
 * LiveData, then asks for the fetch. Each list that arrives builds a new pager adapter and
 * attaches a TabLayoutMediator, so tab titles follow the pages. Page 0 is a fixed leading tab, so
 * category i sits on page i + 1.
 */
package com.talrolia.club.chatgptSort

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.databinding.FragmentChatGPTSortBinding

class ChatGPTSortFragment : BaseFragment<FragmentChatGPTSortBinding>() {
    val viewModel: ChatGPTSortViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sortListLiveData.observe(viewLifecycleOwner) {
            initTabRV(it)
        }
        viewModel.mes.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.getChatGPTSortAll()
    }

    private fun initTabRV(dataList: List<ChatGPTSortBean>) {
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, dataList)
        binding.viewPager.adapter = adapter
        // Position 0 gets the fixed first title. Every later position p takes dataList[p -
        // 1].sortName, the same offset ViewPagerAdapter uses, so titles line up with pages.
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
            if (position == 0)
                tab.text = "热门"
            else
                tab.text = dataList[position - 1].sortName
        }.attach()
    }

}
