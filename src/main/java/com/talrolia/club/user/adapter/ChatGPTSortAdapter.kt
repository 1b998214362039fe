/*
 * Shows sort labels as a single-choice row. Tapping a label styles it as selected, styles the
 * previous label as unselected, moves the select flag between the beans and reports the chosen
 * chatSortId to the listener set through setOnClickSort. All holders share the highlighted view
 * and its index. Binding a bean already flagged select moves the highlight onto that row.
 */
package com.talrolia.club.user.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talrolia.club.R
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.databinding.ItemChatGptSortBinding

class ChatGPTSortAdapter(val dataList: List<ChatGPTSortBean>) : RecyclerView.Adapter<ChatGPTSortAdapter.ViewHolder>() {

    /**
     * The currently highlighted label. The next selection resets this view's style before taking
     * over.
     */
    private var checkView: TextView? = null
    /**
     * Starts at 0, so the first selection clears dataList[0].select whether or not item 0 was
     * shown as selected.
     */
    private var checkIndex: Int = 0
    private var onClickItemSort: ((Int) -> Unit)? = null

    fun setOnClickSort(listener:(Int)->Unit): Unit {
        onClickItemSort =listener
    }

    inner class ViewHolder(private val binding: ItemChatGptSortBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatGPTSortBean, pos: Int) {
            binding.contentView.text = data.sortName
            binding.contentView.setOnClickListener {
                checkView?.setTextColor(Color.parseColor("#AAAAAA"))
                checkView?.setBackgroundResource(R.drawable.bg_add_article_sort_false)
                dataList[checkIndex].select = false
                checkView = binding.contentView
                checkIndex = pos
                checkView?.setTextColor(Color.parseColor("#03A9F4"))
                checkView?.setBackgroundResource(R.drawable.bg_add_article_sort_true)
                dataList[checkIndex].select = true
                // Reports the bean's chatSortId, not the adapter position. Nothing is reported
                // when no listener has been set.
                onClickItemSort?.invoke(data.chatSortId)
            }

            // Restores a preselected item during binding without invoking the listener, so a
            // selection set in the data stays silent.
            if (data.select) {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChatGptSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
       return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position],position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
