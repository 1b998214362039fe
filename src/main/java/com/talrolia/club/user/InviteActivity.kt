/*
 * Copies an invite message to the clipboard, made of the download link from HomeActivity.dowUrl
 * and the user's id as the invite code, each on its own line.
 */
package com.talrolia.club.user

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityInviteBinding
import com.talrolia.club.home.HomeActivity

class InviteActivity: BaseActivity<ActivityInviteBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.copyView.setOnClickListener {
            copyData()
        }
    }

    private fun copyData() {
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // setText replaces whatever the clipboard held, and the toast after it is always shown.
        clipboard.setText("下载链接："+ HomeActivity.dowUrl+"\n"+
                "我的邀请码：${MyApplication.userId}\n")
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
    }
}
