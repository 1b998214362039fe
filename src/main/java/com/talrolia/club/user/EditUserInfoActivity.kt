/*
 * Lets the user edit a stored profile. It reads the local user record and a saved session string
 * on an IO coroutine, then fills the form on the main thread. Gender comes from a bottom wheel
 * dialog, the birth date from a date picker, and the avatar is cropped square before it is
 * uploaded. Saving validates the form, passes every field to EditUserInfoViewModel and copies the
 * edited values into the view model's in-memory user. A separate button queries a balance for the
 * session text, and both LiveData results close the shared loading dialog.
 */
package com.talrolia.club.user

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.databinding.ActivityEditUserInfoBinding
import com.talrolia.club.databinding.DialogSlelectGenderBinding
import com.talrolia.club.dialog.LoadingDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.User
import com.talrolia.club.user.viewmodel.EditUserInfoViewModel
import com.talrolia.club.utils.SPUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditUserInfoActivity : BaseActivity<ActivityEditUserInfoBinding>() {
    /**
     * mYear, mMonth and mDay hold the picker's starting date with a 1-based month; initData
     * replaces them with a stored birth date, and each picker choice updates them.
     */
    private var mYear = 2000
    private var mMonth = 1
    private var mDay = 15
    /**
     * Request code that links the crop screen's result to onActivityResult.
     */
    private val REQUEST_CROP_IMAGE = 2
    /**
     * Set to a cache file before each crop; startCrop asserts that it is non-null.
     */
    private var destinationUri: Uri? = null
    lateinit var dialog: LoadingDialog
    val viewModel: EditUserInfoViewModel by viewModels()
    /**
     * Holds 0, 1 or 2 to match rb0, rb1 and rb2; it is set from the stored user and from the radio
     * group listener.
     */
    private var allowPrivateChat = 0
    /**
     * Holds 1 or 2; check() derives it from the gender label just before saving.
     */
    var gender = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first because both observers below dismiss it and showDialog shows it.
        dialog = LoadingDialog(this)
        initView()
        localInfo()
        // Either result ends a pending request, so the loading dialog is closed before the message
        // or the key figures are shown.
        viewModel.mesLiveData.observe(this) {
            dialog.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.keyStatusLive.observe(this) {
            dialog.dismiss()
            initKeyData(it)
        }
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }

        // The nickname is limited to 10 characters.
        binding.nacknameEt.filters = arrayOf(InputFilter.LengthFilter(10))
        binding.genderView.setOnClickListener {
            showGenderDialog()
        }

        // A null uri means the user backed out, and nothing happens. Each pick reuses the same
        // cropped_image.jpg cache file as the crop output.
        val cropImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?.let {
                    destinationUri = Uri.fromFile(File(cacheDir, "cropped_image.jpg"))
                    startCrop(it)
                }
            }

        binding.headView.setOnClickListener {
            cropImageLauncher.launch("image/*")
        }
        binding.preserveView.setOnClickListener {
            // check() returns false when the nickname or intro is blank, and then nothing is sent.
            // It also sets gender from the label, so it must run before gender is passed below.
            if (!check()) return@setOnClickListener
            viewModel.updateInfo(
                binding.nacknameEt.text.toString().trim(),
                binding.introEt.text.toString().trim(),
                gender,
                binding.birthDateView.text.toString().trim(),
                binding.keyEt.text.toString().trim(),
                allowPrivateChat
            )

            // The same trimmed values are copied into the view model's user when one was loaded;
            // gender was already copied inside check().
            viewModel.user?.apply {
                userNickname = binding.nacknameEt.text.toString().trim()
            }
            viewModel.user?.apply {
                intro = binding.introEt.text.toString().trim()
            }
            viewModel.user?.apply {
                birthDate = binding.birthDateView.text.toString().trim()
            }
            viewModel.user?.apply {
                gptKey = binding.keyEt.text.toString().trim()
            }

        }
        binding.birthDateView.setOnClickListener {
            showBirthDateDialog()
        }

        binding.sessBtn.setOnClickListener {
            // Blank session text sends no query and shows no loading dialog.
            if (binding.sessEt.text.toString().trim() != "") {
                viewModel.queryBalance(binding.sessEt.text.toString().trim())
                showDialog()
            }
        }
        binding.rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb0 -> {
                    allowPrivateChat = 0
                }

                R.id.rb1 -> {
                    allowPrivateChat = 1
                }

                R.id.rb2 -> {
                    allowPrivateChat = 2
                }
            }
        }
    }

    /**
     * Opens the crop screen with a fixed 1:1 frame and compression quality 80; its result returns
     * through onActivityResult under REQUEST_CROP_IMAGE.
     */
    private fun startCrop(sourceUri: Uri) {
        val options = UCrop.Options().apply {
            setCompressionQuality(80) // 设置压缩质量（可选）
            setHideBottomControls(true) // 隐藏底部默认控件（可选）
        }

        UCrop.of(sourceUri, destinationUri!!)
            .withAspectRatio(1f, 1f) // 设置固定比例裁剪框（可选）
            .withOptions(options)
            .start(this, REQUEST_CROP_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful crop that returns data is handled; cancellations and other request
        // codes stop after the super call.
        if (requestCode == REQUEST_CROP_IMAGE && resultCode == RESULT_OK && data != null) {
            handleCropResult(data)
        }
    }

    private fun handleCropResult(result: Intent) {
        // The cropped file's uri is read from the result intent. It is shown as the preview first
        // and then uploaded by the view model through the content resolver.
        val resultUri = UCrop.getOutput(result)
        resultUri?.let {
            binding.headView.setImageURI(it)
            viewModel.uploadAvatar(it, contentResolver)
        }
    }

    /**
     * Database and preferences reads run on the IO dispatcher, and the view updates switch to
     * Main. If no row exists for MyApplication.userId, the form stays empty and viewModel.user
     * stays null, so the later user updates do nothing.
     */
    private fun localInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            val user = AppDatabaseUtils.appDatabase.userDao().queryByUserId(MyApplication.userId)
            val sess = SPUtils.getInstance().getString(SPUtils.SESS)
            withContext(Dispatchers.Main) {
                user?.apply {
                    viewModel.user = user
                    initData(this, sess)
                }
            }
        }
    }

    private fun initKeyData(keyStatus: KeyStatus) {
        binding.totalView.text = "总额度：${keyStatus.total}"
        binding.usageView.text = "已使用：${keyStatus.usage}"
        binding.statusView.text = "状态：${keyStatus.status}"
    }

    private fun initData(user: User, sess: String) {
        val gender = user.gender
        val userNickname = user.userNickname
        val intro = user.intro
        val birthDate = user.birthDate

        // Gender values other than 1 and 2 leave the label as it is.
        if (gender == 1) {
            binding.genderView.text = "男"
        } else if (gender == 2) {
            binding.genderView.text = "女"
        }
        binding.keyEt.setText(user.gptKey)
        binding.nacknameEt.setText(userNickname)
        binding.introEt.setText(intro)
        binding.birthDateView.setText(birthDate)
        binding.sessEt.setText(sess)
        // The stored avatar path is loaded with RetrofitUtils.url put in front of it.
        Glide.with(this).load(RetrofitUtils.url + user.userProfilePhoto).into(binding.headView)
        // Example: "1995-07-03" gives mYear=1995, mMonth=7 and mDay=3 as the picker's starting
        // date; a non-empty value must have three numeric parts.
        if (birthDate != "") {
            // 使用"-"作为分隔符将时间字符串拆分为年、月和日的字符串数组
            val dateArray = birthDate.split("-")
            mYear = dateArray[0].toInt()
            mMonth = dateArray[1].toInt()
            mDay = dateArray[2].toInt()
        }

        allowPrivateChat = user.allowPrivateChat
        // initView has already registered the radio group listener, so checking a button here runs
        // it and sets the same value again.
        when (user.allowPrivateChat) {
            0 -> {
                binding.rb0.isChecked = true
            }

            1 -> {
                binding.rb1.isChecked = true
            }

            2 -> {
                binding.rb2.isChecked = true
            }
        }
    }

    /**
     * Shows a full-width dialog anchored to the bottom with a transparent background.
     * selectedGender starts at the first label and changes only when the wheel reports a
     * selection. On confirm it is written to the activity's gender label, which check() later maps
     * to 1 or 2; the local binding shadows the activity's, so this.binding is used for it.
     */
    private fun showGenderDialog() {
        val binding = DialogSlelectGenderBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)
            decorView.setBackgroundColor(Color.TRANSPARENT)
            decorView.setPadding(0, 0, 0, 0)
        }
        val dataList = listOf("男", "女")
        var selectedGender = "男"
        binding.wheelView.setData(dataList)
        binding.wheelView.setSelectListener {
            selectedGender = dataList[it]

        }
        binding.cancelView.setOnClickListener {
            dialog.dismiss()
        }
        binding.affirmView.setOnClickListener {
            this.binding.genderView.text = selectedGender
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showBirthDateDialog() {

        // Picker months are 0-based, so the picker gets mMonth - 1 and the callback adds 1 back.
        // Choosing 5 March 2001 stores mMonth=3 and shows "2001-03-05", because a single-digit day
        // or month gets a leading zero.
        val datePickerDialog = DatePickerDialog(
            this,
            AlertDialog.THEME_HOLO_LIGHT,
            { _, year, monthOfYear, dayOfMonth ->
                this.mYear = year
                this.mMonth = monthOfYear + 1
                this.mDay = dayOfMonth
                val day = StringBuilder().apply {
                    if (mDay.toString().length == 1) {
                        append("0")
                    }
                    append(mDay)
                }.toString()
                val month = StringBuilder().apply {
                    if (mMonth.toString().length == 1) {
                        append("0")
                    }
                    append(mMonth)
                }.toString()
                val formattedDate = "$mYear-$month-$day"
                binding.birthDateView.text = formattedDate
            },
            mYear,
            mMonth - 1,
            mDay
        )
        datePickerDialog.show()
    }

    private fun check(): Boolean {
        if (binding.nacknameEt.text.toString().trim() == "") {
            return false
        }

        if (binding.introEt.text.toString().trim() == "") {
            return false
        }
        // Any label other than the two known ones leaves gender and the user's gender as they
        // were.
        val string = binding.genderView.text.trim()
        if (string == "男") {
            gender = 1
            viewModel.user?.gender = 1
        } else if (string == "女") {
            gender = 2
            viewModel.user?.gender = 2
        }
        return true
    }

    /**
     * Shows the shared loading dialog and sets its title through the dialog's own binding; the
     * observers in onCreate close it.
     */
    private fun showDialog() {
        dialog.show()
        dialog.binding.titleView.text = "查询中"
    }
}
