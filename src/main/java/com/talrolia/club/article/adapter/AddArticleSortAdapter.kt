/*
 * Offers a single-choice list of sort names, highlighting the item whose SortsChildData.select
 * flag is set. The adapter remembers the highlighted text view and its index across all holders. A
 * click restyles that old view, clears its flag in dataList, then highlights the clicked view and
 * sets its flag, without any notify call. The selection is read back through the same dataList
 * objects the caller passed in.
 */
package com.talrolia.club.article.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.R
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.databinding.ItemAddArticleSortBinding

class AddArticleSortAdapter(private val dataList: ArrayList<SortsChildData>) :
    RecyclerView.Adapter<AddArticleSortAdapter.ViewHolder>() {


    /**
     * The text view currently styled as selected; null until a selected item is bound or any item
     * is clicked.
     */
    private var checkView: TextView? = null
    /**
     * Index in dataList whose flag a click clears; it starts at 0, so the first click clears item
     * 0's flag even if another item was never bound.
     */
    private var checkIndex: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemAddArticleSortBinding = ItemAddArticleSortBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.setData(data,position)
    }

    override fun getItemCount(): Int = dataList.size


    inner class ViewHolder(private val binding: ItemAddArticleSortBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(data: SortsChildData, pos: Int) {
            binding.contentView.text = data.sortName
            // Holders are recycled, so the highlight follows the item's flag on every bind.
            binding.contentView.setTextColor(Color.parseColor(if (data.select) "#03A9F4" else "#AAAAAA"))
            binding.contentView.setBackgroundResource(if (data.select) R.drawable.bg_add_article_sort_true else R.drawable.bg_add_article_sort_false)
            // Binding a selected item records it as the current choice so the next click can undo
            // its styling.
            if (data.select) { checkView = binding.contentView; checkIndex = pos }

            // Order matters: the old view and flag are reset before checkView and checkIndex move
            // to this item.
            binding.contentView.setOnClickListener {
                checkView?.setTextColor(Color.parseColor("#AAAAAA"))
                checkView?.setBackgroundResource(R.drawable.bg_add_article_sort_false)
                dataList[checkIndex].select = false

                checkView = binding.contentView
                checkIndex = pos

                checkView?.setTextColor(Color.parseColor("#03A9F4"))
                checkView?.setBackgroundResource(R.drawable.bg_add_article_sort_true)
                dataList[checkIndex].select = true

            }

        }

    }

}
