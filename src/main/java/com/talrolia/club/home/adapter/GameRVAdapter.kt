/*
 * Lists GameBean entries as cards with icon, name and tag, and opens WebActivity on the game's
 * detail address when a card is tapped. Unlike the sibling adapters, this one loads the icon from
 * data.icon as given, with no RetrofitUtils.url prefix.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.GameBean
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ItemGameBinding

class GameRVAdapter(
    val dataList: List<GameBean>
) : RecyclerView.Adapter<GameRVAdapter.ViewHolder>() {

    /**
     * The holder is nested rather than inner, so it keeps no reference to the adapter; setData
     * needs only its binding.
     */
    class ViewHolder(val binding: ItemGameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: GameBean) {
            val context = binding.root.context
            Glide.with(context).load(data.icon).into(binding.iconView)
            binding.nameView.text = data.name
            binding.tagView.text = data.tag
            // The listener sits on binding.cl rather than on the root, so only taps inside that
            // view open the page. Title and url use the same keys HomeBannerAdapter sends to
            // WebActivity.
            binding.cl.setOnClickListener {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("title", data.name)
                intent.putExtra("url", data.detail)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

}
