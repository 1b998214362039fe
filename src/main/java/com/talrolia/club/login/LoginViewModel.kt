/*
 * Sends the credentials as a map through a Retrofit service and reports the result through status,
 * with a readable reason in mes. On code 200, it keeps the Authorization header as the token and
 * the user id in MyApplication, and saves token, id, username and password through SPUtils. It
 * also copies the returned profile into the local Room store on an IO coroutine. mes is always
 * written before status, because the activity's observer reads it as soon as status changes.
 */
package com.talrolia.club.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.MyApplication
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.User
import com.talrolia.club.utils.RoomUtils
import com.talrolia.club.utils.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class LoginViewModel : ViewModel() {

    /**
     * True only when the server answers with code 200. It is set with value, so it must be written
     * on the main thread, which is where Retrofit's enqueue callbacks run on Android.
     */
    val status = MutableLiveData<Boolean>()
    var mes: String = ""


    fun login(userName: String, password: String) {

        val netService = RetrofitUtils.createNetService(NetService::class.java)
        val data = HashMap<String, String>()
        data["userName"] = userName
        data["password"] = password

        netService.login(data).enqueue(object : Callback<Result<UserInfoBean>> {
            override fun onResponse(call: Call<Result<UserInfoBean>>, response: Response<Result<UserInfoBean>>) {
                val result = response.body()

                if (result != null) {
                    mes = result.msg
                    if (result.code == 200) {
                        MyApplication.token = response.headers().get("Authorization").toString()
                        MyApplication.userId = result.data.userId
                        // This coroutine is not awaited, so status below is posted without waiting
                        // for the Room write or for MyApplication.user to be set.
                        viewModelScope.launch(Dispatchers.IO) {
                            insertUser(result.data)
                        }
                        SPUtils.getInstance().putString(SPUtils.USER_TOKEN, MyApplication.token)
                        SPUtils.getInstance().putInt(SPUtils.USER_ID, result.data.userId)
                        SPUtils.getInstance().putString(SPUtils.USER_NAME, userName)
                        SPUtils.getInstance().putString(SPUtils.PASSWORD, password)
                    }

                    // Posted after mes and the stored credentials are in place, so the observer
                    // sees both.
                    status.value = result.code == 200

                } else {
                    mes = "登录失败"
                    status.value = false
                }
            }
            // Reached on network errors or when the response cannot be converted.
            override fun onFailure(call: Call<Result<UserInfoBean>>, t: Throwable) {
                mes = "登录失败"
                status.value = false
            }
        })
    }

    /**
     * Maps the server profile to a Room User, using a fixed roleColor instead of a server value.
     * login calls it on the IO dispatcher.
     */
    fun insertUser(info: UserInfoBean) {
        val user = User(
            info.userId,
            info.userNackname,
            info.userProfilePhoto,
            info.gender,
            info.intro,
            info.userEmail,
            info.userCreatedTime,
            info.species,
            info.fans,
            info.follow,
            info.birthDate,
            info.roleId,
            info.roleName,
            roleColor = "#4E6EF2",
            info.level,
            tokenAmount = info.tokenAmount,
            allowPrivateChat = info.allowPrivateChat,
            VIPExpiryDate = info.VIPExpiryDate
        )

        // The record is written first, then the in-memory user is replaced with the same object.
        RoomUtils.updateUser(user)
        MyApplication.user = user
    }
}
