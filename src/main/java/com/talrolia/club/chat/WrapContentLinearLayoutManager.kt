package com.talrolia.club.chat

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The chat list's layout manager; it adds nothing to LinearLayoutManager.
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
