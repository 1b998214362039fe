/*
 * Holds the search screen's shared state: post results fetched through Retrofit, an error message,
 * and the keyword history kept in SPUtils as one comma-joined string. The history is loaded into
 * historyList once, when the ViewModel is created. insertHistory appends to the list and rewrites
 * storage, while emptyHistory only clears storage.
 */
package com.talrolia.club.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleBean
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.SPUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchViewModel:ViewModel() {

    val keyword = MutableLiveData<String>()

    val articleLiveData = MutableLiveData<List<ArticleDetails>>()

    val mes = MutableLiveData<String>()

    val historyList = arrayListOf<String>()

    init {
        getHistory()
    }

    /**
     * 搜索帖子
     */
    fun getArticleDataList(pageNum:Int, pageSize:Int, keyword:String){
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        //创建请求参数
        val map = hashMapOf<String, Any>()
        map["pagenum"] = pageNum
        map["pagesize"] = pageSize
        map["keyword"] = keyword

        netService
            .getArticleList(map)
            .enqueue(object :Callback<ArticleBean>{
                // Retrofit runs this callback on the Android main thread, so setting value
                // directly is allowed. A null body or a code other than 200 leaves articleLiveData
                // unchanged; a failure goes to mes.
                override fun onResponse(call: Call<ArticleBean>, response: Response<ArticleBean>) {
                    val bean = response.body()
                    if (bean!=null){
                        if (bean.code == 200){
                            articleLiveData.value = bean.data.data
                        }
                    }
                }

                override fun onFailure(call: Call<ArticleBean>, t: Throwable) {
                    mes.value = "获取失败"
                }
            })

    }

    /**
     * 获取本地存储的搜索记录
     */
    private fun getHistory(){
        val string=SPUtils.getInstance().getString(SPUtils.SEARCH_HISTORY)
        if (string!=""){
            // An empty stored string is skipped because splitting it would yield one blank entry.
            historyList.addAll(string.split(","))
        }

    }

    /**
     * 清空历史记录
     */
    fun emptyHistory(){
        // Leaves historyList untouched, so callers must clear it themselves.
        SPUtils.getInstance().putString(SPUtils.SEARCH_HISTORY,"")
    }

    /**
     * 添加一条历史记录
     */
    fun insertHistory(keyword:String){
        // The list may hold duplicates; only the stored string is deduplicated.
        historyList.add(keyword)
        var s = ""
        // toSet keeps first-occurrence order, so with the list [a, b, a] the loop builds "a,b,"
        // and the trim below stores "a,b".
        historyList.toSet().forEach {
            s = "$s$it,"
        }
        // s always ends with a comma here because the list was just given an element, so this
        // drops exactly that trailing comma.
        s = s.removeRange(s.length -1,s.length)
        SPUtils.getInstance().putString(SPUtils.SEARCH_HISTORY,s)
    }
}
