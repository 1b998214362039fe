/*
 * Loads a ranking through the view model and lays it out as a podium plus a list. The first three
 * users fill fixed head, nickname and species slots, and the rest go to a RecyclerView. The
 * observer runs initData on every emitted list, and getRanking starts the load. Tapping a podium
 * head opens UserInfoActivity with that user's id.
 */
package com.talrolia.club.user

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.databinding.ActivityRankingBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.adapter.RankingAdapter
import com.talrolia.club.user.viewmodel.RankingViewModel

class RankingActivity : BaseActivity<ActivityRankingBinding>() {
    val viewModel: RankingViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backView.setOnClickListener {
            finish()
        }

        viewModel.rankingList.observe(this) {
            initData(it)
        }
        viewModel.getRanking()
    }

    private fun initData(dataList: List<UserInfoBean>) {
        // An empty result leaves every podium slot and the list untouched.
        if (dataList.isEmpty()) return
        val one = dataList[0]
        // The photo path is appended to RetrofitUtils.url to form the image address.
        Glide.with(this)
            .load(RetrofitUtils.url + one.userProfilePhoto)
            .into(binding.head1)
        binding.nickname1View.text = one.userNackname
        binding.species1View.text = one.species.toString()
        binding.head1.setOnClickListener {
            val intent = Intent(this, UserInfoActivity::class.java)
            intent.putExtra("USER_ID", one.userId)
            startActivity(intent)
        }
        if (dataList.size < 2) return
        val two = dataList[1]
        Glide.with(this)
            .load(RetrofitUtils.url + two.userProfilePhoto)
            .into(binding.head2)
        binding.nickname2View.text = two.userNackname
        binding.species2View.text = two.species.toString()
        binding.head2.setOnClickListener {
            val intent = Intent(this, UserInfoActivity::class.java)
            intent.putExtra("USER_ID", two.userId)
            startActivity(intent)
        }
        // Example: with two users, slots one and two are filled and the method returns here, so
        // slot three and the RecyclerView are left unset.
        if (dataList.size < 3) return
        val three = dataList[2]
        Glide.with(this)
            .load(RetrofitUtils.url + three.userProfilePhoto)
            .into(binding.head3)
        binding.nickname3View.text = three.userNackname
        binding.species3View.text = three.species.toString()
        binding.head3.setOnClickListener {
            val intent = Intent(this, UserInfoActivity::class.java)
            intent.putExtra("USER_ID", three.userId)
            startActivity(intent)
        }

        val list: MutableList<UserInfoBean> = mutableListOf()
        // Copies entries from index 3 onward; with exactly three users the adapter gets an empty
        // list.
        for (i in 3 until dataList.size) {
            list.add(dataList[i])
        }
        // A new adapter and layout manager are set on every call, replacing any from an earlier
        // emission.
        val adapter = RankingAdapter(list)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
    }
}
