/*
 * Fetches the home page payload through Retrofit and spreads its six parts over six LiveData
 * fields for the home screen to observe. The init block starts the first request, and getHomeData
 * can be called again to reload. A reload overwrites only the fields whose part arrives non-null
 * and leaves the rest holding their earlier values.
 */
package com.talrolia.club.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.Banner
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.GameBean
import com.talrolia.club.bean.HomeDataBean
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the home page data once, when created, and publishes each part that the server sent.
 */
class HomeFragViewModel : ViewModel() {
    /**
     * chatRoleLiveData and recommendLiveData carry the same bean type but are filled from
     * different parts of the reply, chatGPT and recommendAi.
     */
    val chatRoleLiveData = MutableLiveData<List<ChatGPTBean>>()
    val hotArticleLiveData = MutableLiveData<List<ArticleDetails>>()
    val gameLiveData = MutableLiveData<List<GameBean>>()
    val bannerLiveData = MutableLiveData<List<Banner>>()
    val recommendLiveData = MutableLiveData<List<ChatGPTBean>>()
    val noticeLiveData = MutableLiveData<String>()

    /**
     * Runs once per ViewModel instance, so a screen that keeps its ViewModel across a
     * configuration change does not fetch again.
     */
    init {
        getHomeData()
    }

    fun getHomeData() {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        // enqueue sends the call asynchronously, and the callback below sets each value directly
        // with value.
        netService.getHomeData().enqueue(object : Callback<Result<HomeDataBean>> {
            override fun onResponse(
                call: Call<Result<HomeDataBean>>,
                response: Response<Result<HomeDataBean>>
            ) {
                // Gson may leave data null, so it is read as nullable.
                val data: HomeDataBean? = response.body()?.takeIf { it.code == 200 }?.data
                // An HTTP error (null body), a code other than 200 and a null data field all end
                // here with data null, and then nothing is published.
                if (data != null) {
                    // Parts missing from the reply leave their LiveData unset.
                    data.chatGPT?.let { chatRoleLiveData.value = it }
                    data.hotArticles?.let { hotArticleLiveData.value = it }
                    data.games?.let { gameLiveData.value = it }
                    data.banners?.let { bannerLiveData.value = it }
                    data.recommendAi?.let { recommendLiveData.value = it }
                    data.notice?.let { noticeLiveData.value = it }
                }
            }

            // Network failures are dropped silently: observers keep what they held before, or stay
            // empty on the first load.
            override fun onFailure(call: Call<Result<HomeDataBean>>, t: Throwable) {
            }
        })
    }
}
