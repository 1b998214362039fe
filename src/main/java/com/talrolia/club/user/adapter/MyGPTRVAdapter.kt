/*
 * Lists the user's own GPT entries with name, intro, icon and a review-status label. Tapping the
 * icon, name or intro opens EditGPTActivity for that entry. The chat button opens ChatActivity
 * with the entry's userId and id. A status of 3 or 4 shows a review label, and any other status
 * hides it.
 */
package com.talrolia.club.user.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemMygptBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.EditGPTActivity

class MyGPTRVAdapter(val dataList: List<ChatGPTBean>) : RecyclerView.Adapter<MyGPTRVAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMygptBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatGPTBean) {
            val context = binding.root.context
            binding.nameView.text = data.name
            binding.introView.text = data.intro
            // The icon path is appended to RetrofitUtils.url, so data.icon is relative to that
            // base.
            Glide.with(context).load(RetrofitUtils.url + data.icon).into(binding.iconView)
            // All three views route to the same editor launch, so the whole text and icon area
            // acts as one edit target.
            binding.iconView.setOnClickListener { startEditActivity(context, data) }
            binding.nameView.setOnClickListener { startEditActivity(context, data) }
            binding.introView.setOnClickListener { startEditActivity(context, data) }

            // Visibility is set in every branch so that a recycled holder does not keep the label
            // of a previous entry. Status 3 reads "under review" and status 4 reads "review not
            // passed".
            if (data.status == 3) {
                binding.statusView.text = "审核中"
                binding.statusView.isVisible = true
            } else if (data.status == 4) {
                binding.statusView.text = "审核未通过"
                binding.statusView.isVisible = true
            } else {
                binding.statusView.isVisible = false
            }
            binding.chatView.setOnClickListener {
                val intent = Intent(context, ChatActivity::class.java)
                // Chat needs both the owner's userId and the entry id as chatGPTId. The entry id
                // alone is not sent.
                intent.putExtra("userId", data.userId)
                intent.putExtra("chatGPTId", data.id)
                context.startActivity(intent)
            }
        }

        /**
         * Always sends TYPE 0 together with the entry id under "ID", so each of the three click
         * targets opens the same editor state.
         */
        private fun startEditActivity(context: Context, data: ChatGPTBean) {
            val intent = Intent(context, EditGPTActivity::class.java)
            intent.putExtra("TYPE", 0)
            intent.putExtra("ID", data.id)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMygptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
