/*
 * Binds each ArticleDetails to an ItemArticleBinding row through the package-level ViewHolder,
 * passing the item to its setData. The adapter keeps the list it was given and never changes it.
 */
package com.talrolia.club.article.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.databinding.ItemArticleBinding

class ArticleListRVAdapter(dataList: List<ArticleDetails>) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Holds the caller's list as passed, so the caller must notify the adapter after changing it.
     */
    private val dataList: List<ArticleDetails>

    init {
        this.dataList = dataList
    }


    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemArticleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ViewHolder(binding)
    }

    /**
     * Row content is decided entirely by ViewHolder.setData.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }


}
