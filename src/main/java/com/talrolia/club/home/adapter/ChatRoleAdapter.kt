/*
 * Shows each ChatGPTBean in a fixed list as a row with its name and an icon that Glide loads from
 * RetrofitUtils.url plus the bean's icon path. RecyclerView creates rows in onCreateViewHolder and
 * fills them by position in onBindViewHolder, which hands the bean to ViewHolder.setData. Tapping
 * a row opens ChatActivity.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemChatRoleBinding
import com.talrolia.club.net.RetrofitUtils

class ChatRoleAdapter(val dataList: List<ChatGPTBean>) :
    RecyclerView.Adapter<ChatRoleAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemChatRoleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatGPTBean) {
            val context = binding.root.context
            binding.nameView.text = data.name
            Glide.with(context).load(RetrofitUtils.url + data.icon).into(binding.iconView)
            binding.root.setOnClickListener {
                val intent = Intent(context, ChatActivity::class.java)
                // ChatActivity gets both the owning user id and this bean's own id, under the keys
                // "userId" and "chatGPTId", so the receiving screen must read these same keys.
                intent.putExtra("userId", data.userId)
                intent.putExtra("chatGPTId", data.id)
                context.startActivity(intent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChatRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The size is read from dataList on each call and no copy is made here, so changes to the list
     * show only after the adapter is notified.
     */
    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
