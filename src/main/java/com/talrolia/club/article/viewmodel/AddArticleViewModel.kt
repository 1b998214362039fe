/*
 * Builds a multipart article-publish request and reports the outcome through an observable
 * message. addArticle wraps the text fields and an encrypted send time as form parts, re-encodes
 * each readable image uri as JPEG, then enqueues the upload through the network service. Both
 * callbacks finish by writing a status string to mes, which is the only state kept across calls.
 */
package com.talrolia.club.article.viewmodel

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.Encryption

import java.io.ByteArrayOutputStream
import java.util.Calendar

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddArticleViewModel : ViewModel() {
    /**
     * Set to "发布成功" only when the server answers with code 200, and to "发布失败" for any other code,
     * a missing body or a transport failure.
     */
    val mes=MutableLiveData<String>()
    /**
     * Returns at once; the outcome arrives later through mes when the enqueued call completes.
     */
    fun addArticle(
        title: String,
        content: String,
        childId: String,
        sortId: String,
        uris: List<Uri>,
        contentResolver: ContentResolver
    ) {

        /**
         * 创建网络请求对象
         */
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        /**
         * 接收参数封装
         */
        val map = mutableMapOf<String, RequestBody>()
        map["articleTitle"] = RequestBody.create(MediaType.parse("multipart/form-data"), title)
        map["articleContent"] = RequestBody.create(MediaType.parse("multipart/form-data"), content)
        map["sortChildId"] = RequestBody.create(MediaType.parse("multipart/form-data"), childId)
        map["sortId"] = RequestBody.create(MediaType.parse("multipart/form-data"), sortId)

        val calendar = Calendar.getInstance()
        val time = calendar.timeInMillis
        // The key part carries the current time in milliseconds, passed through
        // Encryption.encryptString before upload.
        val encryptTime = Encryption.encryptString(time.toString())
        map["key"] = RequestBody.create(MediaType.parse("multipart/form-data"), encryptTime)

        val lists = mutableListOf<MultipartBody.Part>()
        for (uri in uris) {
            val inputStream = contentResolver.openInputStream(uri)
            // Uris whose stream cannot be opened or decoded as an image are skipped, so fewer
            // files than uris may be sent.
            if (inputStream != null) {
                // 将输入流解码为位图对象
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) } ?: continue
                // 对位图进行压缩，位图越大压缩质量越低
                val bos = ByteArrayOutputStream()
                // Quality drops as the decoded bitmap's in-memory size grows: a bitmap with
                // byteCount 750000 falls in the second band and is written at quality 90, while
                // one of 2000000 or more gets 75.
                if (bitmap.byteCount < 500000) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                } else if (bitmap.byteCount < 1000000) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos)
                } else if (bitmap.byteCount < 2000000) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos)
                }
                // 创建压缩后的字节数组
                val bytes = bos.toByteArray()
                // 将字节数组转换为 RequestBody 对象
                val part = MultipartBody.Part.createFormData(
                    "files",
                    "filename.png",
                    RequestBody.create(MediaType.parse("multipart/form-data"), bytes)
                )
                lists.add(part)
            }

        }
        // Text fields go in as a map of named parts, and each image goes in as a part named files.
        val call = netService.addArticleV2(map, lists)
        call.enqueue(object : Callback<Result<String>> {
            override fun onResponse(call: Call<Result<String>>, response: Response<Result<String>>) {
                println("请求成功")
                val result = response.body()
                // A null body, such as Retrofit gives for a non-2xx HTTP status, falls through to
                // the failure message, as does any code other than 200.
                if (result!=null){
                    if (result.code== 200){
                        println("发布成功")
                        mes.value="发布成功"
                        return
                    }
                    println(result.msg)
                }
                println("发布失败")
                mes.value="发布失败"
            }

            // Runs on network errors or when the response cannot be converted, and mes gets the
            // same failure text as a rejected publish.
            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                println("发布失败")
                mes.value="发布失败"
            }
        })
    }
}
