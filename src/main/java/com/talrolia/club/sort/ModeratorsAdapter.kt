/*
 * RecyclerView adapter that shows each moderator's profile photo and opens UserInfoActivity for
 * that moderator when the photo is tapped.
 */
package com.talrolia.club.sort

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.databinding.ItemModeratorsBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

/**
 * The list is read as given, and nothing here replaces or updates it, so showing a new list means
 * creating a new adapter.
 */
class ModeratorsAdapter(val dataList: List<ModeratorsInfoBean>) :
    RecyclerView.Adapter<ModeratorsAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemModeratorsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data:ModeratorsInfoBean){
            val context = binding.root.context
            // The photo value is appended to RetrofitUtils.url to build the address that Glide
            // loads into headView.
            Glide.with(context).load(RetrofitUtils.url+data.userProfilePhoto).into(binding.headView)
            // The listener is set again on every bind, so a recycled holder opens the user of its
            // current item and not the earlier one.
            binding.headView.setOnClickListener {
                context.startActivity(Intent(context,UserInfoActivity::class.java).apply {
                    putExtra("USER_ID",data.userId)
                })
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemModeratorsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
