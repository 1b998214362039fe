/*
 * Fetches all categories in one Retrofit call and reports the outcome through LiveData. A
 * successful list goes to sortListLiveData, which ChatGPTSortFragment turns into tabs. A failed
 * call only sets the text in mes.
 */
package com.talrolia.club.chatgptSort

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatGPTSortViewModel : ViewModel() {

    val sortListLiveData = MutableLiveData<List<ChatGPTSortBean>>()
    val mes = MutableLiveData<String>()

    fun getChatGPTSortAll() {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getChatGPTSortAll().enqueue(object : Callback<Result<List<ChatGPTSortBean>>> {
            override fun onResponse(
                call: Call<Result<List<ChatGPTSortBean>>>,
                response: Response<Result<List<ChatGPTSortBean>>>
            ) {
                // A null body ends the callback without any update. A non-200 HTTP status also
                // posts nothing, so only onFailure ever sets mes.
                val result = response.body() ?: return
                if (response.code() == 200) {
                    // The list is passed on as received. Each new value makes the fragment rebuild
                    // its adapter.
                    sortListLiveData.value = result.data
                }
            }

            override fun onFailure(call: Call<Result<List<ChatGPTSortBean>>>, t: Throwable) {
                mes.value = "获取分类失败"
            }
        })
    }

}
