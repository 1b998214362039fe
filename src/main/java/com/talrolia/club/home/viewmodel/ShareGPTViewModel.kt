/*
 * Pages through shared chat configurations from the server and caches each one locally. Every
 * getShareDataList call asks for the next page of 10, appends a good page to dataList and reports
 * success or failure through mes, rolling pageNum back on any failure. For each item it then
 * starts two separate IO coroutines. One inserts the owning user if the local user table has none,
 * and the other inserts or updates the ChatGPT row. These coroutines are not ordered against each
 * other or against later pages.
 */
package com.talrolia.club.home.viewmodel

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
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareGPTViewModel:ViewModel() {
    val pageSize = 10
    var pageNum = 0
    /**
     * Grows across pages and is never cleared here; each success adds the whole page.
     */
    val dataList = ArrayList<ChatGPTBean>()
    val mes = MutableLiveData<String>()
    /**
     * Holds only the size of the last successful page, for example 7 after a page of 7 while
     * dataList holds 17; failures leave it as it was.
     */
    var dataSize = 0
    fun getShareDataList(){
        // Rolled back when the request fails, so the next call asks for the same page again.
        pageNum++
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getShareChatGPT(pageNum,pageSize)
            .enqueue(object :Callback<Result<List<ChatGPTBean>>>{
                override fun onResponse(
                    call: Call<Result<List<ChatGPTBean>>>,
                    response: Response<Result<List<ChatGPTBean>>>
                ) {
                    val body = response.body()
                    body?.let {
                        if (it.code==200){
                            // A code-200 reply with null data is treated as a failure and rolls
                            // the page back, just like a bad code or a null body.
                            it.data?.let {
                                dataList.addAll(it)
                                dataSize = it.size
                                // mes is set before the cache writes start, so the success message
                                // does not mean the rows are stored yet.
                                mes.value = "获取成功"
                                for (chatGPTBean in it) {
                                    insertGPTUserInfo(chatGPTBean.userId)
                                    insertChatGPT(chatGPTBean)
                                }
                            } ?:let {
                                pageNum--
                                mes.value = "获取失败"
                            }
                        }else{
                            pageNum--
                            mes.value = "获取失败"
                        }
                    }?:let {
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

    private fun insertGPTUserInfo(userId: Int) {
        viewModelScope.launch(Dispatchers.IO){
            try {
                val queryUserId = AppDatabaseUtils.appDatabase.userDao().query(userId)
                // A result below 1 sends the id to RoomUtils.synchronizeInsertUser. Any exception
                // is swallowed, so a failed lookup or insert only leaves the user missing locally.
                if (queryUserId<1){
                    //没有查询到数据
                    RoomUtils.synchronizeInsertUser(userId)
                }
            } catch (e: Exception) {

            }

        }

    }

    private fun insertChatGPT(bean: ChatGPTBean) {
        viewModelScope.launch(Dispatchers.IO){
            val chatGPTDao = AppDatabaseUtils.appDatabase.chatGPTDao()
            val chatGPT = ChatGPT(
                bean.id,
                bean.name,
                bean.intro,
                bean.maxToken,
                bean.system,
                bean.icon,
                bean.userId,
                bean.model,
                bean.createUserId,
                bean.sortId,
                bean.status,
                bean.auto,
                prologue = bean.prologue,
            )
            // Looking up by id first means fetching the same item again updates its row instead of
            // inserting a second one.
            val storedChatGPT = chatGPTDao.queryChatGPTById(chatGPT.id)
            if (storedChatGPT==null){
                chatGPTDao.insertChatGPT(chatGPT)
            }else{

                //保留本地已有的上下文数量
                chatGPT.contextNumber = storedChatGPT.contextNumber
                //有数据
                chatGPTDao.updateChatGPT(chatGPT)
            }
        }
    }
}
