/*
 * Shows one user's profile page. It reads the target id from the launching intent, asks the view
 * model to load that profile, and fills the header views and a two-tab pager whenever the profile
 * live data emits. Follow state lives in followTarget: the loaded profile sets it, and the message
 * live data flips it when the view model reports a follow or unfollow result. The follow button
 * reads it to choose which request to send, while the private letter button opens a chat, or the
 * login screen when MyApplication.userId is -1.
 */
package com.talrolia.club.user

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.databinding.ActivityUserInfoBinding
import com.talrolia.club.dialog.IntroDialog
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.adapter.UserInfoViewPagerAdapter
import com.talrolia.club.user.viewmodel.UserInfoViewModel

    class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

        /**
         * Stays -1 when the intent carries no id, which blocks both the profile load and the chat
         * button.
         */
        private var userId: Int = -1

        /**
         * True when the viewer already follows this user; it picks both the follow button text and
         * which view model call a tap sends.
         */
        private var followTarget = false

        companion object{
            const val USER_ID = "USER_ID"
        }

        val viewModel: UserInfoViewModel by viewModels()


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            userId = intent.getIntExtra(USER_ID, -1)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Every profile emission rebuilds the header, listeners and pager adapter from
            // scratch.
            viewModel.userInfoLiveData.observe(this) {
                setView(it)
            }

            // Every message is toasted, but only the two exact follow and unfollow result texts
            // change followTarget and the button label; any other text leaves the state as it was.
            viewModel.mesLiveData.observe(this) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                if (it == "关注成功") {
                    followTarget = true
                    binding.followView.text = "取消关注"
                } else if (it == "取消成功") {
                    followTarget = false
                    binding.followView.text = "加关注"
                }
            }

            // Without an id no request is made, so the page keeps its layout defaults.
            if (userId != -1) {
                viewModel.getUserData(userId)
            }

            initView()
        }

        private fun initView() {

            binding.backView.setOnClickListener {
                finish()
            }

            binding.privateLetterView.setOnClickListener {
                if (userId == -1) {
                    return@setOnClickListener
                }

                // A signed-in viewer is required before a chat can open.
                if (MyApplication.userId == -1) {
                    startActivity(Intent(this, LoginActivity::class.java))
                    return@setOnClickListener
                }
                val intent = Intent(this, ChatActivity::class.java)
                intent.putExtra("userId", userId)
                startActivity(intent)
            }

            // Hides messaging on one's own profile; this also hides it when both ids are -1.
            if (userId == MyApplication.userId) {
                binding.privateLetterView.visibility = View.GONE
            }

        }

        private fun setView(userInfo: UserInfoBean) {
            binding.apply {
                nameView.text = userInfo.userNackname
                introView.text = userInfo.intro
                followNumberView.text = userInfo.follow.toString()
                fansView.text = userInfo.fans.toString()
                speciesView.text = userInfo.species.toString()
                levelView.text = "LV" + userInfo.level
                uidView.text = "UID：" + userInfo.userId
                if (userInfo.gender == 1) {
                    genderView.setImageResource(R.mipmap.ic_trend_gender_male)
                } else {
                    genderView.setImageResource(R.mipmap.ic_trend_gender_female)
                }
                // Users with roleId 3 get no gender icon; any gender other than 1 shows the female
                // icon.
                genderView.visibility = if (userInfo.roleId == 3) View.GONE else View.VISIBLE

                setRoleNameView(userInfo)

                // Each load resets the follow state from the server, replacing any earlier
                // toggles.
                followTarget = userInfo.followTarget

                Glide.with(this@UserInfoActivity)
                    .load(RetrofitUtils.url + userInfo.userProfilePhoto)
                    .into(circleImageView)

                if (followTarget) {
                    followView.text = "取消关注"
                }else {
                    followView.text = "加关注"
                }

                // Reinstalled on every load, so the tap always uses the latest profile's id.
                followView.setOnClickListener {
                    if (followTarget) {
                        viewModel.cancelFollow(userInfo.userId)
                    } else {
                        viewModel.addFollow(userInfo.userId)
                    }
                }

                introView.setOnClickListener {
                    val dialog = IntroDialog()
                    dialog.content = userInfo.intro
                    dialog.show(supportFragmentManager, "TAG")
                }

                // Position 0 is the posts tab and position 1 the role tab; titles are set only for
                // these two positions.
                val adapter = UserInfoViewPagerAdapter(userInfo.userId, this@UserInfoActivity)
                viewPager.adapter = adapter
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    when (position) {
                        0 -> tab.text = "帖子"
                        1 -> tab.text = "角色"
                    }
                }.attach()
            }
        }

        //设置头衔
        private fun setRoleNameView(userInfo: UserInfoBean) {
            // Ordinary users return early, so roleNameView keeps whatever visibility the layout
            // gives it.
            if (userInfo.roleName == "普通用户") {
                return
            }
            binding.roleNameView.visibility = View.VISIBLE
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = 5f
            // roleColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or this
            // call throws IllegalArgumentException.
            drawable.setColor(Color.parseColor(userInfo.roleColor))
            binding.roleNameView.background = drawable
            binding.roleNameView.text = userInfo.roleName
        }


    }
