package com.talrolia.club.article.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReplyViewModel : ViewModel() {
    val mes = MutableLiveData<String>()
    val dataListLD = MutableLiveData<List<CommentBean>>()
    var pageNum = 0
    val pageSize = 10
    /**
     * Each call fetches the next page and replaces dataListLD rather than appending. pageNum
     * advances before the request, so the first call asks for page 1; a failure takes it back.
     */
    fun getReply() {
        pageNum++
        val service = RetrofitUtils.createNetService(NetService::class.java)
        val map = HashMap<String, Int>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        service.getReply(map).enqueue(object : Callback<Result<List<CommentBean>>> {
            override fun onResponse(call: Call<Result<List<CommentBean>>>, response: Response<Result<List<CommentBean>>>) {
                // A null body falls through to the failure message.
                val body = response.body()
                if (body != null) {
                    Log.i("TAG", "onResponse: $body")
                    val data = body.data
                    if (data != null) {
                        dataListLD.value = data
                    }else {
                        dataListLD.value =ArrayList()
                    }
                } else {
                    pageNum--
                    mes.value = "获取失败"
                }
            }

            override fun onFailure(call: Call<Result<List<CommentBean>>>, t: Throwable) {
                pageNum--
                mes.value = "获取失败"
            }


        })
    }
}
