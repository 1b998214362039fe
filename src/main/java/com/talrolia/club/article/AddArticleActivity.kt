/*
 * Screen for writing an article and publishing it under a chosen category. Categories arrive as a
 * JSON array in the "sort" extra and fill a three-column grid, and images are picked through
 * AddArticleImageAdapter. Publishing runs checkContent(), which checks the title and content and
 * copies the selected category's ids into sortId and parentSortId. The form then goes to
 * AddArticleViewModel, whose mes LiveData reports the result, closes the loading dialog and, on
 * success, finishes the screen.
 */
package com.talrolia.club.article

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.talrolia.club.article.adapter.AddArticleImageAdapter
import com.talrolia.club.article.adapter.AddArticleSortAdapter
import com.talrolia.club.article.viewmodel.AddArticleViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.databinding.ActivityAddArticleBinding
import com.talrolia.club.dialog.LoadingDialog

class AddArticleActivity : BaseActivity<ActivityAddArticleBinding>() {

    private val viewModel: AddArticleViewModel by viewModels()

    private val sortList = ArrayList<SortsChildData>()

    lateinit var dialog: LoadingDialog

    var sortId = -1

    var parentSortId = -1

    /**
     * Time of the last accepted publish tap, used to ignore repeat taps within 2500 ms.
     */
    private var lastTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = LoadingDialog(this)
        val sort = intent.getStringExtra("sort")
        val sortArray = Gson().fromJson<Array<SortsChildData>>(sort, Array<SortsChildData>::class.java)
        sortList.addAll(sortArray)
        initView()
        // Every message closes the loading dialog and is shown as a toast, but only the exact text
        // "发布成功" finishes the screen.
        viewModel.mes.observe(this, Observer {
            dialog.dismiss()
            if (it == "发布成功") {
                finish()
            }
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }


    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        val sortAdapter = AddArticleSortAdapter(sortList)
        binding.sortRv.layoutManager = GridLayoutManager(this, 3)
        binding.sortRv.adapter = sortAdapter
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapter = AddArticleImageAdapter(this)
        binding.imageRv.layoutManager = linearLayoutManager
        binding.imageRv.adapter = adapter
        // The callback gets the number of selected images, and the label counts down from 9; for
        // example, 3 selected leaves 6.
        adapter.onItemAddChange = {
            binding.totalView.setText("已选" + it + "张，还剩" + (9 - it) + "张可选")
        }
        binding.publishView.setOnClickListener {
            if (!checkContent()) {
                return@setOnClickListener
            }
            // Validation runs before this throttle, so an invalid form shows its toast on every
            // tap. For valid taps at 1000 ms and 3000 ms, the second is dropped because the gap of
            // 2000 is under 2500; a tap at 3600 goes through.
            if (System.currentTimeMillis() - lastTime < 2500) {
                return@setOnClickListener
            }
            lastTime = System.currentTimeMillis()
            showDialog()
            val title = binding.titleEt.text.toString().trim()
            val content = binding.contentEt.text.toString().trim()
            // These locals shadow the fields and pass the ids to the view model as strings.
            val sortId = sortId.toString()
            val parentSortId = parentSortId.toString()
            val imageList = adapter.imageList
            viewModel.addArticle(title, content, sortId, parentSortId, imageList, contentResolver)
        }
    }

    private fun checkContent(): Boolean {
        val title = binding.titleEt.text.toString().trim()
        // Length is counted after trimming, so a 4-character title fails and 5 passes. The empty
        // check is already covered by the length check.
        if (title == "" || title.length < 5) {
            Toast.makeText(this, "标题不能少于5个字", Toast.LENGTH_SHORT).show()
            return false
        }
        val content = binding.contentEt.text.toString().trim()
        // Content needs at least 2 characters after trimming.
        if (content == "" || content.length < 2) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            return false
        }
        // If several entries are selected, the last one wins. The fields are reset first, so ids
        // from an earlier passing check don't remain when nothing is selected now.
        parentSortId = -1
        sortId = -1
        for (data in sortList) {
            if (data.select) {
                parentSortId = data.parentSortId
                sortId = data.sortId
            }
        }
        // -1 means no category is selected now.
        if (sortId == -1) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }


    private fun showDialog() {
        dialog.show()
        // The single LoadingDialog built in onCreate is reused for every publish, and its title is
        // set each time it is shown.
        dialog.binding.titleView.setText("发布中")
    }

}
