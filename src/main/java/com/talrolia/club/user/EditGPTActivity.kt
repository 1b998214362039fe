/*
 * Screen for creating or editing a chat role, driven by the TYPE and ID intent extras, where 1
 * means create and anything else loads the record with that ID for editing. View-model LiveData
 * feeds the form, the category grid and the model list. Switch, chip and category callbacks write
 * straight into the shared chatGPTDto, and check() copies the text fields in just before saving. A
 * gallery pick is cropped square by UCrop, and the result arrives through onActivityResult before
 * upload. Every save, update or delete goes through a confirm dialog and a loading dialog, which
 * the mes observer closes.
 */
package com.talrolia.club.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.talrolia.club.R
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.bean.ModelBean
import com.talrolia.club.databinding.ActivityEditGptActivityBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.dto.ChatGPTDto
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.user.adapter.ChatGPTSortAdapter
import com.talrolia.club.user.viewmodel.EditGPTViewModel
import com.talrolia.club.widget.Data
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.ArrayList

class EditGPTActivity : BaseActivity<ActivityEditGptActivityBinding>() {
    private val viewModel by viewModels<EditGPTViewModel>()
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Screen mode from the TYPE extra: 1 is create, and any other value, including the
     * missing-extra default 0, is edit.
     */
    private var type = 0

    private var chatGPTId = 0

