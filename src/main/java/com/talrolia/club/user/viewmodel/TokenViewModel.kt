/*
 * Sends a number to the server's species-to-token exchange and reports the outcome as text through
 * mesLiveData.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TokenViewModel : ViewModel() {

    val mesLiveData: MutableLiveData<String> = MutableLiveData()

    fun speciesToToken(num: Int) {
        RetrofitUtils.createNetService(NetService::class.java).speciesToToken(num).enqueue(object :
            Callback<Result<String>> {
            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>
            ) {
                val result = response.body()
                // Any body counts, whatever its code. The server's msg is shown as sent, so
                // refusals the server explains also arrive here. The fixed failure text is used
                // only for a missing body or a network failure.
                if (result != null) {
                    mesLiveData.value = result.msg
                } else {
                    mesLiveData.value = "兑换失败"
                }
            }

            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                mesLiveData.value = "兑换失败"
            }

        })

    }

}
