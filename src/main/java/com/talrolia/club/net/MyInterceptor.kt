/*
 * Adds the saved token as an Authorization header to every request and, when the server answers
 * 403, clears the stored login, stops the chat service and opens the login screen, while still
 * returning the response to the caller.
 */
package com.talrolia.club.net

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.talrolia.club.MyApplication
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.service.ChatService
import com.talrolia.club.utils.SPUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MyInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
            .newBuilder()
            .addHeader("Authorization", MyApplication.token)
            .build()

        Log.i("TAG", "intercept: " + request.url())
        // Only log whether a token is present, never the token itself
        Log.i("TAG", "Authorization: " + (if (request.header("Authorization").isNullOrEmpty()) "none" else "***") + " ")

        val response = chain.proceed(request)
        // Login state is cleared right away on the network thread, so requests made before the
        // main-thread logout runs already send the cleared token.
        if (response.code() == 403) {
            MyApplication.token = ""
            MyApplication.userId = -1
            SPUtils.getInstance().remove(SPUtils.USER_TOKEN)
            SPUtils.getInstance().remove(SPUtils.USER_ID)
            outLogin()
        }
        Log.i("TAG", "intercept: code:" + response.code() + " ")
        return response
    }
    private fun outLogin(){
        // Toasts and activity starts need the main thread, hence the post; if application is null,
        // nothing here runs.
        MyApplication.application?.let { app ->
            Handler(Looper.getMainLooper()).post(Runnable {
                Toast.makeText(app, "登录过期", Toast.LENGTH_SHORT).show()
                SPUtils.getInstance().remove(SPUtils.USER_TOKEN)
                SPUtils.getInstance().remove(SPUtils.USER_ID)
                MyApplication.token = ""
                MyApplication.userId = -1
                app.stopService(Intent(app, ChatService::class.java))
                val intent = Intent(app, LoginActivity::class.java)
                // NEW_TASK is needed to launch from the application context; CLEAR_TASK removes
                // the existing back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                app.startActivity(intent)
            });
        }
    }
}
