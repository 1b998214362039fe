/*
 * Category page opened with id, name and icon extras. It shows the header, loads subcategories
 * into ViewPager2 tabs, loads moderators into a horizontal list, and lets a signed-in user
 * publish. onCreate starts two independent Retrofit calls, and their callbacks fill the tabs and
 * the moderator list in whichever order they return. childSorts keeps the subcategories so the
 * publish button can pass them to AddArticleActivity as JSON.
 */
package com.talrolia.club.sort

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.talrolia.club.MyApplication
import com.talrolia.club.article.AddArticleActivity
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.SortsChildBean
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.databinding.ActivitySortListBinding
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SortListActivity : BaseActivity<ActivitySortListBinding>() {
    /**
     * Filled only when the subcategory request succeeds; until then, publish sends an empty JSON
     * array.
     */
    private val childSorts =ArrayList<SortsChildData>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        getChildData()
        getModeratorsData()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.nameView.text = intent.getStringExtra("name")
        val icon = intent.getStringExtra("icon")
        Glide.with(this).load(RetrofitUtils.url+icon).into(binding.iconView)
        binding.publishView.setOnClickListener {
            // userId -1 is the signed-out state set by SetActivity on logout, so such a user is
            // sent to login instead.
            if (MyApplication.userId==-1){
                startActivity(Intent(this,LoginActivity::class.java))
                return@setOnClickListener
            }
            val intent = Intent(this, AddArticleActivity::class.java)
            intent.putExtra("sort",Gson().toJson(childSorts))
            startActivity(intent)
        }
        //去除滑动到顶部的阴影
        val view = binding.viewPager.getChildAt(0)
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0, and the type check skips
        // the change if that child is anything else.
        if (view is RecyclerView) {
            view.overScrollMode = View.OVER_SCROLL_NEVER
        }

    }

    private fun getChildData(){
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        // A missing id extra falls back to 0 and is still sent.
        val id = intent.getIntExtra("id", 0)
        netService.getSortChild(id).enqueue(object :Callback<SortsChildBean>{
            override fun onResponse(
                call: Call<SortsChildBean>,
                response: Response<SortsChildBean>
            ) {
                println("请求成功")
                val bean = response.body()
                // Only a non-null body with HTTP 200 builds the tabs; otherwise, and on failure,
                // the page stays without tabs.
                if (bean!=null&&response.code()==200){
                    initTabRV(bean.data,id)
                }
            }

            override fun onFailure(call: Call<SortsChildBean>, t: Throwable) {
                println("请求失败")
            }

        })
    }

    /**
     * Tab 0 is the whole category and tab n is subcategory n-1, matching ViewPagerAdapter's count
     * of size+1. With subcategories A and B, the tabs read 全部 (all), A, B.
     */
    private fun initTabRV(dataList: List<SortsChildData>,id:Int) {
        childSorts.addAll(dataList)
        val adapter = ViewPagerAdapter(this, dataList,id)

        binding.viewPager.adapter = adapter

        val tabLayoutMediator = TabLayoutMediator(
            binding.tab,
            binding.viewPager
        ) { tab, position ->
            if (position == 0){
                tab.text = "全部"
            }else{
                tab.text = dataList[position-1].sortName
            }
        }
        // attach links tabs to pages and calls the title callback for each page, so the adapter
        // must already be set.
        tabLayoutMediator.attach()
    }
    private fun getModeratorsData(){
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getModeratorsList(intent.getIntExtra("id",0)).enqueue(object :Callback<Result<List<ModeratorsInfoBean>>>{
            override fun onResponse(call: Call<Result<List<ModeratorsInfoBean>>>?, response: Response<Result<List<ModeratorsInfoBean>>>?) {
                if (response!=null){
                    val result = response.body()
                    result?.run {
                        // Moderators appear only when the result's own code is 200 and data is
                        // non-null; an error or a failure leaves the list empty.
                        if (code==200&&data!=null){
                            initModerators(data)
                        }
                    }
                }

            }

            override fun onFailure(call: Call<Result<List<ModeratorsInfoBean>>>?, t: Throwable?) {

            }

        })
    }

    private fun initModerators(dataList: List<ModeratorsInfoBean>) {
        Log.i("TAG", "initModerators: ${dataList.size}")
        val adapter = ModeratorsAdapter(dataList)
        binding.moderatorsView.adapter = adapter
        // Horizontal and not reversed, so moderators run left to right in list order.
        binding.moderatorsView.layoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
    }
}
