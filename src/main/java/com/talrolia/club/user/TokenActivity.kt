/*
 * Shows the current user's token balance from the local Room database and exchanges an entered
 * whole number of units for tokens. A button click runs check(), then showDialog() asks for
 * confirmation, and confirming shows the loading dialog and calls TokenViewModel.speciesToToken.
 * The result arrives through mesLiveData, whose observer closes the loading dialog, shows the
 * message and finishes the activity.
 */
package com.talrolia.club.user

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityTokenBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.user.viewmodel.TokenViewModel
import com.talrolia.club.utils.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenActivity : BaseActivity<ActivityTokenBinding>() {
    private val viewModel: TokenViewModel by viewModels()
    private lateinit var loadingDialog: LoadingDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this)
        initView()
        localInfo()
        // Every posted message, whatever it says, closes the loading dialog and finishes the
        // activity.
        viewModel.mesLiveData.observe(this, {
            loadingDialog.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            finish()
        })

    }

    private fun initView() {
        binding.backView.setOnClickListener { finish() }

        binding.btn.setOnClickListener {
            if (!check()) return@setOnClickListener

            showDialog()
        }
    }

    private fun localInfo() {
        // The database query runs on IO, and the TextView is changed only after switching back to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val user = AppDatabaseUtils.appDatabase.userDao()
                    .queryByUserId(MyApplication.userId)
                withContext(Dispatchers.Main) {
                    // If no user row matches, the balance text stays as laid out.
                    if (user != null) {
                        binding.tokenView.text = StringUtils.formatNumber(user.tokenAmount)
                    }
                }

            } catch (e: Exception) {
                // The token amount simply stays unset if the lookup fails
            }
        }
    }

    /**
     * Empty input fails with no message, and non-integer text, including values beyond Int range,
     * shows a toast. Zero or negative numbers fail with no message.
     */
    private fun check(): Boolean {
        val str = binding.editText.text.toString().trim()
        if ("" == str) return false

        var num = 0
        try {
            num = str.toInt()
        } catch (e: Exception) {
            Toast.makeText(this, "请输入正确数量", Toast.LENGTH_SHORT).show()
            return false
        }

        return num > 0
    }

    private fun showDialog() {
        // Parsing the text again is safe only because check() accepted this same text just before.
        val num = binding.editText.text.toString().trim().toInt()
        val dialog = ConfirmDialog(this)

        // For input 3 the prompt names 3 units and 3*2000 = 6000 tokens.
        dialog.setContent("是否使用${num}${resources.getString(R.string.species)}" +
                "兑换${num*2000}token")
        dialog.show()

        dialog.binding.confirmView.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog()
            viewModel.speciesToToken(num)
        }
    }

    private fun showLoadingDialog() {
        loadingDialog.show()
        loadingDialog.binding.titleView.text = "兑换中"
    }
}
