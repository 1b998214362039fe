/*
 * Loads a page of followed users or fans and publishes either list on the same data LiveData, with
 * failures posted as text on mes. Both methods send pageNum and pageSize in a map and enqueue the
 * call asynchronously. Because they share one LiveData, observers receive whichever response
 * arrives last and cannot tell which request produced it.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talrolia.club.bean.FollowUserInfoBean
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FollowFansViewModel : ViewModel() {
    val data = MutableLiveData<List<FollowUserInfoBean>>()
    val mes = MutableLiveData<String>()

    /**
     * Whenever a body is present, observers receive a non-null list, because a null data field is
     * replaced with an empty list.
     */
    fun getFollowData(pageNum: Int, pageSize: Int) {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        val requestMap = HashMap<String, Any>()
        requestMap.put("pageNum", pageNum)
        requestMap.put("pageSize", pageSize)
        netService.getMyFollow(requestMap).enqueue(object : Callback<Result<List<FollowUserInfoBean>>> {
            override fun onResponse(call: Call<Result<List<FollowUserInfoBean>>>, response: Response<Result<List<FollowUserInfoBean>>>) {
                // A null body or a network failure leaves data untouched and posts a message. The
                // result code is not checked here.
                response.body()?.apply {
                    // Inside apply, data resolves to the Result's own field. The ViewModel's
                    // LiveData therefore has to be reached through this@FollowFansViewModel.
                    if (data == null) {
                        this@FollowFansViewModel.data.value = mutableListOf()
                    }else {
                        this@FollowFansViewModel.data.value = data
                    }
                }
            }

            override fun onFailure(call: Call<Result<List<FollowUserInfoBean>>>, t: Throwable) {
                mes.value = "获取失败"
            }
        })
    }

    /**
     * Here the body's data is forwarded as it is, so a null list reaches observers as null. A null
     * body or a network failure is handled as in getFollowData.
     */
    fun getFansData(pageNum: Int, pageSize: Int) {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        val requestMap = HashMap<String, Any>()
        requestMap.put("pageNum", pageNum)
        requestMap.put("pageSize", pageSize)
        netService.getMyFans(requestMap).enqueue(object : Callback<Result<List<FollowUserInfoBean>>> {
            override fun onResponse(call: Call<Result<List<FollowUserInfoBean>>>, response: Response<Result<List<FollowUserInfoBean>>>) {
                response.body()?.apply {
                    this@FollowFansViewModel.data.value = this.data
                }
            }

            override fun onFailure(call: Call<Result<List<FollowUserInfoBean>>>, t: Throwable) {
                mes.value = "获取失败"
            }
        })
    }
}
