/*
 * Fetches, adds and deletes Gemini keys on the server through Retrofit, and changes a key's share
 * status, with each call enqueued asynchronously. After a successful add or delete the list is
 * fetched again, so dataList observers see the change without another call, while a status change
 * does not refetch. A failed request and a non-200 code end in the same fixed message for that
 * action.
 */
package com.talrolia.club.user.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talrolia.club.bean.GeminiKey
import com.talrolia.club.bean.Result
import com.talrolia.club.dto.GeminiKeyDto
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The key list is published through dataList, and every success or failure text goes through mes.
 */
class GeminiKeyViewModel : ViewModel() {
    val dataList = MutableLiveData<List<GeminiKey>>()
    val mes = MutableLiveData<String>()

    /**
     * A non-200 code leaves dataList untouched and sets only mes.
     */
    fun getGeminiKey() {
        val netService = RetrofitUtils.createNetService(
            NetService::class.java
        )
        netService.getGeminiKeys().enqueue(object : Callback<Result<List<GeminiKey>>> {
            override fun onResponse(
                call: Call<Result<List<GeminiKey>>>,
                response: Response<Result<List<GeminiKey>>>
            ) {
                if (response.body()?.code == 200) {
                    // A code of 200 with null data still posts null to dataList.
                    dataList.value = response.body()?.data
                } else {
                    // Same text as onFailure, so an HTTP error (null body, code null) and a
                    // server-side error look alike.
                    mes.value = "获取数据失败"
                }
            }

            override fun onFailure(call: Call<Result<List<GeminiKey>>>, t: Throwable) {
                mes.value = "获取数据失败"
                // Only this failure path logs, and the other actions report through mes alone.
                Log.i("TAG", "onFailure: ${t.message}")
            }
        })
    }

    fun addGeminiKey(key: String) {
        val netService = RetrofitUtils.createNetService(
            NetService::class.java
        )
        // The key string is sent as given, blank or not.
        val requestDto = GeminiKeyDto().apply { this.key = key }
        netService.addGeminiKey(requestDto).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>
            ) {
                if (response.body()?.code == 200) {
                    // On success the server's own data string is shown to the user, so the wording
                    // comes from the response.
                    mes.value = response.body()?.data
                    // The refetch starts after mes is set, so the success text arrives before the
                    // refreshed list.
                    getGeminiKey()
                } else {
                    mes.value = "添加失败"
                }
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                mes.value = "添加失败"
            }
        })
    }

    /**
     * The id goes straight into the delete call, and the list refresh follows the same path as in
     * addGeminiKey.
     */
    fun deleteGeminiKey(id: Int) {
        val netService = RetrofitUtils.createNetService(
            NetService::class.java
        )
        netService.deleteGeminiKey(id).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>
            ) {
                if (response.body()?.code == 200) {
                    // On success the server's data string is shown, the same as in addGeminiKey.
                    mes.value = response.body()?.data
                    getGeminiKey()
                } else {
                    mes.value = "删除失败"
                }
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                mes.value = "删除失败"
            }
        })
    }

    /**
     * id and status are sent unchanged. On success the server's data string becomes the message.
     */
    fun updateGeminiKeyShareStatus(id: Int, status: Int) {
        val netService = RetrofitUtils.createNetService(
            NetService::class.java
        )
        netService.updateGeminiKeyShareStatus(id, status).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>
            ) {
                // Unlike add and delete, success here does not call getGeminiKey, so dataList
                // shows the old status until the list is fetched again.
                if (response.body()?.code == 200) {
                    mes.value = response.body()?.data
                } else {
                    mes.value = "修改失败"
                }
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                mes.value = "修改失败"
            }
        })
    }
}
