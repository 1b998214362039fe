/*
 * Feeds Banner items to a youth banner carousel. BannerAdapter calls onCreateHolder to inflate a
 * slide and onBindView to fill it, and it passes the item itself rather than only a position. Each
 * slide shows an image loaded from RetrofitUtils.url plus data.image, along with a title. The
 * banner's type decides where a tap on the image leads.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.Banner
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ItemHomeBannerBinding
import com.talrolia.club.net.RetrofitUtils
import com.youth.banner.adapter.BannerAdapter
import androidx.recyclerview.widget.RecyclerView

class HomeBannerAdapter(val dataList: List<Banner>) :
    BannerAdapter<Banner, HomeBannerAdapter.BannerViewHolder>(dataList) {

    inner class BannerViewHolder(val binding: ItemHomeBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: Banner) {
            val context = binding.imageView.context
            Glide.with(context).load(RetrofitUtils.url + data.image).into(binding.imageView)
            binding.titleView.text = data.title
            // The type is read when the tap happens. Type 0 opens ArticleDetailsActivity with
            // articleId under "ID", and type 1 opens WebActivity with title and url. Any other
            // value leaves the tap with no effect.
            binding.imageView.setOnClickListener {//0 文章 1 链接
                when (data.type) {
                    0 -> {
                        val intent = Intent(context, ArticleDetailsActivity::class.java)
                        intent.putExtra("ID", data.articleId)
                        context.startActivity(intent)
                    }
                    1 -> {
                        val intent = Intent(context, WebActivity::class.java)
                        intent.putExtra("title", data.title)
                        intent.putExtra("url", data.url)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemHomeBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BannerViewHolder(binding)
    }

    /**
     * The position and size parameters are unused, because the library already supplies the Banner
     * for this slide.
     */
    override fun onBindView(
        holder: BannerViewHolder,
        data: Banner,
        position: Int,
        size: Int
    ) {
        holder.setData(data)
    }
}
