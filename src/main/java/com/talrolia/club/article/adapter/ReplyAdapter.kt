/*
 * Binds comment records to rows showing the commenter's avatar, nickname, relative time, gender
 * icon and comment text, plus a quoted context line. setData picks that context from the comment
 * itself: a reply to a parent comment quotes the parent's text, and any other comment quotes the
 * article title. Tapping the row body opens ArticleDetailsActivity for the comment's article.
 * Tapping the avatar opens UserInfoActivity for the commenter.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.R
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.databinding.ItemReplyBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity
import com.talrolia.club.utils.TimeUtils

class ReplyAdapter(val dataList: List<CommentBean>) :
    RecyclerView.Adapter<ReplyAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ItemReplyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: CommentBean) {
            val context = binding.root.context
            Glide.with(context).load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.circleImageView)
            binding.timeView.text = TimeUtils.getTimeAgo(data.commentDate)
            binding.usernameView.text = data.userNackName
            // Only a gender value of 1 gets the male icon; every other value, including unknown
            // ones, falls through to the female icon.
            if (data.gender == 1) {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
            } else {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
            }
            // A reply quotes its parent's text under one title, and a top-level comment quotes the
            // article title under the other. Both labels are set on every bind, so a recycled row
            // never keeps stale text.
            if (data.parentComments != null) {
                binding.replyTitleView.text = "回复我的评论"
                binding.replyContentView.text = data.parentComments?.commentContent
            } else {
                binding.replyTitleView.text = "评论我的话题"
                binding.replyContentView.text = data.articleTitle
            }
            binding.contentView.text = data.commentContent
            binding.ll.setOnClickListener {
                val intent = Intent(context, ArticleDetailsActivity::class.java)
                intent.putExtra("ID", data.articleId)
                context.startActivity(intent)
            }
            binding.circleImageView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemReplyBinding.inflate(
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
