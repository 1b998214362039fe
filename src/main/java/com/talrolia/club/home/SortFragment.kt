/*
 * Shows a five-column grid of sorts and, below it, a paged list of followed articles that grows as
 * the user pulls up to load more. The grid is built when the view model's mLiveData fires. Each
 * followed page arrives through followDataList and is appended to a list the adapter also holds.
 * Errors arrive through mes. The load-more listener raises pageNum and asks the view model for
 * that page.
 */
package com.talrolia.club.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.talrolia.club.MyApplication
import com.talrolia.club.article.adapter.ArticleListRVAdapter
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.FragmentSortBinding
import com.talrolia.club.home.adapter.SortRVAdapter
import com.talrolia.club.home.viewmodel.SortViewModel

class SortFragment : BaseFragment<FragmentSortBinding>() {
    val viewModel: SortViewModel by viewModels()
    /**
     * The adapter holds this same list, so items are only appended here and then announced to it.
     */
    private val followDataList=ArrayList<ArticleDetails>()
    private val followAdapter= ArticleListRVAdapter(followDataList)
    // The last page appended: LiveData hands it again to a recreated view, and it is not appended twice.
    private var appendedPage: List<ArticleDetails>? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.mLiveData.observe(viewLifecycleOwner){
            initSortRV()
        }
        viewModel.followDataList.observe(viewLifecycleOwner){
            binding.srl.finishLoadMore()
            // An empty first page shows the empty view and stops here. An empty later page, say
            // page 3, instead marks that there is no more data.
            if (viewModel.pageNum==1&&it.isEmpty()) {
                binding.emptyView.visibility=View.VISIBLE
                return@observe
            }
            if (it.isEmpty()){
                binding.srl.setNoMoreData(true)
            }
            if (it === appendedPage) return@observe
            appendedPage = it
            // With 10 items shown and a 10-item page, rows 10 to 19 are reported as inserted.
            val sizeBefore = followDataList.size
            followDataList.addAll(it)
            followAdapter.notifyItemRangeInserted(sizeBefore, it.size)
        }
        // A failed page ends the spinner too, so it can be loaded again.
        viewModel.mes.observe(viewLifecycleOwner) {
            binding.srl.finishLoadMore(false)
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }
        initFollowRV()
        // The empty view shows at once when the token equals the empty string, before any page
        // arrives.
        if (MyApplication.token==""){
            binding.emptyView.visibility=View.VISIBLE
        }
    }

    private fun initSortRV() {
        // The adapter wraps viewModel.dataList, not the emitted value, and is rebuilt on each
        // emission.
        val sortAdapter=SortRVAdapter(viewModel.dataList)
        val gridLayoutManager= GridLayoutManager(context,5)
        binding.sortRv.apply {
            layoutManager=gridLayoutManager
            adapter=sortAdapter
        }
    }

    private fun initFollowRV() {
        binding.followRv.apply {
            adapter=followAdapter
        }
        // Refresh is off, so nothing ever clears followDataList. It only grows.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            // The page number goes up before the request; a failed request gives it back.
            viewModel.pageNum++
            viewModel.getFollowData(viewModel.pageNum,viewModel.pageSize)
        }
    }

}
