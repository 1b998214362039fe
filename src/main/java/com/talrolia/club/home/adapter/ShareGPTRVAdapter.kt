/*
 * Lists shared ChatGPTBean entries with name, intro, icon and author label, and wires four tap
 * targets per card. These open the chat, the author's profile, the icon owner's profile and a
 * dialog with the full intro. The FragmentManager passed in is kept for the adapter's lifetime and
 * used only to show IntroDialog.
 */
package com.talrolia.club.home.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ItemMygptBinding
import com.talrolia.club.dialog.IntroDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity

class ShareGPTRVAdapter(
    val dataList: List<ChatGPTBean>, val fragmentManager: FragmentManager
) : RecyclerView.Adapter<ShareGPTRVAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMygptBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatGPTBean) {
            val context = binding.root.context
            binding.nameView.text = data.name
            binding.introView.text = data.intro

            Glide.with(context).load(RetrofitUtils.url + data.icon).into(binding.iconView)
            // A null nickname makes the whole expression null, so the label receives null instead
            // of showing the prefix alone.
            binding.userNameView.text = data.userNackname?.let {
                "作者：${it}"
            }
            binding.chatView.setOnClickListener {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("userId", data.userId)
                intent.putExtra("chatGPTId", data.id)
                context.startActivity(intent)
            }
            // The author label opens the profile for createUserId, while the icon opens the
            // profile for userId; the two fields are read separately.
            binding.userNameView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.createUserId)
                context.startActivity(intent)
            }
            binding.introView.setOnClickListener {
                // A new dialog is built on each tap and given the intro before show is called, so
                // it displays the text bound at that moment. "TAG" is the fragment tag it is shown
                // under.
                val dialog = IntroDialog()
                dialog.content = data.intro
                dialog.show(fragmentManager,"TAG")
            }
            binding.iconView.setOnClickListener {
                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMygptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(dataList[position])
    }

}
