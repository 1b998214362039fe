/*
 * The list is built once in onViewCreated, and four header views each open their own screen. On
 * resume, with a user logged in, loadMessages reads conversations on the IO dispatcher and swaps
 * them into dataList on the main thread. Meanwhile three Retrofit requests each update their own
 * badge through a separate UnreadCallback. dataList is the same object the adapter reads, so it is
 * changed only on the main thread, just before notifyDataSetChanged.
 */
package com.talrolia.club.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.MyApplication
import com.talrolia.club.article.ReplyActivity
import com.talrolia.club.article.StarActivity
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.bean.Result
import com.talrolia.club.databinding.FragmentMessageBinding
import com.talrolia.club.home.adapter.MessageRvAdapter
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.user.RankingActivity
import com.talrolia.club.user.RewardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Conversation list from Room with unread badges, and the reply, star and reward counts from the
 * server. Both are reloaded each time the page resumes.
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val dataList = ArrayList<MessageItemData>()
    private val adapter = MessageRvAdapter(dataList)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.rv.adapter = adapter
        binding.replyView.setOnClickListener {
            startActivity(Intent(activity, ReplyActivity::class.java))
        }
        binding.starView.setOnClickListener {
            startActivity(Intent(activity, StarActivity::class.java))
        }
        binding.rewardView.setOnClickListener {
            startActivity(Intent(activity, RewardActivity::class.java))
        }
        binding.rankingView.setOnClickListener {
            startActivity(Intent(activity, RankingActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // -1 means nobody is logged in: no conversations and no unread counts to ask for.
        if (MyApplication.userId == -1) {
            return
        }
        // This only starts a coroutine; the rows arrive later, after the badge requests below have
        // been sent.
        loadMessages()
        // The three requests are independent, so badges update in whatever order the responses
        // arrive, and a failed call leaves its badge unchanged.
        val netService = RetrofitUtils.createNetService(NetService::class.java)
        netService.getUnreadReply().enqueue(UnreadCallback(binding.unreadReplyView))
        netService.getUnreadStar().enqueue(UnreadCallback(binding.unreadStarView))
        netService.getUnreadReward().enqueue(UnreadCallback(binding.unreadRewardView))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadMessages() {
        // lifecycleScope cancels the job with the fragment's lifecycle. The Room queries run on
        // the IO dispatcher, which keeps them off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val db = AppDatabaseUtils.appDatabase
            // Each conversation adds one queryUnread call, so ten conversations take eleven
            // queries in all.
            val list = db.chatMessageDao().queryMessage(MyApplication.userId).map {
                // Unread: what the other user sent to this one that is not read yet.
                MessageItemData(it.userNickname, it.userProfilePhoto, it.userId, it.recordId, it.chatTime, it.content,
                    db.chatRecordDao().queryUnread(it.userId, MyApplication.userId))
            }
            // The list is swapped on the main thread, so the adapter never sees it half-filled.
            withContext(Dispatchers.Main) {
                dataList.clear()
                dataList.addAll(list)
                // A full refresh is used because the whole list has been replaced, not updated
                // item by item.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows a count above 0 in its badge and hides the badge otherwise.
     */
    private class UnreadCallback(val view: TextView) : Callback<Result<Int>> {
        override fun onResponse(call: Call<Result<Int>>, response: Response<Result<Int>>) {
            // A missing body, a code other than 200 or null data all give null: for example, code
            // 200 with data 3 shows "3", while code 200 with data 0 hides the badge.
            val count: Int? = response.body()?.takeIf { it.code == 200 }?.data
            if (count != null && count > 0) {
                view.text = count.toString()
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        /**
         * When the request fails, the badge keeps whatever it showed before.
         */
        override fun onFailure(call: Call<Result<Int>>, t: Throwable) {
        }
    }
}
