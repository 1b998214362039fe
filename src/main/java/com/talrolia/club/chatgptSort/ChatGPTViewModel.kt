/*
 * Loads the roles of one category page by page and mirrors each of them into local Room tables.
 * getData advances pageNum before it sends the request. On success it publishes that page and, for
 * every item, launches IO coroutines that store the role's user and the role itself. Every failure
 * path steps pageNum back and sets the failure text in mes.
 */
package com.talrolia.club.chatgptSort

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

class ChatGPTViewModel : ViewModel() {

    /**
     * Holds the last page requested. Starting from 0, the first call asks for page 1.
     */
    var pageNum = 0
    val pageSize = 10
    val mLiveData = MutableLiveData<List<ChatGPTBean>>()
    val mes = MutableLiveData<String>()
    val dataList = arrayListOf<ChatGPTBean>()


    fun getData(sortId : Int) {
        // pageNum is raised before the request, so calls from 0 send 1, then 2. Each failure
        // branch below lowers it to undo the step.
        pageNum++
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        val params = mutableMapOf<String, Int>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        params["sortId"] = sortId
        netService.getShareChatGPTAndSort(params).enqueue(object :
            Callback<Result<List<ChatGPTBean>>> {
            override fun onResponse(
                call: Call<Result<List<ChatGPTBean>>>,
                response: Response<Result<List<ChatGPTBean>>>
            ) {
                // A failed page is given back, so the next load asks for it again.
                val result = response.body() ?: run { pageNum--; mes.value = "获取失败"; return }
                // This checks the code inside the response body, not the HTTP status.
                if (result.code == 200) {
                    // Only the new page is posted, not a list of all pages loaded so far.
                    mLiveData.value = result.data
                    // Each item starts two separate coroutines, so its user row and role row are
                    // written in no fixed order.
                    result.data.forEach {
                        insertGPTUserInfo(it.userId)
                        insertChatGPT(it)
                    }
                } else {
                    pageNum--
                    mes.value = "获取失败"
                }
            }

            override fun onFailure(call: Call<Result<List<ChatGPTBean>>>, t: Throwable) {
                pageNum--
                mes.value = "获取失败"
            }
        })
    }

    /**
     * 插入一个用户信息
     */
    private fun insertGPTUserInfo(userId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val queryId = AppDatabaseUtils.appDatabase.userDao().query(userId)
                // A result below 1 means the user is not stored locally, and only then is
                // RoomUtils asked to insert it. Exceptions here are caught and produce no message.
                if (queryId < 1) {
                    RoomUtils.synchronizeInsertUser(userId)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 插入一个智能角色信息
     */
    private fun insertChatGPT(chatGPTBean: ChatGPTBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val appDatabase = AppDatabaseUtils.appDatabase
            val chatGPT = ChatGPT(
                id = chatGPTBean.id,
                name = chatGPTBean.name,
                intro = chatGPTBean.intro,
                maxToken = chatGPTBean.maxToken,
                system = chatGPTBean.system,
                icon = chatGPTBean.icon,
                userId = chatGPTBean.userId,
                model = chatGPTBean.model,
                createUserId = chatGPTBean.createUserId,
                sortId = chatGPTBean.sortId,
                status = chatGPTBean.status,
                auto = chatGPTBean.auto,
                prologue = chatGPTBean.prologue
            )
            // A new role is inserted. For an existing role, the stored contextNumber is copied
            // onto the new object, so the update keeps it while every other field is replaced with
            // the server values.
            val gpt = appDatabase.chatGPTDao().queryChatGPTById(chatGPT.id)
            if (gpt == null) {
                appDatabase.chatGPTDao().insertChatGPT(chatGPT)
            } else {
                chatGPT.contextNumber = gpt.contextNumber
                appDatabase.chatGPTDao().updateChatGPT(chatGPT)
            }

        }
    }

}
