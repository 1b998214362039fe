/*
 * Launch screen that gets the user's agreement once, then sends a version request to test the
 * server before opening the home screen. On resume it either shows the agreement dialog or loads
 * the saved line index into RetrofitUtils.url and ChatBinder.url; check() then sends the request.
 * On network failure it walks through urlList, retrying each entry, before falling back to entry
 * 0. Every path except disagreeing ends by starting HomeActivity and finishing this activity.
 */
package com.talrolia.club

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.VersionBean
import com.talrolia.club.databinding.ActivityMainBinding
import com.talrolia.club.dialog.AgreementDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.utils.SPUtils
import com.tencent.bugly.crashreport.CrashReport
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Position of the next line to try after a failure, so after a success index - 1 is the line
     * that answered.
     */
    private var index = 0
    // The agreement or the line check starts once; a later resume leaves the running one alone.
    private var started = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false);
    }

    override fun onResume() {
        super.onResume()
        if (started) return
        started = true
        if (!SPUtils.getInstance().getBoolean(SPUtils.AGREEMENT, false)) {
            val dialog = AgreementDialog()
            dialog.show(supportFragmentManager, "TAG")
            dialog.isCancelable = false
            dialog.setAgreeWithClick {
                dialog.dismiss()
                // The agreement is saved before check(), so later launches skip the dialog.
                SPUtils.getInstance().putBoolean(SPUtils.AGREEMENT, true)
                check()
            }
            dialog.setDisagreeClick {
                finish()
            }
        }else{
            // The same index picks from both lists, so the HTTP and chat URLs always switch
            // together.
            val storedIndex = SPUtils.getInstance().getInt(SPUtils.URL_INDEX ,0)
            RetrofitUtils.url = RetrofitUtils.urlList[storedIndex]
            ChatBinder.url = ChatBinder.urlList[storedIndex]
            check()
        }
    }

    fun check(){
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getVersionUpgrade().enqueue(object : Callback<Result<VersionBean>> {
            override fun onResponse(
                call: Call<Result<VersionBean>>,
                response: Response<Result<VersionBean>>
            ) {
                // Example: the first request fails, so index becomes 1, and the retry on
                // urlList[0] succeeds. Then 0 is saved, and the next launch starts on that line.
                // With index 0 the first attempt succeeded, and the saved value is left as it is.
                if (response.code() == 200) {
                    if (index != 0) {
                        SPUtils.getInstance().putInt(SPUtils.URL_INDEX, index - 1)
                    }
                    startActivity(Intent(this@MainActivity, HomeActivity::class.java))
                    finish()
                } else {
                    // A non-200 reply is not retried. Both URLs go back to the first entry, the
                    // saved index is untouched, and home still opens.
                    RetrofitUtils.url = RetrofitUtils.urlList[0]
                    ChatBinder.url = ChatBinder.urlList[0]
                    startActivity(Intent(this@MainActivity, HomeActivity::class.java))
                    finish()
                }
            }

            // Switch to the next line and retry; once all lines failed, fall back to the first one
            override fun onFailure(call: Call<Result<VersionBean>>, t: Throwable) {
                // Example with three lines: failures set urlList[0], [1] and [2] as index becomes
                // 1, 2 and 3. A fourth failure finds index equal to size and takes the else
                // branch. The stored line used first may be tried again during this walk.
                if (index < RetrofitUtils.urlList.size) {
                    RetrofitUtils.url = RetrofitUtils.urlList[index]
                    ChatBinder.url = ChatBinder.urlList[index]
                    index += 1
                    Toast.makeText(this@MainActivity, "网络错误,切换线路", Toast.LENGTH_SHORT).show()
                    // The retry runs check() again after url and ChatBinder.url were changed
                    // above.
                    check()
                } else {
                    RetrofitUtils.url = RetrofitUtils.urlList[0]
                    ChatBinder.url = ChatBinder.urlList[0]
                    startActivity(Intent(this@MainActivity, HomeActivity::class.java))
                    finish()
                }
            }

        }
        )
    }


}
