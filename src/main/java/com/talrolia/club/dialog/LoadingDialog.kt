/*
 * Provides a full-width loading dialog that cannot be cancelled. In onCreate it inflates its
 * layout, then centres the window and makes it transparent with no padding, so only the layout's
 * own drawing shows.
 */
package com.talrolia.club.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolia.club.databinding.DialogLoadingBinding

class LoadingDialog(context: Context):Dialog(context) {
    lateinit var binding:DialogLoadingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back presses and outside taps cannot close it, so the owner must call dismiss.
        setCancelable(false)
        window?.attributes?.width = LinearLayout.LayoutParams.MATCH_PARENT
        window?.setGravity(Gravity.CENTER)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.decorView?.setPadding(0,0,0,0)

    }
}
