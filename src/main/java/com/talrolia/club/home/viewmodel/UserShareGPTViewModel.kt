/*
 * Fetches one user's shared chat configurations ten at a time and posts each page by itself to
 * mLiveData, keeping pageNum on the last page that loaded so the next call asks for the one after
 * it.
 */
package com.talrolia.club.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserShareGPTViewModel:ViewModel() {
    val pageSize = 10
    var pageNum = 0
    val dataList = ArrayList<ChatGPTBean>()
    val mLiveData = MutableLiveData<List<ChatGPTBean>>()

    fun getDataList(userId:Int){
        // The first call requests page 1; a failed request gives the page back.
        pageNum++
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getUserShareChatGPT(pageNum,pageSize,userId)
            .enqueue(object :Callback<Result<List<ChatGPTBean>>>{
                override fun onResponse(
                    call: Call<Result<List<ChatGPTBean>>>,
                    response: Response<Result<List<ChatGPTBean>>>
                ) {
                    val body = response.body()
                    body?.let {
                        if (it.code==200){
                            it.data?.let {
                                // Only the current page is posted and dataList is not filled here,
                                // so keeping earlier pages is up to the observer.
                                mLiveData.value = it
                            }
                        }
                    }
                    // A code-200 reply with null data also rolls back, so every path that leaves
                    // mLiveData unchanged gives the page back.
                    if (body?.code != 200 || body?.data == null) pageNum--
                }

                override fun onFailure(call: Call<Result<List<ChatGPTBean>>>, t: Throwable) {
                    pageNum--
                }
            })
    }
}
