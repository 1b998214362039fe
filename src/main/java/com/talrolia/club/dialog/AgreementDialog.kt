/*
 * Shows a full-width agreement dialog whose body is HTML text with two links. In onViewCreated the
 * HTML is parsed by getClickableHtml, which hands each URLSpan to setLinkClickable to be swapped
 * for a styled ClickableSpan; tapping one opens WebActivity with that link's address in the "url"
 * extra. The agree and disagree buttons call the callbacks set through setAgreeWithClick and
 * setDisagreeClick, and the dialog never dismisses itself.
 */
package com.talrolia.club.dialog

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.DialogAgreementBinding

class AgreementDialog : DialogFragment() {
    lateinit var binding: DialogAgreementBinding
    /**
     * Both callbacks live only in these fields, so they are null until set, and the ?.invoke in
     * the click handlers makes an unset button do nothing.
     */
    private var agreeWithListener: (() -> Unit)? =null
    private var disagreeListener: (() -> Unit)? =null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化视图绑定
        binding = DialogAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Widening through the window attributes only takes effect once the dialog's window
        // exists, which is why it happens here and not in onCreateView.
        dialog?.window?.let {
            it.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        binding.contentView.text = getClickableHtml("    <div>尊敬得用户，您好！</div>\n" +
                " <div>为了与我们友好的AI角色聊天，要有一定的辨别真假能力。所有回复均由AI生成，请务必仔细辨别真假信息。</div>\n" +
                "    <div>我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，\n" +
                "        在使用RoleAi前,请您认真查阅<a href=\"http://www.app-portal.example/privacy-agreement.html\">《隐私政策》</a>和\n" +
                "        <a href=\"http://www.app-portal.example/user-agreement.html\">《用户协议》</a>，您同意并接受全部条款后再使用我们的服务。</div>\n")
        // Without LinkMovementMethod the TextView would not pass taps to ClickableSpan.onClick,
        // and the links would not respond.
        binding.contentView.movementMethod = LinkMovementMethod.getInstance();
        binding.agreeWithView.setOnClickListener {
            agreeWithListener?.invoke()
        }
        binding.disagreeView.setOnClickListener {
            disagreeListener?.invoke()
        }
    }


    /**
     * 获取可点击的Html
     */
    private fun getClickableHtml(html: String): CharSequence {
        // FROM_HTML_MODE_COMPACT separates block elements such as each div with a single newline,
        // not a blank line.
        val spannedHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        // The text is copied into a SpannableStringBuilder so that spans can be removed and added
        // in setLinkClickable.
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        // Collects every anchor over the whole text, so the two links here give two URLSpans.
        val urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
        for (span in urls) {
            setLinkClickable(clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    /**
     * 给Html中的Url添加点击事件
     *
     * @param clickableHtmlBuilder SpannableStringBuilder
     * @param urlSpan              URLSpan
     */
    private fun setLinkClickable(
        clickableHtmlBuilder: SpannableStringBuilder,
        urlSpan: URLSpan
    ) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        // The original flags are reused so the new span covers the same range with the same edge
        // behaviour.
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#4EA1DB")
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                Log.i("TAG", "onClick: ")
                val intent= Intent(requireActivity(),WebActivity::class.java)
                intent.putExtra("url",urlSpan.url)
                startActivity(intent)
            }
        }
        // The URLSpan is removed first so a tap reaches only the new span and not the URLSpan's
        // own handler.
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }


    fun setAgreeWithClick(listener: () -> Unit){
        agreeWithListener=listener
    }
    fun setDisagreeClick(listener: () -> Unit){
        disagreeListener=listener
    }
}
