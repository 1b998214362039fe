/*
 * Renders each ChatGPTBean as a list card and sends taps on its parts to other screens. The
 * adapter only reads dataList; whoever owns the list adds to it and must call the matching notify
 * method. Each bind loads the icon with Glide from RetrofitUtils.url joined to the bean's icon
 * path, fills the text fields, and sets click listeners that capture that bean.
 */
package com.talrolia.club.chatgptSort

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemChatgptBinding
import com.talrolia.club.dialog.IntroDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

/**
 * dataList is kept as a reference, so items appended elsewhere appear once the adapter is
 * notified.
 */
class ChatGPTAdapter(
    val dataList: MutableList<ChatGPTBean>,
    val fragmentManager: FragmentManager
) : RecyclerView.Adapter<ChatGPTAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemChatgptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    inner class ViewHolder(val binding: ItemChatgptBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, including for recycled holders, so every view and listener is set
         * again here.
         */
        fun setData(data: ChatGPTBean) {
            val context = binding.root.context
            //头像
            Glide.with(context).load(RetrofitUtils.url + data.icon).into(binding.iconView)
            //名称
            binding.nameView.text = data.name
            //热度
            binding.heatView.text = "热度 ${data.heat}"
            //作者
            binding.authorView.text = "作者：${data.userNackname}"
            //介绍
            binding.introView.text = data.intro
            //头像点击
            binding.iconView.setOnClickListener {
                context.startActivity(
                    Intent(context, UserInfoActivity::class.java).apply {
                        // The icon opens the profile for userId, while the author label opens the
                        // profile for createUserId.
                        putExtra("USER_ID", data.userId)
                    }
                )
            }
            //作者点击
            binding.authorView.setOnClickListener {
                context.startActivity(
                    Intent(context, UserInfoActivity::class.java).apply {
                        putExtra("USER_ID", data.createUserId)
                    }
                )
            }
            binding.chatView.setOnClickListener {
                context.startActivity(Intent(context, ChatActivity::class.java).apply {
                    // This extra uses the key userId, unlike the USER_ID key passed to
                    // UserInfoActivity.
                    putExtra("userId", data.userId)
                })
            }
            // Both branches are needed because a recycled holder may still show the voice icon
            // from an earlier item.
            binding.voiceView.visibility = if (data.voice) View.VISIBLE else View.GONE
            binding.introView.setOnClickListener {
                // A new dialog is built on each tap and holds the full intro text.
                IntroDialog().apply {
                    content = data.intro
                }.show(fragmentManager, "TAG")
            }
        }
    }
}
