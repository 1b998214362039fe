/*
 * Lists chat bot entries with a name, intro and icon, and starts a chat screen when an entry's
 * chat view is tapped. setData binds one entry per position and also captures that entry for the
 * click listener.
 */
package com.talrolia.club.user.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemMygptBinding
import com.talrolia.club.net.RetrofitUtils

class UserGPTAdapter(val dataList:List<ChatGPTBean>) :RecyclerView.Adapter<UserGPTAdapter.ViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemMygptBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])

    }

    inner class ViewHolder(val binding:ItemMygptBinding): RecyclerView.ViewHolder(binding.root){
        fun setData(data:ChatGPTBean){
            val context = binding.root.context
            binding.nameView.setText(data.name)
            binding.introView.setText(data.intro)
            Glide.with(context).load(RetrofitUtils.url+data.icon).into(binding.iconView)
            //开始聊天
            binding.chatView.setOnClickListener {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("userId",data.userId)
                intent.putExtra("chatGPTId",data.id)
                context.startActivity(intent)
            }

        }
    }
}
