/*
 * Lists either followed users or fans page by page, chosen by an int extra read in onCreate. The
 * activity keeps the page number itself, asks FollowFansViewModel for that page, and appends what
 * the data LiveData delivers to a list the adapter shares. onCreate must read the type and build
 * the adapter before initView attaches it.
 */
package com.talrolia.club.user

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.FollowUserInfoBean
import com.talrolia.club.databinding.ActivityFollowFansBinding
import com.talrolia.club.user.adapter.FollowFansAdapter
import com.talrolia.club.user.viewmodel.FollowFansViewModel

class FollowFansActivity : BaseActivity<ActivityFollowFansBinding>() {
    companion object{
        const val TYPE = "TYPE"
    }
    lateinit var adapter: FollowFansAdapter
    val viewModel: FollowFansViewModel by viewModels()
    /**
     * 1 selects followed users, for both the title and the request, and a missing extra also
     * yields 1.
     */
    var type = 1
    val dataList = ArrayList<FollowUserInfoBean>()
    var pageNum = 1
    val pageSize = 10
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getIntExtra(TYPE,1)
        adapter = FollowFansAdapter(dataList,type)
        initView()
        viewModel.data.observe(this) {
            binding.srl.finishLoadMore()
            // An empty first page shows the empty view, and an empty later page marks the end.
            if (pageNum == 1 && it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                if (it.isEmpty()) {
                    binding.srl.setNoMoreData(true)
                } else {
                    val sizeBefore = dataList.size
                    dataList.addAll(it)
                    // For example, 20 rows held and 10 new gives an insert of 10 at position 20.
                    adapter.notifyItemRangeInserted(sizeBefore, it.size)
                }
            }
        }
        // A failed page ends the spinner and is given back, so it can be loaded again.
        viewModel.mes.observe(this) {
            binding.srl.finishLoadMore(false)
            pageNum -= 1
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        getData()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.rv.adapter = adapter
        binding.srl.setEnableRefresh(false)
        binding.srl.setOnLoadMoreListener {
            // The page is advanced before the request, so getData fetches the next one.
            pageNum += 1
            getData()
        }
        if (type == 1) {
            binding.titleView.text = "我的关注"
        } else {
            binding.titleView.text = "我的粉丝"
        }
    }

    // type 1 lists followed users, any other value lists fans
    private fun getData() {
        if (type == 1) {
            viewModel.getFollowData(pageNum, pageSize)
        } else {
            viewModel.getFansData(pageNum, pageSize)
        }
    }
}
