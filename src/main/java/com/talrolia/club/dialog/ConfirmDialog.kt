/*
 * A plain Dialog that shows the text given to setContent in its title view; cancel dismisses it.
 * setContent must be called before the dialog is first created, because onCreate copies the text
 * only once.
 */
package com.talrolia.club.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.talrolia.club.databinding.DialogConfirmBinding

class ConfirmDialog (context: Context) :Dialog(context){
    lateinit var binding: DialogConfirmBinding
    /**
     * Stays empty if setContent is never called.
     */
    private var content:String=""

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding=DialogConfirmBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.cancelView.setOnClickListener {
            dismiss()
        }

        initData()

    }

    private fun initData() {
        binding.titleView.text=content
    }

    fun setContent(content:String){
        this.content=content
    }
}
