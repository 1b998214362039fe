/*
 * Screen with one switch that shows and edits the sound preference, keeping the stored SOUND value
 * and ChatBinder.sound in step.
 */
package com.talrolia.club.set

import android.os.Bundle

import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityNotifyBinding
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.utils.SPUtils

class NotifyActivity : BaseActivity<ActivityNotifyBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs first, so the saved state is loaded into the switch before the listener
        // exists and is not written back.
        initData()
        initView()
    }

    private fun initView() {
        binding.sw.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().putBoolean(SPUtils.SOUND,isChecked)
            ChatBinder.sound = isChecked
        }
    }

    private fun initData() {
        val sound = SPUtils.getInstance().getBoolean(SPUtils.SOUND, true)
        binding.sw.isChecked = sound
    }
}
