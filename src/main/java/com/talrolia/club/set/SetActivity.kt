/*
 * Settings screen whose rows go back, log out, open the privacy page in WebActivity, or open the
 * sound settings screen.
 */
package com.talrolia.club.set

import android.content.Intent
import android.os.Bundle

import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ActivitySetBinding
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.service.ChatService
import com.talrolia.club.utils.SPUtils

class SetActivity : BaseActivity<ActivitySetBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        // Logout removes the stored token and user id and sets the in-memory copies to the
        // signed-out values (empty token, userId -1, which SortListActivity checks). It then stops
        // ChatService and opens LoginActivity.
        binding.logoutView.setOnClickListener {
            SPUtils.getInstance().remove(SPUtils.USER_TOKEN)
            SPUtils.getInstance().remove(SPUtils.USER_ID)
            MyApplication.token = ""
            MyApplication.userId = -1
            stopService(Intent(this, ChatService::class.java))
            startActivity(Intent(this, LoginActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back from the login
                // screen does not return to pages of the old session.
                flags=Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
        binding.privacyRl.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra("url", "http://www.club-site.example/privacy-agreement.html")
            })
        }
        binding.notifyRl.setOnClickListener {
            startActivity(Intent(this, NotifyActivity::class.java))
        }
    }

}
