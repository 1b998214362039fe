/*
 * Hosts the five-tab home screen, binds the chat service for users who are logged in, and checks
 * the server for a newer version. onCreate runs view setup, service binding and the version
 * request in that order, and onDestroy unbinds the service if it was bound. The radio group and
 * the ViewPager2 keep each other's selection in step. When the server reports a higher version
 * code, an update dialog opens unless the type is 2.
 */
package com.talrolia.club.home

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.WindowManager
import androidx.core.content.pm.PackageInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.Result
import com.talrolia.club.bean.VersionBean
import com.talrolia.club.databinding.ActivityHomeBinding
import com.talrolia.club.dialog.UpdateDialog
import com.talrolia.club.home.adapter.ViewPagerAdapter
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.service.ChatService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeActivity :BaseActivity<ActivityHomeBinding>(){
    private val TAG = "HOME_ACTIVITY"
    /**
     * Non-null only after bindService, so onDestroy unbinds only when a binding exists.
     */
    private var connection: ServiceConnection? = null
    companion object{
        /**
         * Empty until a successful version response arrives, and set even when no update is
         * needed.
         */
        var dowUrl = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        initView()
        startService()
        checkUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        connection?.let { unbindService(it) }
    }

    private fun initView() {
        val viewPagerAdapter = ViewPagerAdapter(this)
        binding.viewPager.adapter = viewPagerAdapter
        // Keeps all five tab pages alive, so their state survives tab switches.
        binding.viewPager.offscreenPageLimit = 5
        // Maps the radio buttons to page indexes: find is 0, message is 1, my is 2, home is 3 and
        // sq is 4.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.find_rb -> {
                    binding.viewPager.currentItem = 0

                }
                R.id.message_rb -> {
                    binding.viewPager.currentItem = 1
                }
                R.id.my_rb -> {
                    binding.viewPager.currentItem = 2
                }
                R.id.home_rb -> binding.viewPager.currentItem = 3
                R.id.sq_rb -> binding.viewPager.currentItem = 4
            }
        }
        // Checks the matching radio button whenever the page changes, using the same index
        // mapping.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.findRb.isChecked = true
                    1 -> binding.messageRb.isChecked = true
                    2 -> binding.myRb.isChecked = true
                    3 -> binding.homeRb.isChecked = true
                    4 -> binding.sqRb.isChecked = true
                }
            }
        })
        // ViewPager2's first child is its internal RecyclerView, and turning off its over-scroll
        // removes the edge glow.
        val childAt = binding.viewPager.getChildAt(0)
        // Swiping is disabled, so only the radio group changes pages.
        binding.viewPager.isUserInputEnabled = false
        if (childAt is RecyclerView) {
            childAt.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }

    private fun startService() {
        // Skips binding while userId is -1. BIND_AUTO_CREATE starts the service if it is not
        // already running.
        if(MyApplication.userId != -1) {
            val intent = Intent(this, ChatService::class.java)
            bindService(intent, object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                }
            }.also { connection = it },BIND_AUTO_CREATE)
        }
    }


    private fun checkUpdate() {
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getVersionUpgrade().enqueue(object : Callback<Result<VersionBean>> {
            override fun onResponse(
                call: Call<Result<VersionBean>>,
                response: Response<Result<VersionBean>>
            ) {
                val body = response.body()
                // Responses that are null or not 200 are ignored, and so are network failures in
                // onFailure.
                if(body != null && body.code == 200){
                    dowUrl = body.data.url
                    // For example, with version 10 installed, a server versionCode of 12 shows the
                    // dialog, while 10 shows nothing.
                    if(body.data.versionCode > version) {
                        showUpdateDialog(body.data)
                    }
                }
            }

            override fun onFailure(call: Call<Result<VersionBean>>, t: Throwable) {
            }
        })
    }

    private fun showUpdateDialog(data: VersionBean) {
        if(data.type == 2){
            return
        }
        val updateDialog = UpdateDialog(this)
        updateDialog.show()
        // Listeners and texts are set after show(), because the binding exists only once onCreate
        // has run.
        updateDialog.binding.cancelView.setOnClickListener {
            // Cancel closes the activity when the server is more than 5 versions ahead (for
            // example 16 against 10) or when type is 1. Otherwise it only dismisses the dialog.
            if (data.versionCode -version > 5) finish()
            if (data.type == 1){
                finish()
            }else {
                updateDialog.dismiss()
            }
        }
        updateDialog.url = data.url

        updateDialog.binding.codeNameView.text = data.versionName
        updateDialog.binding.contentView.text = data.content

    }

    /**
     * Read from the package manager on each access, as a Long so that large version codes fit.
     */
    private val version: Long
        get() {
            return PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName,0))
        }
}