    /**
     * The single request object that every listener and initData write into; check() completes it,
     * and it is what gets sent on add or update.
     */
    val chatGPTDto = ChatGPTDto()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this)

        initView()

        // The observers are attached before getModelList and getChatGPTSortAll are called, so
        // their results are not missed. Any message closes the loading dialog, but the screen
        // closes only on the three success texts for update, create and delete.
        viewModel.mes.observe(this){
            Toast.makeText(this@EditGPTActivity,it,Toast.LENGTH_SHORT).show()
            loadingDialog.dismiss()
            if (it=="修改成功"||it=="创建成功"||it=="删除成功"){
                finish()
            }
        }

        viewModel.sortLive.observe(this){
            initSortAdapter(it)
        }
        viewModel.chatLive.observe(this){
            initData(it)
        }

        viewModel.modelList.observe(this){
            initModelFl(it)
        }

        viewModel.getModelList()

        viewModel.getChatGPTSortAll()
    }

    private fun initView(){
        binding.backView.setOnClickListener {
            finish()
        }

        type = intent.getIntExtra("TYPE",0)
        chatGPTId = intent.getIntExtra("ID",0)

        // Create mode relabels the button and hides delete, icon and voice. Edit mode instead
        // fetches the record, which arrives through chatLive.
        if (type==1){
            binding.editBtn.text = "确认"
            binding.delBtn.visibility = View.GONE
            binding.titleView.text = "创建角色"
            binding.iconRl.visibility = View.GONE
            binding.voiceLl.visibility = View.GONE
        }else{
            viewModel.getGPTData(chatGPTId)
        }

        // Share is stored as an int, 1 or 0, while auto and voice are stored as booleans.
        binding.shareSc.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                chatGPTDto.share = 1
            }else{
                chatGPTDto.share = 0
            }
        }

        binding.autoSc.setOnCheckedChangeListener { buttonView, isChecked ->
            chatGPTDto.auto = isChecked
        }

        binding.voiceSc.setOnCheckedChangeListener { buttonView, isChecked ->
            chatGPTDto.voice = isChecked
        }

        binding.editBtn.setOnClickListener {
            // A null from check() means validation failed and a toast was already shown, so the
            // click stops here.
            check() ?: return@setOnClickListener
            if (type==1){
                addDialog()
            }else{
                updateDialog()
            }
        }

        binding.delBtn.setOnClickListener {
            showDeleteDialog()
        }
        // 使用 registerForActivityResult 注册启动器
        val cropImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // 启动 UCrop 裁剪图像
                destinationUri = Uri.fromFile(File(cacheDir, "cropped_image.jpg")) // 输出文件路径
                // destinationUri is set just above because startCrop asserts it is non-null. Every
                // crop overwrites the same cache file.
                startCrop(uri)
            }
        }

        // 设置点击监听器
        binding.iconView.setOnClickListener {
            cropImageLauncher.launch("image/*") // 启动图庫选择图像
        }
    }

    private fun initSortAdapter(list: List<ChatGPTSortBean>){
        val adapter = ChatGPTSortAdapter(list)
        binding.sortRv.run {
            // Four categories per row. A tap updates both viewModel.sortId, which check()
            // validates, and the request.
            layoutManager = GridLayoutManager(this@EditGPTActivity,4)
            this.adapter = adapter
        }

        adapter.setOnClickSort {
            viewModel.sortId = it
            chatGPTDto.sortId = it
        }
    }

    private fun initModelFl(list: List<ModelBean>){
        val dataList: MutableList<Data> = ArrayList()
        // Preselects the model whose name equals chatGPTDto.modelName and seeds modelId from it.
        // For example, if initData stored model "a" and a bean named "a" exists, that chip starts
        // selected. This only happens if chatLive has already delivered, because otherwise
        // modelName is still unset and nothing is selected.
        list.forEach {bean ->
            if (bean.name == chatGPTDto.modelName){
                dataList.add(Data(bean.alias, true, bean.id))
                chatGPTDto.modelId = bean.id
            }else{
                dataList.add(Data(bean.alias, false, bean.id))
            }

        }

        binding.fl.setDataList(dataList)

        // A chip tap overrides the preselected modelId.
        binding.fl.setItemClickListener{ data ->
            chatGPTDto.modelId = data.id
        }
    }
    private val REQUEST_CROP_IMAGE = 2
    private var destinationUri: Uri? = null
    // 启动图像裁剪
    private fun startCrop(sourceUri: Uri) {
        val options = UCrop.Options().apply {
            setCompressionQuality(80) // 设置压缩质量
            setHideBottomControls(true) // 隐藏底部控件
        }

        // Square crop at quality 80. The result comes back through onActivityResult under
        // REQUEST_CROP_IMAGE.
        UCrop.of(sourceUri, destinationUri!!)
            .withAspectRatio(1f,1f) // 设置裁剪比例
            .withOptions(options)
            .start(this@EditGPTActivity, REQUEST_CROP_IMAGE) // 启动裁剪活动
    }

    private fun check():ChatGPTDto?{
        // The name and system fields are trimmed, so input of only spaces counts as empty. Intro
        // and prologue may be empty. A sortId of 0 means no category has been picked.
        if ("" == binding.nameEt.text.toString().trim()){
            Toast.makeText(this,"名称不能为空",Toast.LENGTH_SHORT).show()
            return null
        }

        if ("" == binding.systemEt.text.toString().trim()){
            Toast.makeText(this,"预设不能为空",Toast.LENGTH_SHORT).show()
            return null
        }

        if (viewModel.sortId == 0){
            Toast.makeText(this,"请选择分类",Toast.LENGTH_SHORT).show()
            return null
        }
        chatGPTDto.sortId = viewModel.sortId
        chatGPTDto.name = binding.nameEt.text.toString().trim()
        chatGPTDto.system = binding.systemEt.text.toString().trim()
        chatGPTDto.intro = binding.introEt.text.toString().trim()
        chatGPTDto.prologue = binding.prologueEt.text.toString().trim()

        return chatGPTDto
    }

    private fun initData(chat: ChatGPT){
        // Fills the form and the request from the loaded record. Setting isChecked on a switch
        // fires its listener when the state changes, which keeps the request in step.
        chatGPTDto.id = chat.id

        binding.nameEt.setText(chat.name)
        chatGPTDto.name = chat.name

        binding.systemEt.setText(chat.system)
        chatGPTDto.system = chat.system

        binding.introEt.setText(chat.intro)
        chatGPTDto.intro = chat.intro

        binding.prologueEt.setText(chat.prologue)

        // The icon path is relative and is joined onto the API base URL.
        Glide.with(this).load(RetrofitUtils.url + chat.icon).into(binding.iconView)

        // Only the model name is kept here, and initModelFl later turns it into modelId.
        chatGPTDto.modelName = chat.model

        if (chat.status == 0){
            binding.shareSc.isChecked = false
            chatGPTDto.share = 0
        }else{
            binding.shareSc.isChecked = true
            chatGPTDto.share = 1
        }

        binding.autoSc.isChecked = chat.auto
        binding.voiceSc.isChecked = chat.voice
    }

    private fun addDialog(){
        val dialog = ConfirmDialog(this)
        // Warns that creating costs 30 of the currency named in R.string.species, with the first
        // role free.
        dialog.setContent("确认创建吗？将消耗30${resources.getString(R.string.species)}（第一个角色免费创建）")
        dialog.show()

        dialog.binding.confirmView.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog("正在添加")
            viewModel.addChatGpt(chatGPTDto)
        }
    }

    private fun updateDialog(){
        val dialog = ConfirmDialog(this)
        dialog.setContent("确认修改吗？")
        dialog.show()

        dialog.binding.confirmView.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog("处理中")
            viewModel.updateChatGPT(chatGPTDto)
        }
    }

    private fun showLoadingDialog(content: String){
        loadingDialog.show()
        // The title text is set after show().
        loadingDialog.binding.titleView.text = content
    }

    private fun showDeleteDialog(){
        val dialog = ConfirmDialog(this)
        dialog.setContent("确认删除吗？")
        dialog.show()

        dialog.binding.confirmView.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog("处理中")
            // Keyed by the ID extra, like the avatar upload, so it also works before the record has
            // loaded. The delete button is hidden in create mode, so this runs only when editing.
            viewModel.deleteChatGPT(chatGPTId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop that returns data is handled; cancelled crops and other request
        // codes are ignored.
        if (requestCode == REQUEST_CROP_IMAGE && resultCode == RESULT_OK && data != null) {
            // 处理裁剪结果
            handleCropResult(data)
        }
    }

    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result) // 获取裁剪后的图像 URI
        resultUri?.let {
            // 处理裁剪后的图像 URI
            binding.iconView.setImageURI(resultUri)
            // The upload is keyed by the ID extra, not chatGPTDto.id.
            viewModel.uploadAvatar(chatGPTId,resultUri,contentResolver)
        }
    }
}
