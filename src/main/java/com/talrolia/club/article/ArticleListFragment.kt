/*
 * Shows a paged list of articles filtered by values passed in the arguments, and loads further
 * pages when the user pulls up. The adapter is built over the view model's shared dataList, so
 * each page is appended to that list and only the new range is announced to the adapter. An empty
 * first page shows the empty view, a later empty page ends paging, and an error stops the
 * load-more spinner and shows a toast. The first request is sent only after both observers are
 * attached.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.article.adapter.ArticleListRVAdapter
import com.talrolia.club.article.viewmodel.ArticleListViewModel
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentArticleListBinding

class ArticleListFragment :BaseFragment<FragmentArticleListBinding>(){
    /**
     * These filters stay null when the matching argument is absent, and they are passed to
     * getDataList unchanged.
     */
    var sortId:String?=null
    var sortChildId :String?=null
    var userId:String?=null
    var keyword:String?=null
    companion object{
        const val SORT_ID="SORT_ID"
        const val SORT_CHILD_ID="SORT_CHILD_ID"
        const val USER_ID="USER_ID"
        const val KEYWORD="KEYWORD"
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel:ArticleListViewModel by viewModels()
        val adapter= ArticleListRVAdapter(viewModel.dataList)
        initView(viewModel,adapter)
        // This must run before the request below so the filters are set. The load-more listener
        // reads the fields each time it fires.
        initData()
        viewModel.mLiveData.observe(viewLifecycleOwner){
            binding.srl.finishLoadMore()
            // With a first page of no rows, the empty view is shown and nothing is added to the
            // list.
            if (viewModel.pageNum==1&&it.data.data.isEmpty()){
                binding.emptyView.visibility=View.VISIBLE
                return@observe
            }
            if (it.data.data.size>0){
                viewModel.dataList.addAll(it.data.data)
                // The page's rows are inserted after the rows already shown.
                adapter.notifyItemRangeInserted(viewModel.dataList.size-it.data.data.size,it.data.data.size)
            }else{
                // A later page with no rows turns off further load-more.
                binding.srl.setNoMoreData(true)
            }
        }
        viewModel.mes.observe(viewLifecycleOwner){
            // Passing false marks the load as failed, so the user can try again.
            binding.srl.finishLoadMore(false)
            Toast.makeText(context,it,Toast.LENGTH_SHORT).show()
        }
        viewModel.getDataList(sortId,sortChildId,userId,keyword)
    }

    private fun initView(viewModel: ArticleListViewModel, adapter: ArticleListRVAdapter) {
        binding.rv.adapter=adapter
        binding.rv.layoutManager= LinearLayoutManager(activity)
        // Only load-more is enabled, so pages are only ever appended and never reloaded from the
        // start.
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            viewModel.getDataList(sortId,sortChildId,userId,keyword)
        }
    }

    private fun initData() {
       if (arguments!=null){
           sortId=arguments!!.getString(SORT_ID)
           sortChildId=arguments!!.getString(SORT_CHILD_ID)
           userId=arguments!!.getString(USER_ID)
           keyword=arguments!!.getString(KEYWORD)
       }
    }
}
