/*
 * Offers a confirm-then-delete action for chat records with one contact and a slider for that
 * contact's ChatGPT context number. The contact id comes from the "userId" intent extra. Data
 * loads through SetChatViewModel on the IO dispatcher, and the views are filled on Main
 * afterwards. The slider label follows every change, but the number is saved only when a drag
 * ends.
 */
package com.talrolia.club.chat

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivitySetChatBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.room.AppDatabaseUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetChatActivity : BaseActivity<ActivitySetChatBinding>() {

    private val viewModel: SetChatViewModel by viewModels()

    /**
     * -1 means no contact id was passed; emptyChatRecord checks for it and skips deletion.
     */
    private var userId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * 初始化view
     */
    private fun initView() {
        binding.emptyView.setOnClickListener {
            showEmptyDialog()
        }
        binding.backView.setOnClickListener {
            finish()
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Also runs when initData sets progress in code, so the label stays in step either
                // way.
                binding.contextNumberView.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.saveContextNumber(binding.seekBar.progress)
            }

        })
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        userId = intent.getIntExtra("userId", -1)
        // viewModel.initData queries the database directly, so it must run off the main thread;
        // views are touched only after switching back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.initData(userId)
            withContext(Dispatchers.Main) {
                binding.nameView.text = viewModel.user?.userNickname
                viewModel.chatGPT?.let {
                    // The context section stays hidden when this contact has no ChatGPT row, that
                    // is, when the query returned null.
                    binding.contextLl.visibility = View.VISIBLE
                    binding.contextNumberView.text = it.contextNumber.toString()
                    binding.seekBar.progress = it.contextNumber
                }
            }
        }
    }

    /**
     * 显示清空弹窗
     */
    private fun showEmptyDialog() {
        val dialog = ConfirmDialog(this)
        dialog.show()
        dialog.binding.titleView.text = "清空全部记录"
        dialog.binding.confirmView.setOnClickListener {
            emptyChatRecord()
            dialog.cancel()
        }
    }

    /**
     * 清空聊天记录
     */
    private fun emptyChatRecord() {
        if (userId != -1) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Passes both the app-wide MyApplication.userId and this contact's id to the DAO.
                AppDatabaseUtils.appDatabase.chatRecordDao().deleteRead(MyApplication.userId, userId)
            }
        }
    }
}
