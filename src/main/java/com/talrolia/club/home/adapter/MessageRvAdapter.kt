/*
 * Renders one row per MessageItemData conversation: avatar, nickname, last content, a relative
 * time from TimeUtils.getTimeAgo and an unread badge. Tapping the row opens ChatActivity for that
 * user.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemMessageBinding
import com.talrolia.club.home.MessageItemData
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.TimeUtils

class MessageRvAdapter(val dataList: List<MessageItemData>) :
    RecyclerView.Adapter<MessageRvAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: MessageItemData) {
            val context = binding.root.context
            Glide.with(context).load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.civ)
            binding.nameView.text = data.userNickname
            binding.contentView.text = data.content
            binding.timeView.text = TimeUtils.getTimeAgo(data.chatTime)
            // Both branches set the badge's visibility, so a recycled row that showed a count does
            // not carry it over to a conversation with nothing unread. A count of 3 shows "3",
            // while 0 or any negative value hides the badge.
            if (data.unread > 0) {
                binding.unreadView.visibility = View.VISIBLE
                binding.unreadView.text = data.unread.toString()
            } else {
                binding.unreadView.visibility = View.GONE
            }
            binding.cl.setOnClickListener {
                val intent = Intent(context, ChatActivity::class.java)
                // Only "userId" is sent here, with no "chatGPTId", unlike ChatRoleAdapter and
                // ShareGPTRVAdapter.
                intent.putExtra("userId", data.userId)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

}
