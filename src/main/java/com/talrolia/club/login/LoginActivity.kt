/*
 * Collects a username and password, checks them locally, and passes them to LoginViewModel, whose
 * status LiveData decides what happens next. On success, the agreement flag is saved, the chat
 * service is stopped, and HomeActivity opens as a fresh task. On failure, the button is restored
 * and the view model's message is shown. Every time the screen resumes, the fields are refilled
 * from the credentials stored by the last successful login.
 */
package com.talrolia.club.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ActivityLoginBinding
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.service.ChatService
import com.talrolia.club.utils.SPUtils

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()


        // The button is disabled when a request starts, so every status emission, true or false,
        // makes it clickable again. The observer only runs while this activity's lifecycle is
        // active.
        viewModel.status.observe(this) {
            binding.loginBtn.isClickable = true
            if (it) {
                SPUtils.getInstance().putBoolean(SPUtils.LOGIN_AGREEMENT, true)

                //停止聊天服务
                stopService(Intent(this, ChatService::class.java))
                val intent = Intent(this, HomeActivity::class.java)
                // Clearing the task removes this login screen and everything beneath it, so
                // pressing Back from home cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } else {
                binding.loginBtn.text = "登录"
                Toast.makeText(this, viewModel.mes, Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun initView() {
        // Stays unchecked until a successful login stores the flag as true.
        val agreement = SPUtils.getInstance().getBoolean(SPUtils.LOGIN_AGREEMENT, false)
        binding.checkbox.isChecked = agreement


        binding.loginBtn.setOnClickListener {
            if (!check()) {
                return@setOnClickListener
            }

            binding.loginBtn.text = "登录中"
            // Blocks repeated taps while a request is pending. The status observer re-enables the
            // button.
            binding.loginBtn.isClickable = false
            // Sends the same trimmed values whose lengths check() validated.
            viewModel.login(binding.usernameEt.text.toString().trim(), binding.passwordEt.text.toString().trim())
        }

        binding.forgetView.setOnClickListener {
            startActivity(Intent(this, ForgetActivity::class.java))

        }
        binding.userAgreementView.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra(
                "url",
                "http://www.app-host.example/user-agreement.html"
            )
            startActivity(intent)
        }

        binding.privacyAgreementView.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra(
                "url",
                "http://www.app-host.example/privacy-agreement.html"
            )
            startActivity(intent)
        }
        binding.registerView.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

    }

    /**
     * Checks run in order: agreement, then username, then password. The first failure shows a
     * toast and returns false. Both fields need at least 6 characters after trimming, so "  abc12
     * " (5 characters) is rejected.
     */
    private fun check(): Boolean {
        if (!binding.checkbox.isChecked) {
            Toast.makeText(this, "请勾选已阅读并同意RoleAi用户协议,隐私政策", Toast.LENGTH_SHORT).show()
            return false
        }

        if (binding.usernameEt.text.toString().trim().length < 6) {
            Toast.makeText(this, "请输入正确的用户名", Toast.LENGTH_SHORT).show()
            return false
        }

        if (binding.passwordEt.text.toString().trim().length < 6) {
            Toast.makeText(this, "请输入正确的密码", Toast.LENGTH_SHORT).show()
            return false
        }


        return true
    }

    /**
     * Runs after onCreate and on every return to this screen, so anything the user typed is
     * replaced with the stored username and password.
     */
    override fun onResume() {
        super.onResume()
        val userName = SPUtils.getInstance().getString(SPUtils.USER_NAME)
        binding.usernameEt.setText(userName)
        val password = SPUtils.getInstance().getString(SPUtils.PASSWORD)
        binding.passwordEt.setText(password)
    }
}
