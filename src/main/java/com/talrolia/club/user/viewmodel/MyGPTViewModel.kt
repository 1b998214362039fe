/*
 * Fetches the server's list of chat bot entries, replaces the in-memory dataList with it and
 * reports the outcome as text through mes. Each entry is then copied into the local Room database
 * by two coroutines on viewModelScope and Dispatchers.IO. One adds the owning user when that user
 * is missing. The other inserts or updates the bot row and, when the row already existed, also
 * refreshes that user's name and icon. These coroutines run in no fixed order, and all of them are
 * cancelled when the ViewModel is cleared.
 */
package com.talrolia.club.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.utils.RoomUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyGPTViewModel : ViewModel() {

    /**
     * Plain list that nothing observes. It is replaced in place on each successful load, so read
     * it after mes reports success.
     */
    val dataList = ArrayList<ChatGPTBean>()
    val mes = MutableLiveData<String>()

    fun getDataList() {
        RetrofitUtils.createNetService(NetService::class.java).getMyChatGPT().enqueue(object :
            Callback<Result<List<ChatGPTBean>>> {
            override fun onResponse(
                call: Call<Result<List<ChatGPTBean>>>,
                response: Response<Result<List<ChatGPTBean>>>
            ) {
                val result = response.body()
                // Both code 200 and non-null data are needed, otherwise dataList keeps its
                // previous contents.
                if (result?.code == 200 && result.data != null) {
                    dataList.clear()
                    dataList.addAll(result.data)
                    // This is set before any database work starts, so observers may run while rows
                    // are still being written.
                    mes.value = "获取成功"
                    for (chatGPTBean in result.data) {
                        insertGPTUserInfo(chatGPTBean.userId)
                        insertChatGPT(chatGPTBean)
                    }
                } else {
                    mes.value = "获取失败"
                }
            }

            override fun onFailure(call: Call<Result<List<ChatGPTBean>>>, t: Throwable) {
                mes.value = "获取失败"
            }

        })
    }
    private fun insertGPTUserInfo(userId: Int) {
        viewModelScope.launch(Dispatchers.IO){
            try {
                val query = AppDatabaseUtils.appDatabase.userDao().query(userId)
                // The user is synchronized only when the count from query is below 1, for example
                // 0 for an unknown userId. Any exception here is caught and dropped.
                if (query<1){
                    RoomUtils.synchronizeInsertUser(userId)
                }
            }catch (e : Exception){
            }
        }
    }
    private fun insertChatGPT(chatGPTBean: ChatGPTBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val chatGPTDao = AppDatabaseUtils.appDatabase.chatGPTDao()
            val chatGPT = ChatGPT(
                id =chatGPTBean.id,
                name =chatGPTBean.name,
                intro =chatGPTBean.intro,
                maxToken =chatGPTBean.maxToken,
                system =chatGPTBean.system,
                icon =chatGPTBean.icon,
                userId =chatGPTBean.userId,
                model =chatGPTBean.model,
                createUserId =chatGPTBean.createUserId,
                sortId =chatGPTBean.sortId,
                status =chatGPTBean.status,
                auto =chatGPTBean.auto,
                voice =chatGPTBean.voice,
                prologue=chatGPTBean.prologue
            )
            // Upsert by id. An unknown id is inserted as built. A known id is updated with its
            // stored contextNumber copied over, so server data does not reset that value.
            val chatGPTById = chatGPTDao.queryChatGPTById(chatGPT.id)
            if (chatGPTById == null) {
                chatGPTDao.insertChatGPT(chatGPT)
            }else{
                // keep the locally stored context number
                chatGPT.contextNumber = chatGPTById.contextNumber
                chatGPTDao.updateChatGPT(chatGPT)
                // This runs only for a bot that was already stored, after its row is updated.
                updateUser(chatGPT.userId,chatGPTBean.name,chatGPTBean.icon)
            }
        }
    }

    /**
     * Called from insertChatGPT's IO coroutine. Nothing changes when no user row exists for userId.
     */
    fun updateUser(userId: Int, nickName: String, icon: String) {
        val userDao = AppDatabaseUtils.appDatabase.userDao()
        val user = userDao.queryByUserId(userId)
        user?.let {
            it.userNickname = nickName
            it.userProfilePhoto = icon
            userDao.updateUser(it)
        }
    }

}
