/*
 * Loads one user's profile and sends follow or unfollow requests, publishing the outcome through
 * two LiveData fields. A successful getUserData reply goes to userInfoLiveData and then to
 * saveUserInfo, which stores it in Room on the IO dispatcher. addFollow and cancelFollow handle
 * their replies the same way, and both report into mesLiveData. Every callback assigns .value
 * directly, so this class relies on Retrofit delivering its callbacks on the main thread.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.User
import com.talrolia.club.utils.RoomUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInfoViewModel : ViewModel() {

    /**
     * Changes only on a code-200 reply; failures and other codes keep the previous value.
     */
    val userInfoLiveData = MutableLiveData<UserInfoBean>()
    /**
     * Both follow calls write here, so observers see the text of whichever reply arrived last.
     */
    val mesLiveData = MutableLiveData<String>()

    fun getUserData(userId: Int) {
        // enqueue is asynchronous, so this method returns before any profile arrives.
        val userRequest = RetrofitUtils.createNetService(NetService::class.java).getUserInfo(userId)
        userRequest.enqueue(object : Callback<Result<UserInfoBean>> {
            override fun onResponse(
                call: Call<Result<UserInfoBean>>,
                response: Response<Result<UserInfoBean>>
            ) {
                val result = response.body()
                result?.let {
                    if (it.code == 200) {
                        userInfoLiveData.value = it.data
                        saveUserInfo(it.data)
                    }
                }
            }

            override fun onFailure(call: Call<Result<UserInfoBean>>, t: Throwable) {
            }
        })
    }

    private fun saveUserInfo(data: UserInfoBean) {
        // Room calls block, which is why this runs on the IO dispatcher; the job belongs to
        // viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // updateUser inserts when no row has this userId and otherwise updates that row, so a
            // repeated fetch overwrites the stored copy.
            RoomUtils.updateUser(User(data.userId,
                data.userNackname,
                data.userProfilePhoto,
                data.gender,
                data.intro,
                data.userEmail,
                data.userCreatedTime,
                data.species,
                data.fans,
                data.follow, data.birthDate, data.roleId, data.roleName, data.roleColor, data.level,
                tokenAmount = data.tokenAmount, allowPrivateChat = data.allowPrivateChat))
        }
    }

    /**
     * 关注
     */
    fun addFollow(userId: Int) {
        val request = RetrofitUtils.createNetService(NetService::class.java)
        val params = HashMap<String, Int>()
        params["userId"] = userId
        val followRequest = request.addFollow(params)
        followRequest.enqueue(object : Callback<Result<String>> {
            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>
            ) {
                response?.let {
                    val result = response.body()
                    result?.let {
                        // Code 200 shows the server's data text; any other code shows its msg.
                        if (it.code == 200) {
                            mesLiveData.value = it.data
                        } else {
                            mesLiveData.value = it.msg
                        }
                        // let is inline, so this return leaves onResponse itself, and the failure
                        // text below is set only when there is no body.
                        return
                    }
                }
                mesLiveData.value = "关注失败"
            }

            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                // Network errors and errors while handling the reply give the same failure text as
                // an empty body.
                mesLiveData.value = "关注失败"
            }
        })
    }

    /**
     * 取消关注
     */
    fun cancelFollow(userId: Int) {
        val request = RetrofitUtils.createNetService(NetService::class.java)
        val params = HashMap<String, Int>()
        params["userId"] = userId
        // Same flow as addFollow, against the cancel endpoint, with its own failure text.
        val followRequest = request.cancelFollow(params)
        followRequest.enqueue(object : Callback<Result<String>> {
            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>
            ) {
                response?.let {
                    val result = response.body()
                    result?.let {
                        if (it.code == 200) {
                            mesLiveData.value = it.data
                        } else {
                            mesLiveData.value = it.msg
                        }
                        return
                    }
                }
                mesLiveData.value = "取消失败"
            }

            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                mesLiveData.value = "取消失败"
            }
        })
    }
}
