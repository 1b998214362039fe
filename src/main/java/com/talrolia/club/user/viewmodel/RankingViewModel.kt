/*
 * Loads a user ranking from the server and publishes it through rankingList. Only a 200 result
 * with non-null data replaces the value.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RankingViewModel : ViewModel() {
    val rankingList = MutableLiveData<List<UserInfoBean>>()

    fun getRanking() {
        RetrofitUtils.createNetService(NetService::class.java).getSpeciesRanking().enqueue(object :
            Callback<Result<List<UserInfoBean>>> {
            override fun onResponse(
                call: Call<Result<List<UserInfoBean>>>,
                response: Response<Result<List<UserInfoBean>>>
            ) {
                if (response!=null) {
                    // A missing body ends the callback without posting anything.
                    val result = response.body() ?: return
                    if (result.code==200 &&result.data!=null){
                        rankingList.value =result.data
                    }
                }
            }

            // Network failures leave rankingList unchanged, so observers get no signal of them.
            override fun onFailure(call: Call<Result<List<UserInfoBean>>>, t: Throwable) {

            }

        })
    }
}
