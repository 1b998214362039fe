/*
 * Asks the user to confirm sending one gift, showing its name and cost. Confirm calls the callback
 * set by setOnClickConfirmListener, and the dialog does not close itself.
 */
package com.talrolia.club.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.talrolia.club.R
import com.talrolia.club.bean.Gift
import com.talrolia.club.databinding.DialogGiftConfirmBinding

class GiftConfirmDialog (val gift:Gift?): DialogFragment() {
    // Recreation (rotation, restored process) uses this: the gift and the confirm action are gone,
    // so the dialog closes and the gift is picked again.
    constructor() : this(null)
    lateinit var binding:DialogGiftConfirmBinding
    /**
     * Not kept across recreation, so only the instance created with a gift can confirm.
     */
    private var onClickConfirmListener:(()->Unit)? =null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGiftConfirmBinding.inflate(inflater, container, false)
        // dismiss only schedules the close, so setData still runs, and its null check stops it
        // from using a missing gift.
        if (gift == null) dismiss()
        setData()
        binding.confirmView.setOnClickListener {
            onClickConfirmListener?.invoke()
        }
        return binding.root
    }

    fun setData(){
        val gift = gift ?: return
        val name="送出"+gift.giftName
        // With a price of 10, this reads "送出该礼物将花费10" followed by the R.string.species text.
        val price="送出该礼物将花费"+gift.giftPrice+resources.getString(R.string.species)
        binding.nameView.text=name
        binding.priceView.text=price
    }
    fun setOnClickConfirmListener(listener:(()->Unit)){
        onClickConfirmListener=listener
    }
}
