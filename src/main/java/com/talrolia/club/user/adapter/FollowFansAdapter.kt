/*
 * Binds follow or fan user rows: an avatar loaded with Glide, a nickname and an intro. Tapping the
 * avatar opens UserInfoActivity. The type given at construction decides which id field of each
 * bean is sent there as USER_ID.
 */
package com.talrolia.club.user.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.club.bean.FollowUserInfoBean
import com.talrolia.club.databinding.ItemFollowFansBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

/**
 * Only a type of 1 makes avatar taps send focusUserId. Any other value sends userId.
 */
class FollowFansAdapter(val dataList: List<FollowUserInfoBean>, val type: Int) : RecyclerView.Adapter<FollowFansAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemFollowFansBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: FollowUserInfoBean) {
            // Captured at bind time and used later by the click handler to start the activity.
            val context = binding.root.context
            // userProfilePhoto is appended to RetrofitUtils.url, so the bean holds a path relative
            // to that base rather than a full address.
            Glide.with(binding.headView.context).load(RetrofitUtils.url + data.userProfilePhoto).into(binding.headView)
            binding.nameView.text = data.userNackname
            binding.introView.text = data.intro
            binding.headView.setOnClickListener {
                val intent = Intent(context,UserInfoActivity::class.java)
                if (type == 1){
                    intent.putExtra("USER_ID",data.focusUserId)
                }else{
                    intent.putExtra("USER_ID",data.userId)
                }
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFollowFansBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

}
