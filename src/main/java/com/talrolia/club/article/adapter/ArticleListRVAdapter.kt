package com.talrolia.club.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.ItemArticleBinding

/**
 * ArticleViewHolder here resolves to the class of that name in this package, not a nested class.
 */
class ArticleListRVAdapter(dataList: List<ArticleDetails>) :
    RecyclerView.Adapter<ArticleViewHolder>() {
    private val dataList: List<ArticleDetails>

    init {
        this.dataList = dataList
    }


    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val binding = ItemArticleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ArticleViewHolder(binding)
    }

    /**
     * One article per row, with all binding done in the holder's setData.
     */
    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.setData(dataList[position])
    }


}
