/*
 * Shows recommended ChatGPTBean entries with icon and name, and gives each card two tap targets.
 * The chat view opens ChatActivity, and the icon opens UserInfoActivity. Both use the bean's
 * userId.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemRecommendAiBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class RecommendAdapter(
    val dataList: List<ChatGPTBean>
) : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemRecommendAiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatGPTBean) {
            val context = binding.root.context
            Glide.with(context).load(RetrofitUtils.url + data.icon).into(binding.iconView)
            binding.nameView.text = data.name
            // Only "userId" is passed, so unlike in ChatRoleAdapter, the bean's own id does not
            // reach ChatActivity.
            binding.chatView.setOnClickListener {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("userId", data.userId)
                context.startActivity(intent)
            }
            binding.iconView.setOnClickListener {
                // The profile screen takes its id under "USER_ID", a different key from the chat
                // screen's "userId", so each spelling must match the screen that receives it.
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRecommendAiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
