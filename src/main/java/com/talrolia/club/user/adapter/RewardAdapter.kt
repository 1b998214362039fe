/*
 * Lists gift records, each showing the giver's avatar and nickname, the gift icon and the article
 * title. Each holder binds one record: tapping the avatar opens the giver's profile by user id,
 * and tapping the rl container opens that article's details by article id.
 */
package com.talrolia.club.user.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.databinding.ItemUserRewardBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class RewardAdapter(val dataList:List<ArticleGiftInfo>):RecyclerView.Adapter<RewardAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserRewardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
    inner class ViewHolder(val binding:ItemUserRewardBinding):RecyclerView.ViewHolder(binding.root){
        fun setData(data:ArticleGiftInfo){
            val context = binding.root.context
            // Both images load from RetrofitUtils.url with the record's stored path appended, one
            // for the avatar and one for the gift icon.
            Glide.with(context).load(RetrofitUtils.url+data.userProfilePhoto).into(binding.headView)
            Glide.with(context).load(RetrofitUtils.url+data.giftIcon).into(binding.giftView)
            binding.nicknameView.setText(data.userNackname)
            binding.articleTitleView.setText(data.articleTitle)
            binding.headView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID",data.userId)
                context.startActivity(intent)
            }
            // The article id goes under the key "ID" and the user id under "USER_ID", so each key
            // must match what its target activity reads.
            binding.rl.setOnClickListener {
                val intent = Intent(context, ArticleDetailsActivity::class.java)
                intent.putExtra("ID",data.articleId)
                context.startActivity(intent)
            }

        }
    }
}
