/*
 * Loads the category list and the followed-articles feed for one screen, starting both requests as
 * soon as the ViewModel is created. Categories go to mLiveData and accumulate in dataList. Each
 * feed request posts only its own page to followDataList, so appending pages is left to the
 * observer. On failure, the pageNum field is set one below the page that was asked for, and mes
 * gets a failure text.
 */
package com.talrolia.club.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleBean
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.SortBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import java.util.ArrayList
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SortViewModel:ViewModel() {
    val mLiveData = MutableLiveData<List<SortBean.DataDTO>>()
    val dataList = ArrayList<SortBean.DataDTO>()
    val followDataList = MutableLiveData<List<ArticleDetails>>()
    val mes = MutableLiveData<String>()
    /**
     * Starts at 1 for the load in init; getFollowData never raises it and only sets it one below a
     * page that failed.
     */
    var pageNum = 1
    var pageSize = 10
    init {
        getSorts()
        getFollowData(pageNum,pageSize)
    }

    fun getSorts(){
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getSorts()
            .enqueue(object :Callback<SortBean>{
                override fun onResponse(call: Call<SortBean>, response: Response<SortBean>) {
                    val body = response.body()
                    body?.let {
                        if (body.code==200){
                            dataList.addAll(it.data)
                            mLiveData.value = it.data
                        }
                    }
                }

                override fun onFailure(call: Call<SortBean>, t: Throwable) {
                }
            })
    }

    /**
     * The parameters shadow the fields of the same names, so the request uses the passed values
     * and the field is written only on failure, as the argument minus 1; a failed page 3 leaves
     * the field at 2.
     */
    fun getFollowData(pageNum:Int,pageSize:Int){
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        val hashMap = HashMap<String,Any>()
        hashMap["pageNum"] = pageNum
        hashMap["pageSize"] = pageSize
        netService.getFollowArticle(hashMap)
            .enqueue(object :Callback<ArticleBean>{
                override fun onResponse(
                    call: Call<ArticleBean>?,
                    response: Response<ArticleBean>?
                ) {
                    response?.let {
                        val body = response.body()
                        body?.let {
                            if (it.code==200){
                                val dataDTO = it.data
                                // A code-200 reply with no articles is turned into an empty list,
                                // so observers get a non-null list for every successful page.
                                if (dataDTO.data == null){
                                    dataDTO.data = ArrayList()
                                }
                                followDataList.value = it.data.data
                            }
                        }

                    }
                    // Runs after the success branch and covers a null response, a null body and
                    // any non-200 code alike, since each makes this comparison true.
                    if (response?.body()?.code != 200) {
                        this@SortViewModel.pageNum = pageNum - 1
                        mes.value = "获取失败"
                    }
                }

                // followDataList keeps its previous value, and the page is given back so the next
                // load-more asks for it again.
                override fun onFailure(call: Call<ArticleBean>?, t: Throwable?) {
                    this@SortViewModel.pageNum = pageNum - 1
                    mes.value = "获取失败"
                }
            })
    }
}
