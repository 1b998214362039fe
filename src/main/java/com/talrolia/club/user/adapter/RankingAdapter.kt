/*
 * Shows a list of user records in a RecyclerView, one inflated item per entry. onCreateViewHolder
 * inflates the item layout, onBindViewHolder hands the entry at that position to the holder, and
 * setData fills the views and makes the avatar open that user's profile screen by user id.
 */
package com.talrolia.club.user.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.databinding.ItemRankingBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class RankingAdapter(val dataList:List<UserInfoBean>) :RecyclerView.Adapter<RankingAdapter.MyViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):MyViewHolder {

        return MyViewHolder(ItemRankingBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }

    override fun getItemCount(): Int {
        // The row count follows the list passed in, so an empty list shows no rows.
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(dataList[position])


    }

    inner class MyViewHolder(val binding:ItemRankingBinding):RecyclerView.ViewHolder(binding.root){
        fun setData(data:UserInfoBean){
            val context = binding.root.context
            // The photo address is RetrofitUtils.url with the stored path appended directly, with
            // no separator added.
            Glide.with(context).load(RetrofitUtils.url+data.userProfilePhoto).into(binding.headView)
            binding.introView.setText(data.intro)
            binding.nicknameView.setText(data.userNackname)
            // toString makes setText show the value as text, where a plain number would select the
            // resource-id overload.
            binding.speciesView.setText(data.species.toString())
            binding.headView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID",data.userId)
                context.startActivity(intent)
            }

        }
    }
}
