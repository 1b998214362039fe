/*
 * Shows a full-width text-input dialog anchored at the bottom of the screen. Send passes the
 * trimmed input to the callback set by setSendClick. The dialog neither dismisses itself nor
 * rejects empty text.
 */
package com.talrolia.club.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.talrolia.club.R
import com.talrolia.club.databinding.DialogCommentBinding

class CommentDialog : DialogFragment(){
    lateinit var binding: DialogCommentBinding
    private var listener:((String)->Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化视图绑定
        binding = DialogCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            it.attributes?.apply {
                windowAnimations = R.style.DialogAnimation
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            it.setGravity(Gravity.BOTTOM)
            // A transparent background with zero padding removes the default dialog frame, so the
            // layout reaches both screen edges.
            it.decorView.setBackgroundColor(Color.TRANSPARENT)
            it.decorView.setPadding(0, 0, 0, 0)
        }
        binding.sendView.setOnClickListener {
            // Blank input reaches the listener as an empty string, and nothing is sent if no
            // listener was set.
            listener?.invoke(binding.contentView.text.toString().trim())
        }
    }

    override fun onStart() {
        super.onStart()
    }

    fun setSendClick(listener: (String)->Unit){
        this.listener=listener
    }
}
