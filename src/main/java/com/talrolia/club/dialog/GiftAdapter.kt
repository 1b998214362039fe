/*
 * Binds each Gift to one grid cell, showing its icon, name and price. The icon is loaded with
 * Glide from RetrofitUtils.url plus giftIcon. Tapping a cell passes that Gift to the listener set
 * through setOnItemClickListener.
 */
package com.talrolia.club.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.club.R
import com.talrolia.club.bean.Gift
import com.talrolia.club.databinding.ItemGiftBinding
import com.talrolia.club.net.RetrofitUtils

class GiftAdapter(val dataList: MutableList<Gift>) :
    RecyclerView.Adapter<GiftAdapter.ViewHolder>() {

    /**
     * Read at tap time, so a listener set after the rows are bound still receives clicks.
     */
    private var itemClickListener: ((Gift) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun setOnItemClickListener(listener: ((Gift) -> Unit)): Unit {
        itemClickListener = listener
    }


    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    /**
     * Declared inner so that each holder can reach the adapter's itemClickListener.
     */
    inner class ViewHolder(val binding: ItemGiftBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: Gift) {
            val  context=binding.root.context
           // giftIcon is appended directly to the base url, so it must already be a path relative
           // to that base.
           Glide.with(context).load(RetrofitUtils.url+ data.giftIcon).into(binding.iconView)
            binding.nameView.text = data.giftName
            // The price is followed by the R.string.species text, so a price of 10 shows "10"
            // followed by that string.
            binding.priceView.text = "${data.giftPrice}" + context.resources.getString(R.string.species)
            // The listener is set again on every bind, so a recycled cell reports the gift it
            // currently shows.
            binding.root.setOnClickListener {
                itemClickListener?.invoke(data)
            }
        }
    }
}
