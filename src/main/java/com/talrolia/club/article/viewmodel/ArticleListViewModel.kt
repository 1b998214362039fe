/*
 * Loads a paged and optionally filtered list of articles, one page per getDataList call, and
 * publishes each successful page as a whole `ArticleBean` on `mLiveData`. The page number is the
 * only state carried between calls. It starts at 0, so the first call asks for page 1, and each
 * call moves it on by one. A transport failure rolls the page number back and posts a message on
 * `mes`.
 */
package com.talrolia.club.article.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleBean
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleListViewModel : ViewModel() {
    val TAG = "ArticleListViewModel"
    var pageNum = 0
    val pageSize = 10
    val dataList: ArrayList<ArticleDetails> = ArrayList<ArticleDetails>()
    val mLiveData = MutableLiveData<ArticleBean>()
    val mes = MutableLiveData<String>()
    fun getDataList(sortId: String?, sortChildId: String?, userId: String?, keyword: String?) {
        // Advances before the request and goes back if it fails, so a retry asks for the same page.
        pageNum++
        val service = RetrofitUtils.createNetService(NetService::class.java)
        // Null filters are left out of the map rather than sent as empty values.
        val map = HashMap<String, Any>()
        map["pagenum"] = pageNum
        map["pagesize"] = pageSize
        if (sortId != null) map["sortId"] = sortId
        if (sortChildId != null) map["sortChildId"] = sortChildId
        if (userId != null) map["userId"] = userId
        if (keyword != null) map["keyword"] = keyword
        service.getArticleList(map)
            .enqueue(object : Callback<ArticleBean?> {
                override fun onResponse(
                    call: Call<ArticleBean?>,
                    response: Response<ArticleBean?>,
                ) {
                    val bean: ArticleBean? = response.body()
                    // Only code 200 is published. Other codes leave `mLiveData` unchanged; a failure
                    // goes to `mes`.
                    if (bean != null && bean.code == 200) {
                        mLiveData.setValue(bean)
                    }
                }

                // Only a transport failure rolls pageNum back. A response with a null body or a
                // non-200 code keeps the advanced number, so the next call requests the following
                // page.
                override fun onFailure(call: Call<ArticleBean?>, t: Throwable) {
                    pageNum--
                    mes.value = "获取失败"
                }
            })
    }
}
