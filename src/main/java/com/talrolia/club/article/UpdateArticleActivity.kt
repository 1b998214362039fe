/*
 * Edits an existing article: onCreate parses the ArticleDetails JSON passed under DATA, fills the
 * title, content and image list, and asks the view model for the child categories of the article's
 * parent category. The image adapter shares imageList with this screen; removing a URL-backed
 * image records it in delImages, and the counter text follows the adapter's size callback. The
 * category chips are built when sortsChild arrives, with the current sortId preselected, and
 * tapping a chip overwrites sortId. Submitting validates the input, shows the loading dialog and
 * sends ids, texts, removed URLs and new image URIs to updateArticle.
 */
package com.talrolia.club.article

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.talrolia.club.article.adapter.ImageData
import com.talrolia.club.article.adapter.UpdateArticleImageAdapter
import com.talrolia.club.article.viewmodel.UpdateArticleViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.databinding.ActivityUpdateArticleBinding
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.widget.Data

class UpdateArticleActivity: BaseActivity<ActivityUpdateArticleBinding>() {

    companion object {
        const val DATA = "DATA"
    }

    private val viewModel: UpdateArticleViewModel by viewModels()

    private val imageList = ArrayList<ImageData>()

    private val imageAdapter = UpdateArticleImageAdapter(this, imageList)

    private val delImages = ArrayList<String>()

    lateinit var dialog: LoadingDialog//加载框

    var sortId = -1//选中的二级分类的id
    var parentSortId = -1//一级分类的id
    var articleId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val s = intent.getStringExtra(DATA)
        val articleDetails = Gson().fromJson(s, ArticleDetails::class.java)

        dialog = LoadingDialog(this)

        initView()


        setData(articleDetails)

        // Every message dismisses the loading dialog; the screen closes only on that exact text,
        // so any other message leaves the form open for another try.
        viewModel.mes.observe(this) {
            dialog.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            if (it == "修改成功") finish()
        }

        viewModel.sortsChild.observe(this) {
            initModelFl(it)
        }
    }


    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.imageRv.layoutManager = layoutManager
        binding.imageRv.adapter = imageAdapter
        // The counter assumes a cap of nine images, e.g. size 3 shows 3 chosen and 6 remaining.
        imageAdapter.setItemChange { size ->
            binding.totalView.text = "已选${size}张，还剩${9 - size}张可选"
        }

        imageAdapter.setItemRemove {
            // Only images that came with the article carry a url, so newly picked images are never
            // added to the deletion list.
            if (it.url != null) delImages.add(it.url)
        }

        binding.updateView.setOnClickListener {
            clickUpdate()
        }
    }

    private fun initModelFl(list: List<SortsChildData>) {
        val fl = ArrayList<Data>()
        for (it in list) {
            // Marks the chip whose id matches the article's current child category, so the
            // original choice appears selected.
            if (it.sortId == sortId) {
                fl.add(Data(it.sortName, true, it.sortId))
                sortId = it.sortId
            } else fl.add(Data(it.sortName, false, it.sortId))
        }
        binding.fl.setDataList(fl)
        binding.fl.setItemClickListener {
            sortId = it.id
        }
    }


    private fun clickUpdate() {

        if (!checkContent()) return
        val title = binding.titleEt.text.toString().trim()
        val content = binding.contentEt.text.toString().trim()
        // Null when nothing was removed; otherwise, e.g. ["a","b"] becomes "a,b".
        val delStr: String? = if (delImages.size > 0) delImages.joinToString(",") else null
        val imageUrls = ArrayList<Uri>()
        // Only entries with a uri (newly picked images) are uploaded; existing url entries are
        // left out.
        imageList.forEach {
            if (it.uri != null) imageUrls.add(it.uri)
        }
        showDialog()
        viewModel.updateArticle(
            articleId,
            title,
            content,
            sortId,
            parentSortId,
            delStr,
            imageUrls,
            contentResolver
        )
    }

    private fun setData(articleDetails: ArticleDetails) {
        articleId = articleDetails.articleId
        // This must be set before the child categories arrive, because initModelFl reads sortId to
        // preselect a chip.
        sortId = articleDetails.sortChildId
        parentSortId = articleDetails.sortId
        binding.titleEt.setText(articleDetails.articleTitle)
        binding.contentEt.setText(articleDetails.articleContent)

        viewModel.getChildData(articleDetails.sortId)

        val images = articleDetails.images
        // Splitting an empty string yields [""], and "a,,b" yields an empty middle item; both are
        // skipped.
        images.split(",").forEach {
            if ("" == it) return@forEach
            val imageData = ImageData()
            imageData.url = it
            imageList.add(imageData)
        }
        imageAdapter.notifyItemRangeChanged(0, imageList.size)
    }

    private fun checkContent(): Boolean {
        val title = binding.titleEt.text.toString().trim()
        // Titles shorter than 5 characters after trimming are rejected, e.g. a 4-character title
        // fails.
        if ("" == title || title.length < 5) {
            Toast.makeText(this, "标题不能少于5个字", Toast.LENGTH_SHORT).show()
            return false
        }
        val content = binding.contentEt.text.toString().trim()
        if ("" == content || content.length < 2) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show()
            return false
        }

        // -1 means no category has been chosen.
        if (sortId == -1) {
            Toast.makeText(this, "请选择分类", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun showDialog() {
        dialog.show()
        dialog.binding.titleView.text = "正在修改"
    }
}
