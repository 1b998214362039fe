/*
 * Sends profile edits and avatar uploads to the server through Retrofit and reports each outcome
 * as a text message on mesLiveData, while balance lookups publish their result on keyStatusLive.
 * Each method builds its own service and enqueues the call asynchronously. The callbacks set
 * LiveData through value, which relies on Retrofit delivering callbacks on the Android main
 * thread. On success, updateInfo and uploadAvatar save the held user to Room through
 * updateLocalUser, so the caller must set user first for the local copy to change.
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

import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.utils.SPUtils

import java.io.ByteArrayOutputStream
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditUserInfoViewModel : ViewModel() {
    val mesLiveData = MutableLiveData<String>()
    val keyStatusLive = MutableLiveData<KeyStatus>()
    /**
     * Set by the caller; while it is null, successful updates are still reported but nothing is
     * written to the local database.
     */
    var user: User? = null

    /**
     * The request counts as a success only when the body's code is 200; a null body or any other
     * code reports failure. The local save writes user exactly as it is held, so edited fields
     * must already be set on it.
     */
    fun updateInfo(
        nackname: String,
        intro: String,
        gender: Int,
        birthDate: String,
        key: String,
        allowPrivateChat:Int
    ) {
        val netService = RetrofitUtils.createNetService(
            NetService::class.java
        )
        // Keys are sent as the request field names exactly as written, and Int values stay numbers
        // in the map.
        val requestMap = HashMap<String, Any>()
        requestMap.put("nackname", nackname)
        requestMap.put("intro", intro)
        requestMap.put("gender", gender)
        requestMap.put("birthDate", birthDate)
        requestMap.put("key", key)
        requestMap.put("allowPrivateChat",allowPrivateChat)

        netService.updateUserInfo(requestMap).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>
            ) {
                if (response.body()?.code == 200) {
                    mesLiveData.value = "修改成功"
                    user?.let { updateLocalUser(it) }
                } else {
                    mesLiveData.value = "修改失败"
                }
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                mesLiveData.value = "修改失败"
            }
        })
    }


    /**
     * On code 200 the body's data, which may be null, is published, and sess is stored under
     * SPUtils.SESS, so a session is persisted only after the server accepts it.
     */
    fun queryBalance(sess: String) {
        val netService = RetrofitUtils.createNetService(
            NetService::class.java
        )
        netService.queryBalance(sess).enqueue(object : Callback<Result<KeyStatus>?> {
            override fun onResponse(
                call: Call<Result<KeyStatus>?>,
                response: Response<Result<KeyStatus>?>
            ) {
                if (response.body()?.code == 200) {
                    keyStatusLive.value = response.body()?.data
                    SPUtils.getInstance().putString(SPUtils.SESS, sess)
                } else {
                    mesLiveData.value = "查询失败"
                }
            }

            override fun onFailure(call: Call<Result<KeyStatus>?>, t: Throwable) {
                mesLiveData.value = "查询失败"
                // Only the failure path logs the throwable's message; a non-200 response posts the
                // message without logging.
                Log.i("TAG", "查询失败: ${t.message}")
            }
        })
    }


    fun uploadAvatar(uri: Uri, contentResolver: ContentResolver) {
        val netService = RetrofitUtils.createNetService(NetService::class.java)

        // openInputStream can return null. In that case nothing is uploaded and no message is
        // posted. A file that does not decode as an image uploads nothing and reports failure.
        val stream = contentResolver.openInputStream(uri)

        stream?.use {
            val imgBitmap = BitmapFactory.decodeStream(it) ?: run { mesLiveData.value = "更新头像失败"; return }
            val baos = ByteArrayOutputStream()
            // byteCount measures decoded pixel memory, not file size. For example, a 400x300
            // ARGB_8888 bitmap is 400*300*4 = 480000 bytes, which is below 500000, so it gets
            // quality 100. A 500x500 bitmap is 1000000 bytes, which is not below 1000000, so it
            // gets quality 70.
            if (imgBitmap.byteCount < 500000) {
                imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            } else if (imgBitmap.byteCount < 1000000) {
                imgBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
            } else {
                imgBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)
            }

            val imgByte = baos.toByteArray()
            // The compressed JPEG bytes travel as a single multipart part named file.
            val imgPart = MultipartBody.Part.createFormData(
                "file",
                "filename.png",
                RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    imgByte
                )
            )

            netService.uploadAvatar(imgPart).enqueue(object : Callback<Result<String>?> {
                override fun onResponse(
                    call: Call<Result<String>?>,
                    response: Response<Result<String>?>
                ) {
                    val result = response.body()
                    if (result != null && result.code == 200) {
                        mesLiveData.value = "更新头像成功"
                        // The returned data is treated as the new photo value, stored on the held
                        // user, and then saved locally.
                        user?.apply {
                            userProfilePhoto = result.data
                            updateLocalUser(this)
                        }
                    } else {
                        mesLiveData.value = "更新头像失败"
                    }
                }

                override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                    mesLiveData.value = "更新头像失败"
                }
            })
        }
    }

    /**
     * Runs the Room update on the IO dispatcher inside viewModelScope, so it is cancelled if the
     * ViewModel is cleared first; no result or error is reported back.
     */
    fun updateLocalUser(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabaseUtils.appDatabase.userDao().updateUser(user)
        }

    }

}
