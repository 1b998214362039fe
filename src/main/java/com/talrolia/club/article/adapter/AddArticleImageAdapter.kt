/*
 * Shows the picked images followed by one trailing "add" cell. Tapping that cell opens the system
 * content picker for images, and each returned Uri is appended to imageList, which drives both the
 * item count and what each position binds. Deleting an image removes it from the same list. After
 * every add or delete, onItemAddChange reports the new image count. The launcher is registered
 * when the adapter is constructed, so the adapter must be created before the activity is started.
 */
package com.talrolia.club.article.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.talrolia.club.R
import com.talrolia.club.article.AddArticleActivity
import com.talrolia.club.databinding.ItemAddArtilceImageBinding

class AddArticleImageAdapter(activity: AddArticleActivity) :
    RecyclerView.Adapter<AddArticleImageAdapter.ViewHolder>() {

    /**
     * Positions 0 until size show images, and position size is the add cell; with 2 images,
     * positions 0 and 1 are pictures and 2 is the add button.
     */
    val imageList = ArrayList<Uri>()

    /**
     * The callback gets null when the user backs out of the picker, and then nothing is added or
     * reported.
     */
    val launcher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                imageList.add(it)
                // The new image is inserted before the add button, which moves down one position.
                notifyItemInserted(imageList.size - 1)
                onItemAddChange.invoke(imageList.size)
            }
        }

    /**
     * Receives the image count after each add or delete; the default does nothing, so assign it
     * before the user can pick images.
     */
    var onItemAddChange: (Int) -> Unit = {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemAddArtilceImageBinding = ItemAddArtilceImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(position)
    }

    // One extra item for the "add image" button at the end
    override fun getItemCount(): Int = imageList.size + 1


    inner class ViewHolder(val binding: ItemAddArtilceImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Chooses the cell kind by comparing position with the current list size.
         */
        fun setData(position: Int) {
            if (position == imageList.size) {
                binding.imageView.setImageResource(R.mipmap.ic_add_image)
                binding.deleteView.visibility = View.GONE

                binding.imageView.setOnClickListener {
                    // Caps the list at 9 images; further taps on the add cell are ignored.
                    if (imageList.size == 9) {
                        return@setOnClickListener
                    }
                    launcher.launch("image/*")
                }
            } else {
                binding.deleteView.visibility = View.VISIBLE
                binding.imageView.setImageURI(imageList[position])
                // A recycled holder may still carry the add cell's picker listener, so image cells
                // clear it.
                binding.imageView.setOnClickListener(null)

                // The click uses the position captured at bind time. Example: with 3 images,
                // deleting index 1 leaves size 2, and the range call rebinds from 1 with count 2 +
                // 1 - 1 = 2, refreshing the shifted image and the add cell so their captured
                // positions match again.
                binding.deleteView.setOnClickListener {
                    println(position)
                    imageList.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, imageList.size + 1 - position)
                    onItemAddChange.invoke(imageList.size)
                }
            }
        }

    }

}
