/*
 * Shows stored view-history entries with title, sort name and a relative time, and opens
 * ArticleDetailsActivity for the entry's article when cl is tapped.
 */
package com.talrolia.club.user.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.databinding.ItemViewsHistoryBinding
import com.talrolia.club.room.ViewsHistory
import com.talrolia.club.utils.TimeUtils

class HistoryRVAdapter(val dataList: List<ViewsHistory>) : RecyclerView.Adapter<HistoryRVAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemViewsHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ViewsHistory) {
            binding.titleView.text = data.title
            binding.sortView.text = data.sortName
            // The stored time is passed unchanged. TimeUtils.getTimeAgo turns it into the relative
            // label.
            binding.timeView.text = TimeUtils.getTimeAgo(data.time)
            // Only taps on cl open the article. The title, sort and time views have no listeners
            // of their own.
            binding.cl.setOnClickListener {
                val intent = Intent(binding.root.context, ArticleDetailsActivity::class.java)
                // The article is identified only by articleId under the "ID" key. No title or sort
                // is passed along.
                intent.putExtra("ID", data.articleId)
                binding.root.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemViewsHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
