/*
 * Shows one row per image path, each loaded with Glide from RetrofitUtils.url plus the path.
 * Tapping an image starts ImageActivity with the whole list as a JSON string and the tapped index,
 * animated as a shared-element transition from the tapped view. The hosting activity is kept so it
 * can start that transition.
 */
package com.talrolia.club.article.adapter

import android.app.ActivityOptions
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.talrolia.club.common.ImageActivity
import com.talrolia.club.databinding.ItemDetailsImageBinding
import com.talrolia.club.net.RetrofitUtils

class DetailsImageAdapter(
    val dataList: List<String>,
    val activity: AppCompatActivity
) : RecyclerView.Adapter<DetailsImageAdapter.ViewHolder>() {


    inner class ViewHolder(private val binding: ItemDetailsImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(position: Int) {
            // RGB_565 decoding uses two bytes per pixel instead of four, trading color depth for
            // memory; centerCrop fills the view.
            Glide.with(activity).load(RetrofitUtils.url + dataList[position])
                .centerCrop().apply(
                    RequestOptions().format(DecodeFormat.PREFER_RGB_565).encodeQuality(30)
                ).into(binding.imageView)
            binding.imageView.setOnClickListener {
                val intent = Intent(activity, ImageActivity::class.java)
                // The full list is sent, not one URL, so the viewer can page from the tapped
                // index; e.g. tapping the third of five images sends all five paths and index 2.
                intent.putExtra(
                    "urlList",
                    Gson().toJson(dataList)
                )
                intent.putExtra("index", position)
                // Shared-element transitions pair views by name, so the name is built from the
                // position, e.g. "image_view2", and the started activity must use the same name
                // for the animation to connect.
                val options: ActivityOptions =
                    ActivityOptions.makeSceneTransitionAnimation(activity, binding.imageView,"image_view$position")
                activity.startActivity(intent,options.toBundle())

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemDetailsImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
