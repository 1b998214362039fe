/*
 * Shows a list of GPT entries in a RecyclerView, using an adapter that is given the view model's
 * dataList. onResume asks the view model to reload that list each time the screen becomes visible,
 * including on return from the create screen. The mes observer then refreshes the adapter and the
 * empty view.
 */
package com.talrolia.club.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityMyGptactivityBinding
import com.talrolia.club.user.adapter.MyGPTRVAdapter
import com.talrolia.club.user.viewmodel.MyGPTViewModel

class MyGPTActivity : BaseActivity<ActivityMyGptactivityBinding>() {
    lateinit var adapter: MyGPTRVAdapter
    val viewModel: MyGPTViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built before initView attaches it to the RecyclerView, so the lateinit
        // field is set before any use.
        adapter = MyGPTRVAdapter(viewModel.dataList)
        initView()
        viewModel.mes.observe(this) {
            // Only this exact message triggers a redraw; any other message leaves the list and the
            // empty view as they were.
            if (it == "获取成功") {
                adapter.notifyDataSetChanged()
                // The empty view shows exactly when the list is empty.
                binding.emptyView.visibility = if (viewModel.dataList.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun initView() {
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.backView.setOnClickListener {
            finish()
        }
        binding.createView.setOnClickListener {
            val intent = Intent(this, EditGPTActivity::class.java)
            // The value 1 is passed under TYPE to EditGPTActivity, which reads it.
            intent.putExtra("TYPE",1)
            startActivity(intent)
        }
    }
    /*刷新页面*/
    override fun onResume() {
        super.onResume()
        // The first load also happens here, since onResume follows onCreate.
        viewModel.getDataList()
    }
}
