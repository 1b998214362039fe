/*
 * Loads one stored chat-assistant record and the server's model and category lists, then sends
 * create, update, delete and avatar-upload requests, reporting everything through LiveData.
 * getGPTData reads the local Room database on the IO dispatcher and switches to the main thread to
 * publish the record and remember its category in sortId. getChatGPTSortAll later reads that
 * sortId to pre-select a category, so the selection is only right if the record has already
 * loaded. All network work goes through Retrofit's enqueue, and every outcome, success or failure,
 * ends as a string in mes.
 */
package com.talrolia.club.user.viewmodel

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.bean.ModelBean
import com.talrolia.club.bean.Result
import com.talrolia.club.dto.ChatGPTDto
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditGPTViewModel : ViewModel() {
    /**
     * Holds the record found by getGPTData; it stays unset when the id is not in the database.
     */
    val chatLive = MutableLiveData<ChatGPT>()
    val sortLive = MutableLiveData<List<ChatGPTSortBean>>()
    val modelList = MutableLiveData<List<ModelBean>>()
    /**
     * The single channel for user-facing outcomes, either the server's own msg text or a fixed
     * failure message set by the callbacks below.
     */
    val mes = MutableLiveData<String>()
    /**
     * Category id of the loaded record, or 0 until getGPTData finds one; getChatGPTSortAll
     * compares against it.
     */
    var sortId = 0
    fun getGPTData(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val chatGPT: ChatGPT? =
                AppDatabaseUtils.appDatabase.chatGPTDao().queryChatGPTById(id)
            if (chatGPT != null) {
                // sortId is written on the main thread together with chatLive, so the Retrofit
                // callbacks, which also touch it there, see a consistent value.
                withContext(Dispatchers.Main) {
                    sortId = chatGPT.sortId
                    chatLive.value = chatGPT
                }
            }
        }
    }
    fun getModelList(){
        RetrofitUtils.createNetService(NetService::class.java).getModelList().enqueue(object :Callback<Result<List<ModelBean>>>{
            override fun onResponse(
                call: Call<Result<List<ModelBean>>>,
                response: Response<Result<List<ModelBean>>>
            ) {
                // Retrofit gives a null body for non-2xx responses, so those reach neither branch
                // and leave both modelList and mes unchanged.
                response.body()?.let {
                   if(response.code() == 200){
                       modelList.value = it.data
                   }else{
                       mes.value = "获取模型失败"
                   }
                }
            }

            override fun onFailure(call: Call<Result<List<ModelBean>>>, t: Throwable) {
                mes.value = "获取模型失败"
            }
        })
    }
    fun getChatGPTSortAll() {
        RetrofitUtils.createNetService(NetService::class.java).getChatGPTSortAll().enqueue(object :
            Callback<Result<List<ChatGPTSortBean>>> {
            override fun onResponse(
                call: Call<Result<List<ChatGPTSortBean>>>,
                response: Response<Result<List<ChatGPTSortBean>>>
            ) {
                response.body()?.let {
                    if (response.code() == 200) {
                        // Marks every category whose chatSortId equals sortId. If the list arrives
                        // before getGPTData has finished, sortId is still 0 and no category is
                        // marked unless one has id 0.
                        for(chatGPTSortBean in it.data){
                            if(sortId == chatGPTSortBean.chatSortId){
                                chatGPTSortBean.select = true
                            }
                        }
                        sortLive.value = it.data
                    } else {
                        mes.value = "获取分类失败"
                    }
                }
            }

            override fun onFailure(call: Call<Result<List<ChatGPTSortBean>>>, t: Throwable) {
                mes.value = "获取分类失败"
            }
        })
    }

    fun addChatGpt(chatGPTDto: ChatGPTDto) {
        RetrofitUtils.createNetService(NetService::class.java).addChatGPT(chatGPTDto).enqueue(object :Callback<Result<String>>{
            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>
            ) {
                // Any parsed body counts as a reply, and its msg is shown whatever its code; only
                // a missing body or a transport failure gives the fixed message.
                response.body()?.let {
                    mes.value = it.msg
                }?: run {
                    mes.value = "创建失败"
                }
            }

            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                mes.value = "创建失败"
            }
        })
    }

    fun updateChatGPT(chatGPTDto: ChatGPTDto) {
        // Logs the id being sent, since the server picks the record to change by chatGPTDto.id.
        Log.i("TAG", "updateChatGPT: ID"+chatGPTDto.id)
        RetrofitUtils.createNetService(NetService::class.java).updateChatGPT(chatGPTDto).enqueue(object :Callback<Result<String>>{
            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>
            ) {
                response.body()?.let {
                    mes.value = it.msg
                }?: run {
                    mes.value = "修改失败"
                }
            }

            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                mes.value = "修改失败"
            }
        })
    }

    /**
     * The id is sent as-is; like the other calls, the outcome only appears in mes.
     */
    fun deleteChatGPT(id: Int) {
        RetrofitUtils.createNetService(NetService::class.java).deleteChatGPT(id).enqueue(object :Callback<Result<String>>{
            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>
            ) {
                response.body()?.let {
                    mes.value = it.msg
                }?: run {
                    mes.value = "删除失败"
                }
            }

            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                mes.value = "删除失败"
            }
        })
    }

    /**
     * Decoding and compressing run on the calling thread before the request is queued. A null
     * stream from openInputStream returns without setting any message.
     */
    fun uploadAvatar(id: Int, uri: Uri, contentResolver: ContentResolver) {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        val inputStream = contentResolver.openInputStream(uri)
        if (inputStream != null) {
            // A file that does not decode as an image uploads nothing and reports failure.
            val decodeStream = inputStream.use { BitmapFactory.decodeStream(it) } ?: run { mes.value = "更新头像失败"; return }
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Larger bitmaps are compressed with lower JPEG quality
            if (decodeStream.byteCount < 500 * 1000) {
                // byteCount is the decoded bitmap's memory size, not the file size. With
                // ARGB_8888, 400×300 is 480,000 bytes and gets quality 100, 500×400 is 800,000 and
                // gets 80, and 500×500 is exactly 1,000,000, which fails both checks and gets 70.
                decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            } else if (decodeStream.byteCount < 1000 * 1000) {
                decodeStream.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
            } else {
                decodeStream.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream)
            }
            val imageData = byteArrayOutputStream.toByteArray()
            val file = RequestBody.create(MediaType.parse("multipart/form-data"), imageData)
            // The server reads the image from the form field named "file".
            val partBody = MultipartBody.Part.createFormData("file", "filename.png", file)
            netService.uploadChatGPTAvatar(id, partBody).enqueue(object : Callback<Result<String>> {
                override fun onResponse(
                    call: Call<Result<String>>,
                    response: Response<Result<String>>
                ) {
                    response.body()?.let {
                        // Unlike the other handlers, this one checks the code inside the response
                        // body, not the HTTP status, and shows a fixed message instead of the
                        // server's msg.
                        if(it.code == 200){
                            mes.value = "更新头像成功"
                        }else{
                            mes.value = "更新头像失败"
                        }
                    }?: run {
                        mes.value = "更新头像失败"
                    }
                }

                override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                    mes.value = "更新头像失败"
                }
            })
        }
    }


}
