/*
 * Provides a full-width update dialog that cannot be cancelled. When the user clicks its update
 * view, it opens url in any app that handles ACTION_VIEW for that address.
 */
package com.talrolia.club.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrolia.club.databinding.DialogUpdateBinding

class UpdateDialog(context: Context):Dialog(context) {
    lateinit var binding: DialogUpdateBinding
    /**
     * This is read only when the update view is clicked, so the caller may assign it after show().
     */
    var url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUpdateBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.attributes?.width = LinearLayout.LayoutParams.MATCH_PARENT
        // Back presses and outside taps cannot dismiss it.
        setCancelable(false)
        binding.updateView.setOnClickListener {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }
}
