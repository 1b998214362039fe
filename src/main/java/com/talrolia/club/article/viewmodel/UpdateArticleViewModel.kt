/*
 * Loads the child categories of a sort into sortsChild and sends an edited article as one
 * multipart request, reporting the result through mes. getChildData and updateArticle are
 * independent of each other. Each creates its own NetService and posts results from Retrofit
 * callbacks. updateArticle turns every text field into a form part and reads each chosen image
 * fully into memory before enqueueing, so that reading happens on the calling thread.
 */
package com.talrolia.club.article.viewmodel

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.SortsChildBean
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateArticleViewModel : ViewModel() {
    val mes = MutableLiveData<String>()
    val sortsChild = MutableLiveData<List<SortsChildData>>()
    /**
     * Posts to sortsChild only when a body is present and the HTTP status is exactly 200. Any
     * other outcome leaves both sortsChild and mes unchanged.
     */
    fun getChildData(id: Int) {
        val mNetService = RetrofitUtils.createNetService(NetService::class.java)
        mNetService.getSortChild(id)
            .enqueue(object : Callback<SortsChildBean> {
                override fun onResponse(
                    call: Call<SortsChildBean>?,
                    response: Response<SortsChildBean>?
                ) {
                    if (response != null) {
                        val body = response.body()
                        if (body != null) {
                            if (response.code() == 200) {
                                sortsChild.value = body.data
                            }
                        }
                    }
                }

                // A transport failure is only printed to standard output, and no LiveData changes.
                override fun onFailure(call: Call<SortsChildBean>?, t: Throwable?) {
                    println("请求失败")
                }

            })
    }

    /**
     * delImages is sent only when it is non-null. Any uri whose stream cannot be opened is dropped
     * without notice, so the request can carry fewer files than uris passed.
     */
    fun updateArticle(
        articleId: Int,
        title: String,
        content: String,
        childId: Int,
        sortId: Int,
        delImages: String?,
        uris: List<Uri>,
        contentResolver: ContentResolver
    ) {
        val mNetService = RetrofitUtils.createNetService(NetService::class.java)
        val map = HashMap<String, RequestBody>()
        // Every scalar field goes as a text part with the same multipart/form-data type. Numbers
        // are turned into strings, so articleId 42 becomes "42".
        map["articleId"] = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            "" + articleId
        )
        if (delImages != null) map["delImages"] = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            delImages
        )


        map["articleTitle"] = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            title
        )
        map["articleContent"] = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            content
        )
        map["sortChildId"] = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            childId.toString()
        )
        map["sortId"] = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            sortId.toString()
        )
        val imgs = mutableListOf<MultipartBody.Part>()
        for (uri in uris) {
            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                // Every image uses the field name files and the same file name, filename.png,
                // whatever its real type. use closes each stream after its bytes are read.
                imgs.add(
                    MultipartBody.Part.createFormData(
                        "files",
                        "filename.png",
                        RequestBody.create(
                            MediaType.parse("multipart/form-data"),
                            inputStream.use { it.readBytes() }
                        )
                    )
                )
            }
        }
        mNetService.updateArticle(map, imgs)
            .enqueue(object : Callback<Result<String>> {
                override fun onResponse(
                    call: Call<Result<String>>?,
                    response: Response<Result<String>>?
                ) {
                    if (response != null) {
                        val body = response.body()
                        if (body != null) {
                            // Here success is judged by the code field inside Result, not by the
                            // HTTP status. A code of 200 posts body.data as the message, and any
                            // other code posts body.msg.
                            if (body.code == 200) {
                                mes.value = body.data
                            } else {
                                mes.value = body.msg
                            }
                        } else {
                            // A missing body, which Retrofit gives for non-2xx responses, and a
                            // transport failure both post the same fixed text.
                            mes.value = "修改失败"
                        }
                    } else {
                        mes.value = "修改失败"
                    }
                }

                override fun onFailure(call: Call<Result<String>>?, t: Throwable?) {
                    mes.value = "修改失败"

                }

            })
    }
}
