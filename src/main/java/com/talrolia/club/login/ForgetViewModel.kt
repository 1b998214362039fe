/*
 * Sends the code request and the password reset through Retrofit asynchronously. Each outcome is
 * reported as text on one of two LiveData fields that the activity observes: emailMes for the code
 * request, mes for the reset. Setting value directly relies on Retrofit delivering callbacks on
 * the Android main thread.
 */
package com.talrolia.club.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgetViewModel : ViewModel() {
    val emailMes = MutableLiveData<String>()
    val mes = MutableLiveData<String>()

    fun getEmailCode(email: String) {
        RetrofitUtils.createNetService(NetService::class.java).getEmailCode(email)
            .enqueue(object : Callback<Result<String>> {
                override fun onResponse(
                    call: Call<Result<String>>,
                    response: Response<Result<String>>
                ) {
                    val body = response.body()
                    if (body != null) {
                        // The server message is passed on unchanged; the activity decides success
                        // by comparing it with its success text.
                        emailMes.value = body.msg
                    } else {
                        // A missing body and a network failure post the same failure text, so the
                        // activity re-enables its button in both cases.
                        emailMes.value = "发送失败"
                    }
                }

                override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                    emailMes.value = "发送失败"
                }
            })
    }

    fun updatePassword(email: String, code: Int, password: String) {
        // The request body is a map whose code entry is sent as an Int, not as text.
        RetrofitUtils.createNetService(NetService::class.java).forgetPassword(HashMap<String, Any>().apply {
            put("email", email)
            put("code", code)
            put("password", password)
        }).enqueue(object : Callback<Result<String>> {
            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>
            ) {
                val body = response.body()
                if (body != null) {
                    // Only code 200 counts as success, and then the data field is shown. Any other
                    // code gets the generic failure text.
                    if (body.code == 200) {
                        mes.value = body.data
                    } else {
                        mes.value = "修改失败"
                    }
                } else {
                    mes.value = "修改失败"
                }
            }

            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                mes.value = "修改失败"
            }
        })
    }
}
