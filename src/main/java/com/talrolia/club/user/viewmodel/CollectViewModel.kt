package com.talrolia.club.user.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectViewModel: ViewModel() {
    /**
     * Both values are read only when a request is built, so a change takes effect on the next
     * getData call.
     */
    var pageNum = 1
    var pageSize = 10
    val data = MutableLiveData<List<ArticleDetails>>()
    val mes = MutableLiveData<String>()
    fun getData(){
       val service = RetrofitUtils.createNetService(NetService::class.java)
        val map:MutableMap<String,Any> = HashMap()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize

        // The request is asynchronous. data changes only on a non-null body with code 200. Other
        // codes and failures keep the previous value and take pageNum back, so the next load asks
        // for the same page again.
        service.getCollectArticle(map).enqueue(object :Callback<Result<List<ArticleDetails>>>{
            override fun onResponse(call: Call<Result<List<ArticleDetails>>>, response: Response<Result<List<ArticleDetails>>>) {
                Log.i("TAG", "onResponse成功")
                response.body()?.let {
                    Log.i("TAG", "onResponse:code"+it.code+" ")
                    if (it.code==200)
                        data.value = it.data
                }
                if (response.body()?.code != 200) {
                    pageNum -= 1
                    mes.value = "获取失败"
                }


            }

            override fun onFailure(call: Call<Result<List<ArticleDetails>>>, t: Throwable) {
                Log.i("TAG", "onFailure失败")
                Log.i("TAG", "onFailure: "+t.message)
                pageNum -= 1
                mes.value = "获取失败"
            }
        })

    }
}
