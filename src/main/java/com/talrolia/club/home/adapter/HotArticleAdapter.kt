/*
 * Lists ArticleDetails rows with the author's nickname, the title and a cover picture; tapping the
 * picture opens ArticleDetailsActivity for that article. The cover comes from the comma-separated
 * images field. Only its first entry is loaded, center-cropped, from RetrofitUtils.url plus that
 * entry.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.R
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.ItemHotArticleBinding
import com.talrolia.club.net.RetrofitUtils

class HotArticleAdapter(val dataList: List<ArticleDetails>) :
    RecyclerView.Adapter<HotArticleAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemHotArticleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ArticleDetails) {
            val context = binding.root.context
            binding.nameView.text = data.userNackname
            binding.titleView.text = data.articleTitle
            // Only the image view is clickable; the title and name views get no listener here.
            binding.imageView.setOnClickListener {
                val intent = Intent(context, ArticleDetailsActivity::class.java)
                intent.putExtra("ID", data.articleId)
                context.startActivity(intent)
            }
            val images = data.images
            // A recycled holder drops the last article's picture and shows the layout's own.
            Glide.with(context).clear(binding.imageView)
            binding.imageView.setImageResource(R.mipmap.test)
            // An images string that is blank or only whitespace stops here, so the placeholder set
            // above stays in place.
            if (images.trim() == "") return
            // For example, " a.jpg,b.jpg " trims to "a.jpg,b.jpg" and splits into [a.jpg, b.jpg],
            // so only a.jpg is requested. Entries are not trimmed one by one, so in "a.jpg, b.jpg"
            // the space stays on the second entry.
            val list = images.trim().split(",")
            if (list.isEmpty()) return
            Glide.with(context).load(RetrofitUtils.url + list[0]).centerCrop()
                .into(binding.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHotArticleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }
}
