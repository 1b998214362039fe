/*
 * Loads the current user's profile and daily sign-in state from the server and reports them
 * through two LiveData fields. getData sends an encrypted device id, turns a code-200 reply into a
 * User for userInfoLiveData, and then writes the same fields to the local Room store on an IO
 * coroutine. getSignStatus and sign share mes. The status check writes to it only when the server
 * says sign-in already happened, while sign writes either the server's text or a fixed failure
 * text. Each request is queued with Retrofit's enqueue, so replies arrive in callbacks in no fixed
 * order.
 */
package com.talrolia.club.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.User
import com.talrolia.club.utils.Encryption
import com.talrolia.club.utils.RoomUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyViewModel : ViewModel() {

    /**
     * Stays unset until a code-200 profile reply arrives; failures and other codes leave it as it
     * was rather than setting it to null.
     */
    val userInfoLiveData = MutableLiveData<User?>()
    /**
     * Shared by getSignStatus and sign, so an observer sees whichever reply came last and cannot
     * tell which request set it.
     */
    val mes = MutableLiveData<String?>()
    fun getData(androidId: String) {
        val netService = RetrofitUtils.createNetService(
            NetService::class.java
        )
        val s = Encryption.encryptString(
            androidId)
        // The encrypted id is sent as the whole raw text/plain body, not as a form or JSON field.
        val body = RequestBody.create(
            MediaType.parse("text/plain"),
            s)
        netService.getMyUserInfoV2(body)
            .enqueue(object : Callback<Result<UserInfoBean>> {
                override fun onResponse(
                    call: Call<Result<UserInfoBean>>,
                    response: Response<Result<UserInfoBean>>
                ) {
                    val data = response.body()
                    data?.let {
                        // Any other code, a null body or a transport failure is dropped silently,
                        // so observers get no signal that loading failed.
                        if (it.code == 200) {
                            val user = User(
                                it.data.userId,
                                it.data.userNackname,
                                it.data.userProfilePhoto,
                                it.data.gender,
                                it.data.intro,
                                it.data.userEmail,
                                it.data.userCreatedTime,
                                it.data.species,
                                it.data.fans,
                                it.data.follow,
                                it.data.birthDate,
                                it.data.roleId,
                                it.data.roleName,
                                it.data.roleColor,
                                it.data.level,
                                it.data.userGptKey,
                                it.data.tokenAmount,
                                it.data.allowPrivateChat,
                                it.data.VIPExpiryDate
                            )
                            userInfoLiveData.value = user
                            // The LiveData is set first; the database write only starts
                            // afterwards, on an IO coroutine.
                            saveUserInfo(it.data)
                        }
                    }
                }

                override fun onFailure(call: Call<Result<UserInfoBean>>, t: Throwable) {
                }
            })
    }

    fun getSignStatus() {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getSignStatus()
            .enqueue(object : Callback<Result<Boolean>> {
                override fun onResponse(
                    call: Call<Result<Boolean>>,
                    response: Response<Result<Boolean>>
                ) {
                    val data = response.body()
                    data?.let {
                        if (it.code == 200) {
                            // A false reply leaves mes untouched, as a failed request does, so not
                            // having signed in yet shows up as silence.
                            if (it.data) {
                                mes.value = "已签到"
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<Result<Boolean>>, t: Throwable) {
                }
            })
    }

    fun sign() {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        val calendar = Calendar.getInstance()
        val timeInMillis = calendar.timeInMillis

        // The timestamp is turned into its decimal text before encryption and passed to signV2 as
        // is, not wrapped in a request body as getData does.
        val s = Encryption.encryptString(timeInMillis.toString())
        netService.signV2(s)
            .enqueue(object : Callback<Result<String>> {
                override fun onResponse(
                    call: Call<Result<String>>,
                    response: Response<Result<String>>
                ) {
                    val body = response.body()
                    body?.let {
                        // Every outcome writes mes. Code 200 passes the server's text through,
                        // while a non-200 code, a null body and a network failure all end in the
                        // same fixed failure text.
                        if (it.code == 200) {
                            mes.value = it.data
                        } else {
                            mes.value = "签到失败"
                        }
                    } ?: let {
                        mes.value = "签到失败"
                    }
                }

                override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                    mes.value = "签到失败"
                }
            })
    }

    private fun saveUserInfo(userInfo: UserInfoBean) {
        // Runs in viewModelScope on the IO dispatcher, so the database call stays off the main
        // thread and is cancelled if the ViewModel is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            val user = User(
                userInfo.userId,
                userInfo.userNackname,
                userInfo.userProfilePhoto, userInfo.gender, userInfo.intro,
                userInfo.userEmail, userInfo.userCreatedTime, userInfo.species,
                userInfo.fans, userInfo.follow, userInfo.birthDate, userInfo.roleId,
                userInfo.roleName, userInfo.roleColor, userInfo.level, userInfo.userGptKey,
                userInfo.tokenAmount, userInfo.allowPrivateChat, userInfo.VIPExpiryDate
            )

            // The User built here carries the same 19 fields in the same order as the one posted
            // in getData, so the two constructions have to be kept in step.
            RoomUtils.updateUser(user)
        }
    }
}
