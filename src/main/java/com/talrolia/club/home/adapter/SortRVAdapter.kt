/*
 * Shows sort entries as an icon and a name, and opens SortListActivity for the tapped entry,
 * passing its id, name and icon. The adapter reads the caller's dataList directly, so changes to
 * that list appear only after the caller notifies the adapter.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.SortBean
import com.talrolia.club.databinding.ItemSortBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.sort.SortListActivity

class SortRVAdapter(
    val dataList: ArrayList<SortBean.DataDTO>
) : RecyclerView.Adapter<SortRVAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSortBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: SortBean.DataDTO) {
            val context = binding.root.context
            // The icon path is appended to RetrofitUtils.url as is, while the intent below carries
            // the raw sortIcon, not the joined URL.
            Glide.with(context).load(RetrofitUtils.url + data.sortIcon).into(binding.imageView)
            binding.titleView.text = data.sortName
            // The listener is set again on every bind, so a recycled holder opens the entry it
            // currently shows.
            binding.root.setOnClickListener {
                val intent = Intent(context, SortListActivity::class.java)
                intent.putExtra("id", data.sortId)
                intent.putExtra("name", data.sortName)
                intent.putExtra("icon", data.sortIcon)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes dataList directly, so the list must not shrink without a matching
        // notify call.
        holder.setData(dataList[position])
    }

}
