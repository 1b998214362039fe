/*
 * Activity whose initView has an empty body, so beyond BaseActivity's own setup it prepares no
 * views or data.
 */
package com.talrolia.club.sort

import android.os.Bundle

import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivitySortDetailsBinding

class SortDetailsActivity : BaseActivity<ActivitySortDetailsBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun initView() {

    }
}
