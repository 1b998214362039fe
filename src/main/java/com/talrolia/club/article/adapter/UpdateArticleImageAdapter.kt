/*
 * Manages the image list of an article being edited, plus one trailing cell that adds images. An
 * item is either a newly picked local image, held by uri, or an existing server image, held by a
 * relative url and loaded through Glide. Adding and deleting change dataList in place, notify the
 * RecyclerView and report the new count through itemChangeListener.
 */
package com.talrolia.club.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.R
import com.talrolia.club.article.UpdateArticleActivity
import com.talrolia.club.databinding.ItemAddArtilceImageBinding
import com.talrolia.club.net.RetrofitUtils

class UpdateArticleImageAdapter(
    activity: UpdateArticleActivity,
    val dataList: ArrayList<ImageData>
) : RecyclerView.Adapter<UpdateArticleImageAdapter.ViewHolder>() {
    /**
     * Each setter keeps one callback, and a later call replaces the earlier one. Until a callback
     * is set, its events are dropped.
     */
    private var itemChangeListener: ((Int) -> Unit)? = null
    private var itemRemoveListener: ((ImageData) -> Unit)? = null

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this adapter has
     * to be built early, e.g. in onCreate.
     */
    val launcher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.GetContent()) {
            // GetContent yields null when the picker is cancelled, so nothing is added then.
            it?.let {
                val item = ImageData()
                item.uri = it
                dataList.add(item)
                // The new image is inserted at the index the add cell held, e.g. with 3 images it
                // lands at index 3 and the add cell moves to index 4.
                notifyItemInserted(dataList.size - 1)
                itemChangeListener?.invoke(dataList.size)
            }
        }


    inner class ViewHolder(val binding: ItemAddArtilceImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(position: Int) {
            // The last slot is the "add image" button
            if (position == dataList.size) {
                binding.imageView.setImageResource(R.mipmap.ic_add_image)
                binding.deleteView.visibility = View.GONE
                binding.imageView.setOnClickListener {
                    // Adding stops at nine images; with nine in the list the add cell ignores
                    // taps.
                    if (dataList.size == 9) {
                        return@setOnClickListener
                    }
                    launcher.launch("image/*")
                }
            } else {
                binding.deleteView.visibility = View.VISIBLE
                if (dataList[position].uri != null) {
                    binding.imageView.setImageURI(dataList[position].uri)
                } else {
                    Glide.with(binding.imageView.context)
                        .load(RetrofitUtils.url + dataList[position].url)
                        .into(binding.imageView)
                }
                binding.imageView.setOnClickListener(null)
                binding.deleteView.setOnClickListener {
                    // The removed item is passed out before removeAt, so the listener gets it
                    // while it is still in the list.
                    itemRemoveListener?.invoke(dataList[position])
                    dataList.removeAt(position)
                    notifyItemRemoved(position)
                    // Rows after the removed one shift down, but their click handlers hold old
                    // indices, so they are rebound. For example, deleting index 1 of 4 images
                    // leaves 3, and 3 + 1 - 1 = 3 rows (indices 1 to 3, the add cell included) are
                    // refreshed.
                    notifyItemRangeChanged(position, dataList.size + 1 - position)
                    itemChangeListener?.invoke(dataList.size)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAddArtilceImageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(position)
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    fun setItemChange(itemChangeListener: (Int) -> Unit) {
        this.itemChangeListener = itemChangeListener
    }

    fun setItemRemove(itemRemoveListener: (ImageData) -> Unit) {
        this.itemRemoveListener = itemRemoveListener
    }
}
