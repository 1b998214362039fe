package com.talrolia.club.net

import com.talrolia.club.bean.ArticleBean
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.ArticleStarInfo
import com.talrolia.club.bean.Banner
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.bean.ChatRecordBean
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.FollowUserInfoBean
import com.talrolia.club.bean.GameBean
import com.talrolia.club.bean.GeminiKey
import com.talrolia.club.bean.Gift
import com.talrolia.club.bean.HomeDataBean
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.bean.Limit
import com.talrolia.club.bean.ModelBean
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.SortBean
import com.talrolia.club.bean.SortsChildBean
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.bean.VersionBean
import com.talrolia.club.dto.ChatGPTDto
import com.talrolia.club.dto.GeminiKeyDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths with a leading slash resolve from the host root, and paths without one resolve against the
 * base URL. With the current path-less base URL, both reach the same place.
 */
@JvmSuppressWildcards
interface NetService {
    /**
     * Only this call and rewardArticle declare the JSON content type explicitly. The other Map
     * bodies get theirs from the Gson converter.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("login")
    fun login(@Body map: Map<String, String>): Call<Result<UserInfoBean>>

    @POST("/register")
    fun register(@Body map: Map<String, String>): Call<Result<String>>
    @GET("/get/email/code")
    fun getEmailCode(@Query("email") email : String ):  Call<Result<String>>
    @POST("/forget/password")
    fun forgetPassword(@Body map: Map<String, Any>): Call<Result<String>>
    /**
     * getSorts, getSortChild, getArticleList and getFollowArticle parse straight into their bean,
     * without the Result wrapper used elsewhere.
     */
    @GET("/article/parent/sorts")
    fun getSorts(): Call<SortBean>

    @GET("/article/parent/child/sorts/{id}")
    fun getSortChild(@Path("id") id: Int): Call<SortsChildBean>

    /**
     * QueryMap values are sent via toString(). Retrofit rejects a null key or value with an
     * exception.
     */
    @GET("/article/limit")
    fun getArticleList(@QueryMap map: Map<String, Any>): Call<ArticleBean>

    @GET("/article/detail/{id}")
    fun getArticle(@Path("id") id: Int): Call<Result<ArticleDetails>>


    @GET("/hide/article/{id}")
    fun hideArticle(@Path("id") articleId: Int): Call<Result<String>>

    @GET("/user/my/info")
    fun getOneselfUserInfo(@Query("androidId") androidId: String): Call<Result<UserInfoBean>>

    /**
     * A raw RequestBody skips the converter, so the caller sets the content type and encoding.
     */
    @POST("/v2/user/my/info")
    fun getMyUserInfoV2(@Body request: RequestBody): Call<Result<UserInfoBean>>

    @GET("/get/user/info")
    fun getUserInfo(@Query("userId") userId: Int): Call<Result<UserInfoBean>>

    @POST("/user/update")
    fun updateUserInfo(@Body map: Map<String, Any>): Call<Result<String>>

    @GET("/get/version")
    fun getVersionUpgrade(): Call<Result<VersionBean>>



    @GET("/sing_in")
    fun sign(): Call<Result<String>>

    @GET("/v2/sing_in")
    fun signV2(@Query("key") key: String): Call<Result<String>>


    @GET("/is/to_day/sing")
    fun getSignStatus(): Call<Result<Boolean>>


    @Multipart
    @POST("/uploadAvatar")
    fun uploadAvatar(@Part file: MultipartBody.Part): Call<Result<String>>

    //----------------------------------打赏----------------------------------
    //打赏文章
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/reward/article")
    fun rewardArticle(@Body map: Map<String, Int>): Call<Result<String>>

    //--------------------------------打赏记录---------------------------
    //查询打赏信息
    @GET("/query/reward/info")
    fun getRewardList(@QueryMap map: Map<String, Int>): Call<Result<List<ArticleGiftInfo>>>

