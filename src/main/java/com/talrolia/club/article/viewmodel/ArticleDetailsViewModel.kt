/*
 * Loads one article, its comments and its gifts, and sends the user's actions on it to the server,
 * each through a new Retrofit service with an asynchronous call. Article content, the current
 * comment page and the gift list are published on `details`, `comments` and `giftInfoListLive`.
 * These three keep their previous value when a request fails or returns an unusable body. Every
 * action method (commenting, starring, deleting, hiding, collecting, rewarding) reports to the
 * single `mesLiveData`, using either fixed text or the server's `msg` or `data`, so observers see
 * only the latest outcome and cannot tell which action produced it. Viewing history is written to
 * the local database on the IO dispatcher.
 */
package com.talrolia.club.article.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.Limit
import com.talrolia.club.bean.Result
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ViewsHistory
import com.talrolia.club.utils.Encryption
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleDetailsViewModel : ViewModel() {

    /**
     * Set only by getData and only on a 200 code. A failure or any other code leaves the earlier
     * article in place and posts no message.
     */
    val details = MutableLiveData<ArticleDetails>()

    /**
     * The call is enqueued, so this returns before `details` changes. Setting `value` rather than
     * `postValue` relies on Retrofit delivering the callback on the main thread.
     */
    fun getData(id: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.getArticle(id).enqueue(object : Callback<Result<ArticleDetails>> {
            override fun onResponse(
                call: Call<Result<ArticleDetails>>,
                response: Response<Result<ArticleDetails>>
            ) {
                val result = response.body()
                if (result != null && result.code == 200) {
                    details.value = result.data
                }
            }

            override fun onFailure(call: Call<Result<ArticleDetails>>, t: Throwable) {}
        })
    }

    /**
     * Sent as the page size and also used as the divisor for commentPageTotal, so the page count
     * is only right if the server pages by this same number.
     */
    val pageSize = 10
    /**
     * getComment reads this but never changes it, so callers set it to choose the page to load; it
     * starts at 1.
     */
    var pageNum = 1
    /**
     * Stays 0 until the first usable comment response, and is at least 1 after that.
     */
    var commentPageTotal = 0
    /**
     * Replaces `comments` with the one requested page, so observers receive that page alone and
     * not an accumulated list. A null body or null `data` leaves both `comments` and
     * `commentPageTotal` unchanged, and a failure posts nothing.
     */
    fun getComment(articleId: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        val map = HashMap<String, Int>()
        map["articleId"] = articleId
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        service.getArticleComment(map).enqueue(object : Callback<Result<Limit<List<CommentBean>>>> {
            override fun onResponse(
                call: Call<Result<Limit<List<CommentBean>>>>,
                response: Response<Result<Limit<List<CommentBean>>>>,
            ) {
                val result = response.body()
                if (result != null && result.data != null) {
                    // Number of comment pages, rounded up and at least one
                    commentPageTotal = result.data.total / pageSize
                    // For example, a total of 25 gives 25 / 10 = 2, and the remainder of 5 raises
                    // it to 3. A total of 20 stays 2. A total of 0 gives 0 and is lifted to 1
                    // below.
                    if (result.data.total % pageSize != 0) {
                        commentPageTotal++
                    }
                    if (commentPageTotal == 0) {
                        commentPageTotal = 1
                    }
                    // Published after commentPageTotal is updated, so an observer that reads the
                    // total on this change sees the value for this response.
                    comments.value = result.data.data
                }
            }

            override fun onFailure(call: Call<Result<Limit<List<CommentBean>>>>, t: Throwable) {}
        })
    }

    /**
     * Declared below getComment but initialized at construction, so it exists before any callback
     * can write to it.
     */
    val comments = MutableLiveData<List<CommentBean>>()
    /**
     * Each new result overwrites the previous one, so a quick sequence of actions can hide earlier
     * outcomes from an observer that has not yet run.
     */
    val mesLiveData = MutableLiveData<String>()

    /**
     * Every field is sent as a string. `key` comes from Encryption.encryptString applied to the
     * current time in milliseconds, so it changes on each call. `parentCommentId` is omitted when
     * parentId is null.
     */
    fun sendComment(id: Int, content: String, parentId: Int?) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        val map = HashMap<String, String>()
        map["articleId"] = id.toString()
        map["commentContent"] = content
        val key =
            Encryption.encryptString(Calendar.getInstance().timeInMillis.toString())
        map["key"] = key
        parentId?.let { map["parentCommentId"] = it.toString() }
        service.addArticleCommentV2(map).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>,
            ) {
                Log.i("TAG", "onResponse: ")
                val result = response.body()

                // A body with a non-200 code shows the server's own `msg`. The fixed failure text
                // is used only for a missing body or a transport error.
                if (result != null) {
                    if (result.code == 200) {
                        mesLiveData.value = "评论成功"
                    } else {
                        mesLiveData.value = result.msg
                    }
                } else {
                    mesLiveData.value = "评论失败"
                }
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                Log.i("TAG", "onFailure: ")
                mesLiveData.value = "评论失败"
            }
        })
    }

    fun addStar(articleId: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.addArticleStar(articleId).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>,
            ) {
                if (response != null) {
                    // A null body gives a null code, which fails this test and falls through to
                    // the failure message. The `return` after success is what stops that failure
                    // message from overwriting it.
                    if (response.body()?.code == 200) {
                        mesLiveData.value = "点赞成功"
                        return
                    }
                }
                mesLiveData.value = "点赞失败"
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                mesLiveData.value = "点赞失败"
            }
        })
    }

    /**
     * Follows the same success and failure flow as addStar, with its own fixed messages.
     */
    fun cancelArticleStar(articleId: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.cancelArticleStar(articleId)
            .enqueue(object : Callback<Result<String>?> {
                override fun onResponse(
                    call: Call<Result<String>?>,
                    response: Response<Result<String>?>,
                ) {
                    if (response != null) {
                        if (response.body()?.code == 200) {
                            mesLiveData.value = "取消点赞"
                            return
                        }
                    }
                    mesLiveData.value = "取消点赞失败"
                }

                override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                    mesLiveData.value = "取消点赞失败"
                }
            })
    }

    /**
     * Posts only fixed text here, and the body's `data` and `msg` are ignored. The caller learns
     * the outcome only through mesLiveData.
     */
    fun deleteArticle(id: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.deleteArticle(id).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>,
            ) {
                val result = response.body()
                if (result != null && result.code == 200) {
                    mesLiveData.value = "删除成功"
                } else {
                    mesLiveData.value = "删除失败"
                }
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                mesLiveData.value = "删除失败"
            }
        })
    }

    fun deleteComment(commentId: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.deleteArticleComment(commentId).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>,
            ) {
                val result = response.body()
                if (result != null && result.code == 200) {
                    // On success the message is the server's `data` string and not fixed text.
                    // hideArticle, addCollect and cancelCollect use the same pattern.
                    mesLiveData.value = result.data
                } else {
                    mesLiveData.value = "删除评论失败"
                }
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                mesLiveData.value = "删除评论失败"
            }
        })
    }

    fun hideArticle(articleId: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.hideArticle(articleId).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>,
            ) {
                val result = response.body()
                if (result != null && result.code == 200) {
                    mesLiveData.value = result.data
                } else {
                    mesLiveData.value = "隐藏失败"
                }
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                mesLiveData.value = "隐藏失败"
            }
        })
    }

    /**
     * Sends the id inside a map, whereas cancelCollect passes the bare id.
     */
    fun addCollect(articleId: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        val map = HashMap<String, Int>()
        map["articleId"] = articleId
        service.addCollect(map).enqueue(object : Callback<Result<String>?> {
            override fun onResponse(
                call: Call<Result<String>?>,
                response: Response<Result<String>?>,
            ) {
                val result = response.body()
                if (result != null && result.code == 200) {
                    mesLiveData.value = result.data
                } else {
                    mesLiveData.value = "收藏失败"
                }
            }

            override fun onFailure(call: Call<Result<String>?>, t: Throwable) {
                mesLiveData.value = "收藏失败"
            }
        })
    }

    fun cancelCollect(articleId: Int) {
        Log.i("TAG", "cancelCollect:取消收藏 ")
        RetrofitUtils.createNetService(NetService::class.java).deleteCollect(articleId)
            .enqueue(object : Callback<Result<String>> {
                override fun onResponse(
                    call: Call<Result<String>>,
                    response: Response<Result<String>>,
                ) {
                    val result = response.body()
                    if (result != null && result.code == 200) {
                        mesLiveData.value = result.data
                    } else {
                        mesLiveData.value = "取消失败"
                    }
                }

                override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                    Log.i("TAG", "onFailure: ${t.message}")
                    mesLiveData.value = "取消失败"
                }

            })
    }


    /**
     * Runs on the IO dispatcher in viewModelScope, so it is cancelled if the ViewModel is cleared
     * before it finishes. The delete runs before the insert in the same coroutine, so it cannot
     * remove the new row.
     */
    fun saveViewsHistory(articleId: Int, title: String, sortName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val viewsHistoryDao = AppDatabaseUtils.appDatabase.viewsHistoryDao()
            viewsHistoryDao.deleteByArticleId(articleId)
            // The timestamp is the moment of saving, formatted as year-month-day and 24-hour time
            // to the second.
            viewsHistoryDao.insertAll(
                ViewsHistory(
                    0, articleId, title, sortName,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
                )
            )
        }
    }

    /**
     * Posts the server's `msg` whatever the code is, so both success and refusal reach the user in
     * the server's wording. The fixed failure text is used only for a missing body or a transport
     * error.
     */
    fun rewardArticle(articleId: Int, giftId: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        val map = HashMap<String, Int>()
        map["articleId"] = articleId
        map["giftId"] = giftId
        service.rewardArticle(map).enqueue(object : Callback<Result<String>> {
            override fun onResponse(
                call: Call<Result<String>>,
                response: Response<Result<String>>,
            ) {
                val result = response.body()
                if (result != null) {
                    mesLiveData.value = result.msg
                } else {
                    mesLiveData.value = "打赏失败"
                }
            }

            override fun onFailure(call: Call<Result<String>>, t: Throwable) {
                mesLiveData.value = "打赏失败"
            }

        })
    }

    /**
     * Set only with a non-empty list from a 200 response. An empty list, any other code or a
     * failure leaves the previous value, so observers never receive an empty list from here.
     */
    val giftInfoListLive = MutableLiveData<List<ArticleGiftInfo>>()
    fun getArticleGift(articleId: Int) {
        val service = RetrofitUtils.createNetService(NetService::class.java)
        service.getArticleGift(articleId).enqueue(object : Callback<Result<List<ArticleGiftInfo>>> {
            override fun onResponse(
                call: Call<Result<List<ArticleGiftInfo>>>,
                response: Response<Result<List<ArticleGiftInfo>>>,
            ) {
                if (response != null) {
                    val result = response.body()
                    if (result != null && result.code == 200 && result.data != null && result.data.isNotEmpty()) {
                        giftInfoListLive.value = result.data
                    }
                }

            }

            override fun onFailure(call: Call<Result<List<ArticleGiftInfo>>>, t: Throwable) {
            }
        })
    }
}
