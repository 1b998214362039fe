/*
 * Builds Retrofit implementations of service interfaces such as NetService, each on a fresh OkHttp
 * client that runs MyInterceptor, uses Gson for bodies and takes its base URL from url at creation
 * time.
 */
package com.talrolia.club.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {
    // -Dtalrolia.url points the app at another server (the stub server in tests and runs).
    val urlList = listOf(System.getProperty("talrolia.url", "https://api.club-service.example"))
     /**
      * Read only inside createRetrofit, so changing it affects services created afterwards, not
      * existing ones.
      */
     var url = urlList[0]
    private fun createRetrofit(): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(MyInterceptor())
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS) // 连接超时时间
            .readTimeout(60, TimeUnit.SECONDS) // 读取超时时间
            .writeTimeout(60, TimeUnit.SECONDS) // 写入超时时间
            .build()
        return Retrofit.Builder()
            .client(client)
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> createNetService(t: Class<T>): T {
        return createRetrofit().create(t)
    }
}
