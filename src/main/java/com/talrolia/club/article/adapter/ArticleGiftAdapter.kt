/*
 * Lists gift records for an article, one row per ArticleGiftInfo in dataList. Each row loads the
 * sender's avatar and the gift icon through Glide, prefixing RetrofitUtils.url to the stored
 * paths. Tapping the avatar opens UserInfoActivity with the sender's id. The adapter never changes
 * or notifies on dataList itself, so its owner must notify after changing the list.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.databinding.ItemArticleGiftBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class ArticleGiftAdapter(val dataList: List<ArticleGiftInfo>) :
    RecyclerView.Adapter<ArticleGiftAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ArticleGiftAdapter.ViewHolder {

        val binding = ItemArticleGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding reads only the item at this position.
        holder.setData(dataList[position])
    }

    inner class ViewHolder(val binding: ItemArticleGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ArticleGiftInfo) {
            val context = binding.root.context

            // Both images are loaded from the base URL plus the relative path in the record.
            Glide.with(context)
                .load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)


            Glide.with(context)
                .load(RetrofitUtils.url + data.giftIcon)
                .into(binding.giftView)

            // Starts the profile screen from the row's context, passing userId as "USER_ID".
            binding.headView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }
    }

}
