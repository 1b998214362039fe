/*
 * Drives a sign-up screen: it checks the form locally, hands the fields to RegisterViewModel and
 * reacts to the two LiveData messages the view model posts back. Tapping the code button validates
 * the email, disables the button and asks for a code. The emailMes reply then either starts a
 * background countdown or re-enables the button. Tapping register shows the loading dialog, which
 * the mes observer dismisses on any outcome, closing the screen only on the exact success string.
 * The countdown field is shared between the UI thread and the countdown thread, and onDestroy
 * zeroes it to end the loop.
 */
package com.talrolia.club.login

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.Toast
import androidx.activity.viewModels
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ActivityRegisterBinding
import com.talrolia.club.dialog.LoadingDialog
import java.util.regex.Matcher
import java.util.regex.Pattern

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    private val viewModel: RegisterViewModel by viewModels()
    /**
     * Seconds left before another code can be requested; it is written by the countdown thread and
     * by onDestroy on the UI thread, so it is volatile.
     */
    @Volatile var countdown = 60
    /**
     * Created in onCreate before initView, since the register listener and the mes observer both
     * use it.
     */
    lateinit var dialog: LoadingDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog = LoadingDialog(this@RegisterActivity)
        initView()
        viewModel.mes.observe(this) {
            dialog.dismiss()
            // Compared with the exact text RegisterViewModel posts on code 200; any other message
            // keeps the screen open so the user can try again.
            if (it == "注册成功") {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.emailMes.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            // emailMes carries the server's own msg, so the countdown starts only when that text
            // equals this string; any other text, including the local failure text, restores the
            // button that the code click disabled.
            if (it == "发送成功") {
                startThread()
            } else {
                binding.codeView.text = "重新获取"
                binding.codeView.isEnabled = true
            }
        }
    }

    private fun initView() {
        binding.userAgreementView.setOnClickListener {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", "http://www.app-site.example/user-agreement.html")
            )
        }
        binding.privacyAgreementView.setOnClickListener {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", "http://www.app-site.example/privacy-agreement.html")
            )
        }
        binding.registerBtn.setOnClickListener {
            if (check()) {
                showDialog()
                val userName: String = binding.usernameEt.text.toString().trim()
                val password: String = binding.passwordEt.text.toString().trim()
                val userEmail: String = binding.emailEt.text.toString().trim()
                val code: String = binding.codeEt.text.toString().trim()
                val invitationCode = binding.invitationCodeEt.text.toString().trim()
                viewModel.register(userName, password, userEmail, code, invitationCode)
            }
        }
        binding.codeView.setOnClickListener {
            val email = binding.emailEt.text.toString().trim()
            if (checkEmail(email)) {
                viewModel.getEmailCode(email)
                // Stays disabled until emailMes answers, so repeated taps can't send more requests
                // while one is pending.
                binding.codeView.isEnabled = false
                binding.codeView.text = "发送中"
            }
        }
        binding.loginView.setOnClickListener {
            finish()
        }
        // Caps the username at 10 characters; with the 6-character minimum in check, a valid name
        // is 6 to 10 characters long.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(10)
        binding.usernameEt.filters = filters
    }

    private fun showDialog() {
        dialog.show()
        dialog.binding.titleView.text = "处理中"
    }

    /**
     * Stops at the first failed check, so only one toast shows: agreement box, username length,
     * email, password length, then a match with the confirm field, all compared after trimming.
     */
    private fun check(): Boolean {
        if (!binding.checkbox.isChecked) {
            Toast.makeText(this, "请勾选已阅读并同意RoleAi用户协议,隐私政策", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.usernameEt.text.toString().trim().length < 6) {
            Toast.makeText(this, "用户名不能少与6位", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!checkEmail(binding.emailEt.text.toString().trim())) {
            return false
        }
        if (binding.passwordEt.text.toString()
                .trim().length < 6
        ) {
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
        // Strings shorter than 4 characters are rejected before the regex runs, with the same
        // toast.
        if (email.length < 4) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show()
            return false
        }
        val p: Pattern = Pattern.compile("\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}")
        val m: Matcher = p.matcher(email)
        if (!m.matches()) {
            Toast.makeText(this, "请输入正确的邮箱", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting 0 makes the countdown loop's condition fail on its next check, ending the thread
        // after its current sleep.
        synchronized(this) { countdown = 0 }
    }

    // Counts the code button down once a second, then lets the user request a new code.
    private fun startThread() {
        Thread {
            // Starting from 60 the button shows 59 down to 1, one step per second, and the loop
            // ends when countdown reaches 1.
            while (countdown > 1) {
                Thread.sleep(1000)
                synchronized(this) { countdown-- }
                runOnUiThread { binding.codeView.text = countdown.toString() }
            }
            // Reset so the next successful send counts down from 60 again.
            countdown = 60
            runOnUiThread {
                binding.codeView.text = "重新获取"
                binding.codeView.isEnabled = true
            }
        }.start()
    }
}
