/*
 * Loads ArticleStarInfo one page at a time through NetService.getStar and publishes the results to
 * an observer through LiveData. getStar is the only entry point. dataListLD receives each page
 * whole, replacing the previous one, and mes carries the failure text.
 */
package com.talrolia.club.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleStarInfo
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StarViewModel : ViewModel() {
    /**
     * The last page requested. It is 0 until the first call, and the decrements in the callbacks
     * keep it in step when a call fails.
     */
    var pageNum = 0
    val pageSize = 10
    /**
     * This is set only on failure, and always with the same fixed error text.
     */
    val mes = MutableLiveData<String>()
    val dataListLD = MutableLiveData<List<ArticleStarInfo>>()


    /**
     * pageNum advances before sending, so calls request pages 1, 2, 3 with 10 items each. A failed
     * call reports to mes and takes its page number back.
     */
    fun getStar() {
        pageNum++
        val service = RetrofitUtils.createNetService(NetService::class.java)
        val map = HashMap<String, Int>()
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        service.getStar(map)
            .enqueue(object : Callback<Result<List<ArticleStarInfo>>> {
                override fun onResponse(call: Call<Result<List<ArticleStarInfo>>>?, response: Response<Result<List<ArticleStarInfo>>>?) {
                    if (response != null) {
                        val body = response.body()
                        if (body != null) {
                            val data = body.data
                            // A successful body without data still posts an empty list, so
                            // observers get an update showing an empty page rather than no update
                            // at all.
                            if (data != null) {
                                dataListLD.value  = data
                            }else {
                                dataListLD.value  =ArrayList()
                            }
                        } else {
                            // Retrofit returns no body for non-2xx responses, so these responses
                            // are treated as failures and the page can be requested again.
                            pageNum--
                            mes.value = "获取失败"
                        }
                    }else {
                        pageNum--
                        mes.value = "获取失败"
                    }
                }

                // A transport error, such as no connection, takes the same path as a missing body.
                override fun onFailure(call: Call<Result<List<ArticleStarInfo>>>?, t: Throwable?) {
                    pageNum--
                    mes.value = "获取失败"
                }

            })
    }
}
