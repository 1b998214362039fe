/*
 * Binds one article record to a list row and opens the article's detail screen when the row is
 * tapped. setData is the entry point. It fills the text fields, then hands the badges to
 * setRoleName and setModerators and the pictures to setImage. setImage picks setImage1, setImage2
 * or its own three-image branch by how many comma-separated paths the article has. Holders are
 * reused for other rows, so each helper resets the visibility and size of every view it owns on
 * every call, and nothing from an earlier article carries over. The avatar and picture paths are
 * appended to RetrofitUtils.url before Glide loads them.
 */
package com.talrolia.club.article.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talrolia.club.R
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.databinding.ItemArticleBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.SizeUtils
import com.talrolia.club.utils.StringUtils
import com.talrolia.club.utils.TimeUtils

/**
 * Holds the generated binding for one row; the binding's root is the view passed to
 * RecyclerView.ViewHolder.
 */
class ViewHolder(val binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets every field on each call, so a reused holder shows only this article; the click
     * listener is replaced each time, so it always carries the current article's id.
     */
    fun setData(data: ArticleDetails) {
        binding.titleView.text = data.articleTitle
        binding.contentView.text = data.articleContent
        binding.nameView.text = data.userNackname
        binding.viewsView.text = (StringUtils.formatNumber(data.articleViews))
        binding.timeView.text = (TimeUtils.getTimeAgo(data.articleDate))
        binding.mesView.text = StringUtils.formatNumber(data.commentTotal)
        binding.starView.text = (data.starTotal.toString())
        setRoleName(data)
        setModerators(data.moderatorsInfo)
        // The relative time is appended to a fixed label prefix, giving one string in the view.
        binding.lastReplyView.text = ("最后回复"+TimeUtils.getTimeAgo(data.lastReply))

        Glide.with(binding.headView.context)
            .load(RetrofitUtils.url + data.userProfilePhoto).into(binding.headView)

        // Only the value 1 selects the male icon; any other value, including 0 or an unknown code,
        // shows the female icon.
        if (data.gender == 1)
            binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
        else binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)

        // The article id travels under the "ID" extra key, and the receiving screen has to read
        // that same key.
        binding.cl.setOnClickListener {
            val intent = Intent(binding.root.context, ArticleDetailsActivity::class.java)
            intent.putExtra("ID", data.articleId)
            binding.root.context.startActivity(intent)
        }
        setImage(data.images)
    }

    /**
     * 设置标签
     * @param data ArticleDetails
     */
    private fun setRoleName(data: ArticleDetails) {
        // Rows with exactly this role name get no badge; the view is hidden so an earlier row's
        // badge does not stay on screen.
        if (data.roleName=="普通用户") {
            binding.roleNameView.visibility = View.GONE
            return
        } else binding.roleNameView.visibility = View.VISIBLE
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        gd.cornerRadius = 5.0f
        // Color.parseColor throws IllegalArgumentException if roleColor is not in a form it
        // accepts, such as "#RRGGBB", and that exception stops the rest of setData.
        gd.setColor(Color.parseColor(data.roleColor))
        binding.roleNameView.background = gd
        binding.roleNameView.text = data.roleName
    }

    private fun setModerators(data: ModeratorsInfoBean?) {
        // A null moderator info hides the badge; otherwise it is drawn like the role badge, and
        // moderatorsColor has the same parsing rule.
        if (data == null) {
            binding.moderatorsView.visibility = View.GONE
            return
        } else binding.moderatorsView.visibility = View.VISIBLE
        val gd = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        gd.cornerRadius = 5.0f
        gd.setColor(Color.parseColor(data.moderatorsColor))
        binding.moderatorsView.background = gd
        binding.moderatorsView.text = data.moderatorsName
    }

    private fun setImage(images: String) {
        // Hidden first so that a blank images string leaves no pictures from a reused row.
        binding.linearLayout.visibility = View.GONE
        if (images.trim() == "") return
        // For example, "a.jpg,b.jpg" splits into two entries and goes to setImage2; split never
        // returns an empty list, so the size starts at 1.
        val split = images.trim().split(",")
        when (split.size) {
            1 -> {
                setImage1(split)
            }
            2 -> {
                setImage2(split)
            }
            else -> if (split.size >= 3) {
                binding.linearLayout.visibility = View.VISIBLE
                binding.imageView1.visibility = View.VISIBLE
                binding.imageView2.visibility = View.VISIBLE
                binding.imageView3.visibility = View.VISIBLE
                var params = binding.imageView1.layoutParams
                params.height = SizeUtils.dp2px(150f)
                binding.imageView1.layoutParams = params
                params = binding.imageView2.layoutParams
                params.height = SizeUtils.dp2px(150f)
                binding.imageView2.layoutParams = params
                params = binding.imageView3.layoutParams
                params.height = SizeUtils.dp2px(150f)
                binding.imageView3.layoutParams = params
                // Asks the container to measure again after the children's heights changed.
                binding.linearLayout.requestLayout()
                // RGB_565 decodes at two bytes per pixel instead of four, giving up alpha and some
                // color depth to save memory in a scrolling list.
                val options = RequestOptions().format(DecodeFormat.PREFER_RGB_565).encodeQuality(30)
                Glide.with(binding.imageView1.context).load(RetrofitUtils.url + split[0])
                    .transform(CenterCrop(), RoundedCorners(10))
                    .apply(options)
                    .into(binding.imageView1)
                Glide.with(binding.imageView2.context).load(RetrofitUtils.url + split[1])
                    .transform(CenterCrop(), RoundedCorners(10))
                    .apply(options)
                    .into(binding.imageView2)
                Glide.with(binding.imageView3.context).load(RetrofitUtils.url + split[2])
                    .transform(CenterCrop(), RoundedCorners(10))
                    .apply(options)
                    .into(binding.imageView3)
            }
        }
    }

    /**
     * 一张图片
     */
    private fun setImage1(split: List<String>) {
        binding.linearLayout.visibility = View.VISIBLE
        binding.imageView1.visibility = View.VISIBLE
        binding.imageView2.visibility = View.GONE
        binding.imageView3.visibility = View.GONE
        val params = binding.imageView1.layoutParams
        // A single picture gets a taller 200dp slot, while two or three pictures share 150dp
        // slots.
        params.height = SizeUtils.dp2px(200f)
        binding.imageView1.layoutParams = params
        val options = RequestOptions().format(DecodeFormat.PREFER_RGB_565).encodeQuality(30)
        Glide.with(binding.imageView1.context).load(RetrofitUtils.url + split[0])
            .apply(options)
            .transform(CenterCrop(), RoundedCorners(10))
            .into(binding.imageView1)
    }

    /**
     * Shows two pictures side by side and hides the third view, which an earlier three-picture row
     * may have left visible.
     */
    private fun setImage2(split: List<String>) {
        binding.linearLayout.visibility = View.VISIBLE
        binding.imageView1.visibility = View.VISIBLE
        binding.imageView2.visibility = View.VISIBLE
        binding.imageView3.visibility = View.GONE
        var params = binding.imageView1.layoutParams
        params.height = SizeUtils.dp2px(150f)
        binding.imageView1.layoutParams = params
        params = binding.imageView2.layoutParams
        params.height = SizeUtils.dp2px(150f)
        binding.imageView2.layoutParams = params
        val options = RequestOptions().format(DecodeFormat.PREFER_RGB_565).encodeQuality(30)
        Glide.with(binding.imageView1.context).load(RetrofitUtils.url + split[0])
            .apply(options).transform(CenterCrop(), RoundedCorners(10))
            .into(binding.imageView1)

        Glide.with(binding.imageView2.context).load(RetrofitUtils.url + split[1])
            .apply(options).transform(CenterCrop(), RoundedCorners(10))
            .into(binding.imageView2)
    }
}
