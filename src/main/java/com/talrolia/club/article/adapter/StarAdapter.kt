/*
 * Binds star records to rows showing a user's avatar, nickname and an article title. setData loads
 * the avatar from RetrofitUtils.url plus the stored path and sets up two taps. The avatar opens
 * UserInfoActivity with "USER_ID", and the row container opens ArticleDetailsActivity with "ID".
 * The adapter reads from the list it was given and sends no change notifications of its own.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.ArticleStarInfo
import com.talrolia.club.databinding.ItemStarInfoBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class StarAdapter(val dataList: List<ArticleStarInfo>) :
    RecyclerView.Adapter<StarAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemStarInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ArticleStarInfo) {
            val context = binding.root.context
            Glide.with(context).load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)
            binding.nicknameView.text = data.userNackName
            binding.articleTitleView.text = data.articleTitle
            // Both listeners read the data captured at bind time, so they are replaced on every
            // bind and a recycled row opens the item it now shows.
            binding.headView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
            binding.rl.setOnClickListener {
                val intent = Intent(context, ArticleDetailsActivity::class.java)
                intent.putExtra("ID", data.articleId)
                context.startActivity(intent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemStarInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
