/*
 * Binds each gift record to a row showing the giver's avatar and the gift icon. Both images are
 * loaded with Glide from a relative path appended to RetrofitUtils.url. onCreateViewHolder
 * inflates the row, onBindViewHolder hands the item at that position to setData, and tapping the
 * avatar opens UserInfoActivity for that user.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.databinding.ItemRewardBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class ArticleRewardRVAdapter(val dataList: List<ArticleGiftInfo>) :
    RecyclerView.Adapter<ArticleRewardRVAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: ItemRewardBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * The avatar listener is set again on every bind, so a recycled row opens the profile of
         * the user it now shows rather than the one it showed before.
         */
        fun setData(data: ArticleGiftInfo) {
            val context = binding.root.context
            Glide.with(context).load(RetrofitUtils.url + data.userProfilePhoto).into(binding.headView)
            Glide.with(context).load(RetrofitUtils.url + data.giftIcon).into(binding.giftView)
            binding.headView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRewardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
