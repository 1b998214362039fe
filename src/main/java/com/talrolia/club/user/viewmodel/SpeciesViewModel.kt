/*
 * Holds two independent server calls. queryBalance fetches the KeyStatus for a session string and,
 * only on a 200 result, stores that string in SPUtils under SESS, so a session is saved only after
 * the server accepts it. getBuyUrl replaces buyUrl with the server's string when that request
 * succeeds. Failures of queryBalance post a fixed message to mesLiveData, while failures of
 * getBuyUrl are silent.
 */
package com.talrolia.club.user.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.SPUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpeciesViewModel : ViewModel() {
    val keyStatusLive: MutableLiveData<KeyStatus> = MutableLiveData()
    val mesLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Keeps its initial value until getBuyUrl succeeds. No LiveData signals the change, so read it
     * after that call completes.
     */
    var buyUrl = "https://www.google.com/"
    fun queryBalance(sess: String) {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.queryBalance(sess).enqueue(object : Callback<Result<KeyStatus>> {
            override fun onResponse(
                call: Call<Result<KeyStatus>>,
                response: Response<Result<KeyStatus>>
            ) {
                val result = response.body()
                // A null body makes this safe-call comparison false, so it falls to the failure
                // message.
                if (result?.code == 200) {
                    keyStatusLive.value = result.data
                    SPUtils.getInstance().putString(SPUtils.SESS, sess)
                } else {
                    mesLiveData.value = "查询失败"
                }
            }

            override fun onFailure(call: Call<Result<KeyStatus>>, t: Throwable) {
                mesLiveData.value = "查询失败"
                // Only the throwable's message is logged.
                Log.i("TAG", "查询失败: ${t.message}")
            }

        })
    }

    fun getBuyUrl() {
        RetrofitUtils.createNetService(NetService::class.java).getBuyUrl().enqueue(
            object : Callback<Result<String>> {
                override fun onResponse(
                    call: Call<Result<String>>,
                    response: Response<Result<String>>
                ) {
                    val result = response.body() ?: return
                    if (result.code == 200) {
                        buyUrl = result.data
                    }
                }

                override fun onFailure(call: Call<Result<String>>, t: Throwable) {}

            }
        )
    }

}
