package com.talrolia.club.user.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class RewardViewModel : ViewModel() {
    /**
     * pageNum starts at 0 and is bumped before each request, so the first call asks for page 1. A
     * request that fails or is refused takes it back, so the next call asks for the same page.
     */
    var pageNum = 0
    val pageSize = 10
    val dataListLD = MutableLiveData<List<ArticleGiftInfo>>()
    val mes = MutableLiveData<String>()

    fun getReward() {
        pageNum++
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        val map = HashMap<String, Int>()
        // Example: after two loaded pages the call sends pageNum=3, pageSize=10.
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        netService.getRewardList(map)
            .enqueue(object : Callback<Result<List<ArticleGiftInfo>>> {
                override fun onResponse(
                    call: Call<Result<List<ArticleGiftInfo>>>,
                    response: Response<Result<List<ArticleGiftInfo>>>
                ) {
                    val result = response.body() ?: run { pageNum--; mes.value = "获取失败"; return }
                    Log.i("TAG", "onResponse: lll")
                    Log.i("TAG", "onResponse: $result")
                    if (result.code == 200) {
                        // Each response replaces dataListLD with just that page; earlier pages are
                        // not kept here.
                        dataListLD.value = result.data
                    } else {
                        pageNum--
                        mes.value = "获取失败"
                    }
                }

                override fun onFailure(call: Call<Result<List<ArticleGiftInfo>>>, t: Throwable) {
                    pageNum--
                    mes.value = "获取失败"
                }
            })
    }
}
