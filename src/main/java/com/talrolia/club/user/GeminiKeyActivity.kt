/*
 * Shows the user's Gemini keys in a list and lets them add a new one through a dialog. The
 * activity owns one list that the adapter also reads, the view model's dataList LiveData refills
 * it, and its mes LiveData is shown as toasts. Both observers are registered before getGeminiKey()
 * is called, so the first result reaches the screen.
 */
package com.talrolia.club.user

import android.app.AlertDialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.GeminiKey
import com.talrolia.club.databinding.ActivityGeminiKeyBinding
import com.talrolia.club.user.adapter.GeminiKeyRvAdapter
import com.talrolia.club.user.viewmodel.GeminiKeyViewModel

class GeminiKeyActivity: BaseActivity<ActivityGeminiKeyBinding>() {

    private val viewModel: GeminiKeyViewModel by viewModels ()
    private lateinit var adapter: GeminiKeyRvAdapter
    /**
     * Shared by reference with the adapter, so it is only ever refilled in place, never
     * reassigned.
     */
    private val dataList = arrayListOf<GeminiKey>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        viewModel.mes.observe(this){
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // Clearing and then adding keeps the adapter's list object, and notifyDataSetChanged is
        // used because the new list may differ at any position.
        viewModel.dataList.observe(this){
            dataList.clear()
            dataList.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.getGeminiKey()
    }

    fun initView(){
        adapter = GeminiKeyRvAdapter(dataList,viewModel)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        binding.backView.setOnClickListener {
            finish()
        }
        binding.addView.setOnClickListener {
            showAddDialog()
        }
    }

    private fun showAddDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("添加Gemini Key")
        builder.setMessage("添加属于自己的 Gemini Key 聊天将不会扣除token,共享出去将获得收益金石。")

        val editText = EditText(this)
        builder.setView(editText)

        builder.setPositiveButton("确定") { dialog, which ->
            // 处理确定按钮点击事件
            if (editText.text.toString().length>0){
                // Any non-empty text is sent, including whitespace-only input; an empty field adds
                // nothing but still closes the dialog.
                viewModel.addGeminiKey(editText.text.toString())
            }
            dialog.dismiss()
        }
        builder.setNegativeButton("取消") { dialog, which ->
            dialog?.dismiss()
        }
        builder.create().show()
    }
}
