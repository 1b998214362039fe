/*
 * Shows the signed-in user's stored balance and VIP expiry, lets the user query a key's status
 * from typed text, and opens a web page at the purchase URL. The query and the URL both come from
 * SpeciesViewModel. A query shows a loading dialog, and the dialog is dismissed by whichever
 * observer fires next: the key status or the message. getBuyUrl is called in onCreate so that
 * buyUrl can be filled before the purchase view is tapped.
 */
package com.talrolia.club.user

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ActivitySpeciesBinding
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.user.viewmodel.SpeciesViewModel
import com.talrolia.club.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeciesActivity : BaseActivity<ActivitySpeciesBinding>() {
    val viewModel by viewModels<SpeciesViewModel>()
    lateinit var dialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is assigned before anything can show or dismiss it, because reading a
        // lateinit property before assignment throws.
        dialog = LoadingDialog(this)
        initView()
        localInfo()

        viewModel.mesLiveData.observe(this) {
            dialog.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.keyStatusLive.observe(this) {
            dialog.dismiss()
            initKeyData(it)
        }
        viewModel.getBuyUrl()

    }

    private fun initView() {
        binding.sessBtn.setOnClickListener {
            // Blank or whitespace-only input is ignored, so no query is made and no dialog is
            // shown.
            if (binding.sessEt.text.toString().trim() != "") {
                viewModel.queryBalance(binding.sessEt.text.toString().trim())
                // The dialog stays up until either mesLiveData or keyStatusLive emits.
                showDialog()
            }
        }

        binding.buyKeyView.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            // buyUrl is read at click time, so it holds whatever getBuyUrl has set by then.
            intent.putExtra("url", viewModel.buyUrl)
            startActivity(intent)
        }
    }

    // Reads the stored user on the IO dispatcher and shows it on the main thread
    private fun localInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val user =
                    AppDatabaseUtils.appDatabase.userDao().queryByUserId(MyApplication.userId)
                withContext(Dispatchers.Main) {
                    // If no row exists for the stored user id, the labels are left as laid out.
                    if (user != null) {
                        binding.speciesView.text = StringUtils.formatNumber(user.species)
                        // Every "T" in the stored expiry text is turned into a space before it is
                        // shown.
                        binding.vipTimeView.text = user.VIPExpiryDate.replace("T", " ")
                    }
                }
            } catch (_: Exception) {

            }
        }

    }

    private fun initKeyData(keyStatus: KeyStatus) {
        binding.statusView.text = "状态：" + keyStatus.status
    }

    private fun showDialog() {
        dialog.show()
        // The title is set after show, so it is set every time the dialog opens.
        dialog.binding.titleView.text = "查询中"
    }
}
