/*
 * Shows the signed-in user's profile screen, with avatar, counts, token amount, level and UID, and
 * routes taps to the related screens. A login guard sends logged-out users to login for the
 * protected entries. In onViewCreated the fragment builds a device string, subscribes to the view
 * model's user-info and message streams, then, if a token exists, fills the views from the local
 * database cache before asking the view model for fresh data and sign status. Both the cache path
 * and the network path end in initData, so the last one to arrive wins. onResume refreshes the
 * data again whenever a user id is known.
 */
package com.talrolia.club.home

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseFragment
import com.talrolia.club.databinding.FragmentMyBinding
import com.talrolia.club.home.viewmodel.MyViewModel
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.set.SetActivity
import com.talrolia.club.user.CollectActivity
import com.talrolia.club.user.EditUserInfoActivity
import com.talrolia.club.user.FollowFansActivity
import com.talrolia.club.user.GeminiKeyActivity
import com.talrolia.club.user.HistoryActivity
import com.talrolia.club.user.InviteActivity
import com.talrolia.club.user.MyArticleActivity
import com.talrolia.club.user.MyGPTActivity
import com.talrolia.club.user.SpeciesActivity
import com.talrolia.club.user.TokenActivity
import com.talrolia.club.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyFragment : BaseFragment<FragmentMyBinding>() {

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive view recreation but not
     * the fragment itself.
     */
    val viewModel: MyViewModel by viewModels()
    /**
     * Filled once in onViewCreated and reused by onResume and the sign-success branch, which both
     * run after it is set.
     */
    var androidId: String = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        androidId = Settings.Secure.getString(
            requireActivity().contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val manufacturer = Build.MANUFACTURER // 设备厂商
        val brand = Build.BRAND // 设备品牌
        val model = Build.MODEL // 设备型号
        val device = Build.DEVICE // 设备驱动名
        // The device string joins five parts with underscores, for example id "abc" on a device
        // reporting M, B, X and d gives "abc_M_B_X_d".
        androidId = "${androidId}_${manufacturer}_${brand}_${model}_${device}"
        viewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the views keep whatever the cache or an earlier
            // response put there.
            it?.let { initData(it) }
        }
        viewModel.mes.observe(viewLifecycleOwner) {
            // The first message disables the sign button, reloads the profile and still falls
            // through to the toast. The second message only disables the button and returns
            // without a toast. Any other message is simply toasted.
            if (it == "签到成功") {
                binding.signView.text = "已签到"
                binding.signView.isEnabled = false
                viewModel.getData(androidId)
            } else if (it == "已签到") {
                binding.signView.text = "已签到"
                binding.signView.isEnabled = false
                return@observe
            }
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }

        initView()
        // An empty token is treated as logged out: no data is requested and the name field shows a
        // placeholder.
        if (MyApplication.token == "") {
            binding.userNameView.text = "未登录"
        } else {
            // A userId of -1 means no cached user can be looked up, so the local step is skipped
            // and only the network request runs.
            if (MyApplication.userId != -1) {
                localInfo()
            }
            viewModel.getData(androidId)
            viewModel.getSignStatus()
        }
    }

    private fun initView() {
        binding.myArticleRl.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
                return@setOnClickListener
            }
            startActivity(Intent(activity, MyArticleActivity::class.java))
        }
        binding.myCollectionRl.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
                return@setOnClickListener
            }
            startActivity(Intent(activity, CollectActivity::class.java))
        }
        binding.historyRl.setOnClickListener {
            startActivity(Intent(activity, HistoryActivity::class.java))
        }
        binding.setRl.setOnClickListener {
            startActivity(Intent(activity, SetActivity::class.java))
        }
        binding.shareRl.setOnClickListener {
            startActivity(Intent(activity, InviteActivity::class.java))
        }
        binding.headView.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
                return@setOnClickListener
            }
            startEditUserInfoActivity()
        }
        binding.userNameView.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
                return@setOnClickListener
            }
            startEditUserInfoActivity()
        }
        binding.signView.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
                return@setOnClickListener
            }
            viewModel.sign()
        }

        binding.fansLl.setOnClickListener {
            // The TYPE extra selects the list, with 2 used for fans here and 1 for follows below.
            startFollowFansActivity(2)
        }
        binding.followLl.setOnClickListener {
            startFollowFansActivity(1)
        }
        binding.tokenLl.setOnClickListener {
            startActivity(Intent(requireContext(), TokenActivity::class.java))
        }
        binding.groupRl.setOnClickListener {
            joinQQGroup()
        }
        binding.gptView.setOnClickListener {
            if (MyApplication.token == "") {
                startLoginActivity()
                return@setOnClickListener
            }
            startUserGPTActivity()
        }
        binding.geminiRl.setOnClickListener {
            startActivity(Intent(requireContext(), GeminiKeyActivity::class.java))
        }

        binding.speciesLl.setOnClickListener {
            startActivity(Intent(requireContext(), SpeciesActivity::class.java))
        }
    }

    // Loads the cached user from the local database and shows it
    private fun localInfo() {
        // The database query runs on the IO dispatcher. Because the coroutine is tied to the
        // fragment's lifecycleScope, it is cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val user = AppDatabaseUtils.appDatabase.userDao()
                    .queryByUserId(MyApplication.userId)
                // View updates must run on the main thread, so the result is handed back through
                // Dispatchers.Main before initData touches the binding.
                withContext(Dispatchers.Main) {
                    if (user == null) {
                        return@withContext
                    }
                    initData(user)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Used by both the cached and the live path. It overwrites every profile field each time it is
     * called, so repeated calls are harmless.
     */
    fun initData(userInfo: User) {
        // The avatar address is the base URL followed by the stored photo path. Glide.with(this)
        // binds the load to this fragment's lifecycle.
        Glide.with(this).load(RetrofitUtils.url + userInfo.userProfilePhoto).into(binding.headView)
        binding.userNameView.text = userInfo.userNickname
        binding.followView.text = userInfo.follow.toString()
        binding.fansView.text = userInfo.fans.toString()
        binding.speciesView.text = userInfo.species.toString()
        binding.tokenView.text = StringUtils.formatNumber(userInfo.tokenAmount)
        binding.levelView.text = "LV${userInfo.level}"
        binding.uidView.text = "UID：${userInfo.userId}"
    }

    fun joinQQGroup() {
        val intent = Intent()
        // The intent carries only a fixed URI and no component, so it opens whichever installed
        // app can handle that scheme.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_GROUP_KEY"))
        try {
            // If no app handles the URI, startActivity throws and the empty catch leaves the
            // screen unchanged.
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun startEditUserInfoActivity() {
        startActivity(Intent(activity, EditUserInfoActivity::class.java))
    }

    private fun startFollowFansActivity(type: Int) {
        val intent = Intent(activity, FollowFansActivity::class.java)
        intent.putExtra("TYPE", type)
        startActivity(intent)
    }

    private fun startUserGPTActivity() {
        startActivity(Intent(activity, MyGPTActivity::class.java))
    }

    private fun startLoginActivity() {
        startActivity(Intent(activity, LoginActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // This check uses only the user id, not the token, so the refresh runs whenever an id is
        // stored. androidId is already set at this point because onViewCreated runs before
        // onResume.
        if (MyApplication.userId != -1) {
            viewModel.getData(androidId)
        }
    }
}
