/*
 * Image pager: the decoded path array backs both the ViewPager2 adapter, which inflates one page
 * per path and loads it with Glide, and the save button, which downloads the path at the current
 * page.
 */
package com.talrolia.club.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.talrolia.club.R
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.utils.ImageDownloader

/**
 * Pages through the image paths of the "urlList" extra (a JSON array), starting at "index";
 * save_view downloads the image shown.
 */
class ImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image)
        // Gson returns null for a missing extra, so a missing list gives an empty pager instead of
        // a crash.
        val urlList = Gson().fromJson(intent.getStringExtra("urlList"), Array<String>::class.java) ?: emptyArray()
        val viewPager = findViewById<ViewPager2>(R.id.viewpager)
        viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_image, parent, false)
                // Views are looked up on each bind, so the holder needs no fields.
                return object : RecyclerView.ViewHolder(view) {}
            }

            override fun getItemCount() = urlList.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val imageView = holder.itemView.findViewById<ImageView>(R.id.image_view)
                // Matches the name DetailsImageAdapter gives the tapped thumbnail.
                imageView.transitionName = "image_view$position"
                // Paths are relative; the server base URL is prepended both for showing and for
                // saving.
                Glide.with(this@ImageActivity).load(RetrofitUtils.url + urlList[position]).into(imageView)
            }
        }
        // Jumps straight to the tapped image with no scroll animation.
        viewPager.setCurrentItem(intent.getIntExtra("index", 0), false)
        findViewById<View>(R.id.save_view).setOnClickListener {
            // Guards the index below when there are no pages.
            if (urlList.isEmpty()) return@setOnClickListener
            val url = urlList[viewPager.currentItem]
            // Saved under the path's last segment, e.g. "upload/pic/a.png" becomes "a.png".
            ImageDownloader(this).saveImage(RetrofitUtils.url + url, url.substringAfterLast('/'))
        }
    }
}
