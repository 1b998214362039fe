/*
 * Sends the registration and email-code requests through a Retrofit NetService and turns each
 * outcome into a string posted to one of two LiveData fields that RegisterActivity observes. Both
 * calls are enqueued, and the callbacks set the LiveData value directly, relying on Retrofit
 * delivering callbacks on the Android main thread as setValue requires. mes carries register
 * results and emailMes carries code-request results. For either call, a null body and a transport
 * failure both collapse into a fixed failure string.
 */
package com.talrolia.club.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.SPUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterViewModel : ViewModel() {
    val mes = MutableLiveData<String>()
    val emailMes = MutableLiveData<String>()
    fun register(
        userName: String,
        password: String,
        userEmail: String,
        code: String,
        invitationCode: String
    ) {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        // These keys are the field names the register request sends; an empty invitation code is
        // left out rather than sent blank.
        val hashMap = HashMap<String, String>()
        hashMap["userName"] = userName
        hashMap["userPassword"] = password
        hashMap["userEmail"] = userEmail
        hashMap["code"] = code
        if (invitationCode != "") {
            hashMap["invitationCode"] = invitationCode
        }
        netService.register(hashMap).enqueue(object : Callback<Result<String>> {
            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>
            ) {
                val result = response.body()
                if (result != null) {
                    // Only code 200 counts as success, and only then are the name and password
                    // saved through SPUtils; any other code passes the server's msg through for
                    // the toast.
                    if (result.code == 200) {
                        mes.value = "注册成功"
                        SPUtils.getInstance().putString(SPUtils.USER_NAME, userName)
                        SPUtils.getInstance().putString(SPUtils.PASSWORD, password)
                    } else {
                        mes.value = result.msg
                    }
                } else {
                    // A null body, as Retrofit gives for a non-2xx response, gets the same fixed
                    // text as onFailure.
                    mes.value = "注册失败"
                }
            }

            override fun onFailure(
                call: Call<Result<String>>,
                t: Throwable
            ) {
                mes.value = "注册失败"
            }

        })
    }

    fun getEmailCode(
        email: String
    ) {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getEmailCode(email).enqueue(object : Callback<Result<String>> {
            override fun onResponse(call: Call<Result<String>>, response: Response<Result<String>>) {
                val result = response.body()
                // The server's msg is posted whatever its code, so the activity decides success by
                // comparing this text.
                if (result != null)
                    emailMes.value = result.msg
                else
                    emailMes.value = "发送失败"

            }

            override
            fun onFailure(call: Call<Result<String>>, t: Throwable) {
                emailMes.value = "发送失败"
            }

        })


    }
}