    //--------------------------文章----------------------------------
    //发布文章（含图片）
    @Multipart
    @POST("/article/add")
    fun addArticle(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Call<Result<String>>
    @Multipart
    @POST("/article/update")
    fun updateArticle(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Call<Result<String>>

    @DELETE("/delete/article/{id}")
    fun deleteArticle(@Path("id") id : Int): Call<Result<String>>



    //-----------------------评论---------------------------
    //添加评论
    @POST("/article/comment/add")
    fun addArticleComment(@Body map: Map<String, String>): Call<Result<String>>

    /**
     * Comments come back wrapped in Limit, while replies in getReply come back as a plain list.
     */
    @GET("/article/comment/query")
    fun getArticleComment(@QueryMap map: Map<String, Int>): Call<Result<Limit<List<CommentBean>>>>

    @GET("/reply/comment/query")
    fun getReply(@QueryMap map: Map<String, Int>): Call<Result<List<CommentBean>>>

    @DELETE("/article/comment/delete")
    fun deleteArticleComment(@Query("commentId") commentId :Int): Call<Result<String>>

    //收藏
    @POST("/add/collect")
    fun addCollect(@Body map: Map<String,Any>): Call<Result<String>>

    /**
     * Adding a collect posts a body, while removing one sends only articleId as a query parameter
     * on DELETE.
     */
    @DELETE("/delete/collect")
    fun deleteCollect(@Query("articleId") articleId : Int) : Call<Result<String>>

    @GET("/get/follow/article")
    fun getFollowArticle(@QueryMap map: Map<String, Any>): Call<ArticleBean>
    @GET("/get/collect/articles")
    fun getCollectArticle(@QueryMap map: Map<String, Any>): Call<Result<List<ArticleDetails>>>

    @GET("/get/hot/article")
    fun getHotArticle(): Call<Result<List<ArticleDetails>>>
    @POST("/add/follow")
    fun addFollow(@Body map: Map<String,Int>): Call<Result<String>>


    @POST("/cancel/follow")
    fun cancelFollow(@Body map: Map<String,Int>): Call<Result<String>>


    @GET("/get/moderators/{sortId}")
    fun getModeratorsList(@Path("sortId") sortId : Int): Call<Result<List<ModeratorsInfoBean>>>

    @GET("/get/banner/all")
    fun getHomeBannerAll(): Call<Result<List<Banner>>>

    @GET("/query/unread/reward")
    fun getUnreadReward(): Call<Result<Int>>

    @GET("/query/unread/star")
    fun getUnreadStar(): Call<Result<Int>>

    @GET("/query/star/info")
    fun getStar(@QueryMap map: Map<String, Int>): Call<Result<List<ArticleStarInfo>>>

    @GET("/query/unread/reply")
    fun getUNReadReply(): Call<Result<Int>>

    @GET("/update/read")
    fun updateRead(): Call<Result<String>>

    @GET("/get/game")
    fun getGame(): Call<Result<List<GameBean>>>

    @GET("/get/species/ranking")
    fun getSpeciesRanking(): Call<Result<List<UserInfoBean>>>

    @GET("/get/my/fans")
    fun getMyFans(@QueryMap map: Map<String, Any>): Call<Result<List<FollowUserInfoBean>>>

    @GET("/get/my/follow")
    fun getMyFollow(@QueryMap map: Map<String, Any>): Call<Result<List<FollowUserInfoBean>>>

    @GET("/get/gift/all")
    fun getGift(): Call<Result<List<Gift>>>

    @GET("/species/to/token")
    fun speciesToToken(@Query("num") num: Int): Call<Result<String>>

    @GET("/get/chatmes/falseread")
    fun getUnread(): Call<Result<List<ChatRecordBean>>>

    @GET("/get/article/gift")
    fun getArticleGift(@Query("articleId") articleId :Int): Call<Result<List<ArticleGiftInfo>>>

    @GET("/home/data")
    fun getHomeData(): Call<Result<HomeDataBean>>
    @POST("add/chatgpt")
    fun addChatGPT(@Body chatGPTDto: ChatGPTDto): Call<Result<String>>

    @POST("update/chatgpt")
    fun updateChatGPT(@Body chatGPTDto: ChatGPTDto): Call<Result<String>>

    @POST("add/geminKey")
    fun addGeminiKey(@Body geminiKeyDto: GeminiKeyDto): Call<Result<String>>

    @DELETE("delete/chatgpt")
    fun deleteChatGPT(@Query("id") id:Int): Call<Result<String>>

    /**
     * This delete uses GET while deleteChatGPT uses DELETE. The verb has to match the server
     * route.
     */
    @GET("delete/geminikey")
    fun deleteGeminiKey(@Query("id") id:Int): Call<Result<String>>

    @GET("update/geminikey/shear")
    fun updateGeminiKeyShareStatus( @Query("id") id:Int, @Query("status") status:Int): Call<Result<String>>

    @GET("get/my/chatgpt")
    fun getMyChatGPT(): Call<Result<List<ChatGPTBean>>>

    @GET("get/geminikey/my")
    fun getGeminiKeys(): Call<Result<List<GeminiKey>>>

    @GET("get/share/chatgpt")
    fun getShareChatGPT( @Query("pageNum") pageNum:Int,@Query("pageSize") pageSize: Int): Call<Result<List<ChatGPTBean>>>

    @GET("get/createUserId/share/chatgpt")
    fun getUserShareChatGPT(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("userId") userId: Int): Call<Result<List<ChatGPTBean>>>

    @GET("get/share/sort/chatgpt")
    fun getShareChatGPTAdnSort(@QueryMap map: Map<String, Int>): Call<Result<List<ChatGPTBean>>>

    /**
     * The id goes into the URL query, while the file is the multipart body.
     */
    @Multipart
    @POST("/chatGPT/uploadAvatar")
    fun uploadChatGPTAvatar( @Query("id") id:Int,@Part file: MultipartBody.Part): Call<Result<String>>

    @GET("/get/chat/gpt/all")
    fun getChatGPTAll(): Call<Result<List<ChatGPTBean>>>

    @GET("get/chatgpt/sort/all")
    fun getChatGPTSortAll(): Call<Result<List<ChatGPTSortBean>>>

    @GET("get/model/list")
    fun getModelList(): Call<Result<List<ModelBean>>>

    @GET("get/buy/url")
    fun getBuyUrl(): Call<Result<String>>

    @GET("/query/key/balance")
    fun queryBalance(@Query("sess") sess:String): Call<Result<KeyStatus>>

    @Multipart
    @POST("v2//article/add")
    fun addArticleV2(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<MultipartBody.Part>
    ): Call<Result<String>>

    @POST("/v2/article/comment/add")
    fun addArticleCommentV2(@Body map: Map<String, String>): Call<Result<String>>

    @PUT("/article/star/add")
    fun addArticleStar(@Query("articleId") articleId:Int): Call<Result<String>>

    @DELETE("/article/star/delete/{id}")
    fun cancelArticleStar(@Path("id") articleId:Int): Call<Result<String>>
}
