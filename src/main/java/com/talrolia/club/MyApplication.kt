/*
 * Process-wide setup. It stores this instance in the companion, initializes SPUtils and the Room
 * database helper, then loads the saved token and user id on an IO coroutine. If an id was saved,
 * it also loads that user's row into the companion fields. The load is asynchronous, so code
 * reading user, token or userId right after startup may still see null, "" and -1.
 */
package com.talrolia.club

import android.app.Application
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.utils.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyApplication : Application() {

    private val TAG = "MyApplication"

    private val job = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)

    companion object {
        var user: User? = null
        var token: String = ""

        // -1 means no saved user, and initData then skips the database lookup.
        var userId: Int = -1

        var application:MyApplication ? =null
    }


    override fun onCreate() {
        super.onCreate()
        application = this
        SPUtils.getInstance().init(this)
        AppDatabaseUtils.init(applicationContext)
        initData()
    }


    private fun initData() {
        coroutineScope.launch(Dispatchers.IO) {
            token = SPUtils.getInstance().getString(SPUtils.USER_TOKEN)
            MyApplication.userId = SPUtils.getInstance().getInt(SPUtils.USER_ID, -1)
            if (MyApplication.userId != -1) {
                getUser(MyApplication.userId)
            }
        }
    }

    private fun getUser(userId: Int) {
        try {
            // Any exception from the query is swallowed, so user stays null.
            MyApplication.user = AppDatabaseUtils.appDatabase.userDao().queryByUserId(userId)
        } catch (e: java.lang.Exception) {
        }
    }


}
