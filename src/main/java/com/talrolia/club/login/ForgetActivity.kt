/*
 * Lets a user reset a forgotten password with an emailed code. Tapping the code button checks the
 * email, asks the view model to send a code and disables the button. The view model's reply on
 * emailMes then either starts a background countdown or restores the button. Tapping the update
 * button checks every field, turns the code into an Int, shows a loading dialog and calls
 * updatePassword. The reply on mes closes that dialog. The countdown field is shared by the
 * countdown thread and onDestroy.
 */
package com.talrolia.club.login

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.databinding.ActivityForgetBinding
import com.talrolia.club.dialog.LoadingDialog
import java.util.regex.Pattern

class ForgetActivity : BaseActivity<ActivityForgetBinding>() {
    /**
     * Created in onCreate before any listener can fire, so showDialog and the mes observer can
     * rely on it.
     */
    lateinit var dialog: LoadingDialog

    val viewModel by viewModels<ForgetViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = LoadingDialog(this)
        initView()
        // Only the exact success text starts the countdown. Any other text, whether the server's
        // own message or the failure text, re-enables the button so the user can retry.
        viewModel.emailMes.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            if (it == "发送成功") {
                startThread()
            } else {
                binding.codeView.text = "重新获取"
                binding.codeView.isEnabled = true
            }
        }
        // Every updatePassword outcome is posted here, so the dialog from showDialog closes on
        // both success and failure.
        viewModel.mes.observe(this) {
            dialog.dismiss()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.codeView.setOnClickListener {
            val email = binding.emailEt.text.toString().trim()
            if (checkEmail(email)) {
                viewModel.getEmailCode(email)
                // Disabled before the reply arrives so repeated taps send no more requests; the
                // emailMes observer turns it back on.
                binding.codeView.isEnabled = false
                binding.codeView.text = "发送中"
            }
        }
        binding.updateBtn.setOnClickListener {
            if (check()) {
                // toInt fails on input like "12a" or "99999999999" (too large for Int); the catch
                // shows a toast and sends nothing.
                val code: Int
                try {
                    code = binding.codeEt.text.toString().trim().toInt()
                } catch (e: Exception) {
                    Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                showDialog()
                viewModel.updatePassword(
                    binding.emailEt.text.toString().trim(),
                    code,
                    binding.passwordEt.text.toString().trim()
                )
            }
        }
    }

    private fun showDialog() {
        dialog.show()
        dialog.binding.titleView.text = "处理中"
    }


    /**
     * Stops at the first failing check with one toast: the code needs at least 3 trimmed
     * characters, the password at least 6, and the trimmed password must equal the confirmation.
     */
    private fun check(): Boolean {
        if (!checkEmail(binding.emailEt.text.toString().trim())) {
            return false
        }
        if (binding.codeEt.text.toString().trim().length < 3) {
            Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.passwordEt.text.toString().trim().length < 6) {
            Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.passwordEt.text.toString().trim() != binding.affirmEt.text.toString().trim()) {
            Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun checkEmail(email: String): Boolean {
        if (email.length < 4) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show()
            return false
        }
        val regex = "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}"//这是判断邮箱的正则表达式
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(email)
        if (!matcher.matches()) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }


    /**
     * Setting it to 0 in onDestroy makes the loop condition false after the current sleep, which
     * ends the thread.
     */
    @Volatile var countdown = 60
    override fun onDestroy() {
        super.onDestroy()
        synchronized(this) { countdown = 0 }
    }

    /**
     * The sleeps run off the main thread so the screen stays responsive; label changes go through
     * runOnUiThread.
     */
    private fun startThread() {
        Thread {
            kotlin.run {
                // Starting at 60 and stopping at 1, the label shows 59 down to 1, about 59
                // seconds. countdown then goes back to 60 for the next request.
                while (countdown > 1) {
                    Thread.sleep(1000)
                    synchronized(this) { countdown-- }
                    runOnUiThread { binding.codeView.text = countdown.toString() }
                }
                countdown = 60
                runOnUiThread {
                    binding.codeView.text = "重新获取"
                    binding.codeView.isEnabled = true
                }
            }
        }.start()
    }
}
