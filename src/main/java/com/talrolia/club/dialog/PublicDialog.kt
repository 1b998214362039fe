/*
 * Provides a full-width dialog built from the article-edit layout and pinned to the bottom of the
 * screen. Its window is transparent and has no padding, so the layout sits flush against the
 * bottom edge, and the layout's cancel view closes the dialog.
 */
package com.talrolia.club.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talrolia.club.databinding.DialogArticleEditBinding

class PublicDialog(context:Context):Dialog(context) {
    /**
     * This is inflated in onCreate, which runs on the first show, so it can only be used after
     * show().
     */
    lateinit var binding:DialogArticleEditBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogArticleEditBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.decorView?.setPadding(0,0,0,0)
        binding.cancelView.setOnClickListener {
            dismiss()
        }
    }
}
