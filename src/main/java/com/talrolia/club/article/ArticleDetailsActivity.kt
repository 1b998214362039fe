/*
 * Shows one article with its images, comments and gifts, and lets the user star, collect, comment
 * on, reward, edit, hide or delete it. The article id comes from the launching intent, and
 * ArticleDetailsViewModel loads the data, which the activity receives through LiveData observers.
 * Comments are only requested after details arrive, and the pager buttons move the view model's
 * shared pageNum before reloading. The result of each action comes back as a message string on
 * mesLiveData, and the activity switches its local flags and icons by matching that exact text.
 * The article body is turned into HTML whose links are rewritten to open WebActivity.
 */
package com.talrolia.club.article

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.article.adapter.ArticleCommentAdapter
import com.talrolia.club.article.adapter.ArticleGiftAdapter
import com.talrolia.club.article.adapter.DetailsImageAdapter
import com.talrolia.club.article.viewmodel.ArticleDetailsViewModel
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.common.WebActivity
import com.talrolia.club.databinding.ActivityArticleDetailsBinding
import com.talrolia.club.dialog.CommentDialog
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.GiftConfirmDialog
import com.talrolia.club.dialog.GiftDialog
import com.talrolia.club.dialog.PublicDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity
import com.talrolia.club.utils.StringUtils
import com.talrolia.club.utils.TimeUtils

class ArticleDetailsActivity : BaseActivity<ActivityArticleDetailsBinding>() {
    companion object {
        /**
         * Intent extra key for the article id; a missing extra leaves articleId at -1.
         */
        const val ID = "ID"
    }

    /**
     * Local copies of the server's star and collect state; each click reads them to choose the add
     * call or the cancel call.
     */
    private var collected=false
    private var starred=false
    /**
     * Stays -1 when the intent has no id; showRewardDialog then does nothing, but getData and
     * getArticleGift are still called with -1.
     */
    var articleId=-1
    /**
     * Stays -1 until details arrive, so tapping the avatar does nothing before then.
     */
    private var articleUserId=-1
    private var details:ArticleDetails?=null
    private val viewModel: ArticleDetailsViewModel by viewModels()
    /**
     * The adapter holds this same list, so it is changed in place with clear, addAll and removeAt
     * and is never replaced.
     */
    private val commentList = ArrayList<CommentBean>()
    private val commentAdapter = ArticleCommentAdapter(commentList)
    /**
     * Position of the comment whose delete request is pending, set in showReplyDialog and read
     * when the success message arrives. A second delete sent before the reply overwrites it.
     */
    private var deleteCommentPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        articleId = intent.getIntExtra(ID,-1)

        binding.commentRv.adapter = commentAdapter

        // Each details emission reloads comments for the current pageNum, so comments are never
        // requested before the article itself.
        viewModel.details.observe(this){
            setData(it)
            viewModel.getComment(articleId)
        }
        viewModel.mesLiveData.observe(this){
            Toast.makeText(this,it,Toast.LENGTH_SHORT).show()
            // Branches match the view model's exact message text, so a wording change there skips
            // the matching UI update here; other messages only show the toast.
            when (it) {
                "删除成功" -> {
                    finish()
                }

                "删除评论成功" -> {
                    // Removes the row at the remembered position, then rebinds the first pageSize
                    // rows so they show their new positions.
                    commentAdapter.notifyItemRemoved(deleteCommentPos)
                    commentList.removeAt(deleteCommentPos)
                    commentAdapter.notifyItemRangeChanged(0, viewModel.pageSize)
                }
                "收藏成功" -> {
                    collected=true
                    binding.collectView.setImageResource(R.mipmap.ic_collect_true)
                }
                "点赞成功" -> {
                    starred=true
                    binding.starView.setImageResource(R.mipmap.ic_star_true)
                }
                "取消收藏" -> {
                    collected=false
                    binding.collectView.setImageResource(R.mipmap.ic_collect_false)
                }
                "取消点赞" -> {
                    starred=false
                    binding.starView.setImageResource(R.mipmap.ic_star_false)
                }

            }

        }
        // The pager label is refreshed before the rows, and each page fully replaces the previous
        // list contents.
        viewModel.comments.observe(this){
            setPagingView()
            commentList.clear()
            commentList.addAll(it)
            commentAdapter.notifyDataSetChanged()
        }
        viewModel.giftInfoListLive.observe(this){
            // 初始化打赏
            initGiftView(it)
        }
        // Requests start only after every observer is registered, so no result arrives with
        // nothing listening.
        viewModel.getData(articleId)
        viewModel.getArticleGift(articleId)
        initView()
    }




    private fun initView() {
        binding.upperView.setOnClickListener{
            // pageNum never goes below 1; Next only steps while it is below commentPageTotal, so
            // it stops at the last page.
            if(viewModel.pageNum>1) {
                viewModel.pageNum--
                viewModel.getComment(articleId)
            }
        }
        binding.nextView.setOnClickListener{
            if(viewModel.pageNum<viewModel.commentPageTotal){
                viewModel.pageNum++
                viewModel.getComment(articleId)
            }
        }
        binding.headView.setOnClickListener{
            if(articleUserId!=-1){
                val intent =Intent(this,UserInfoActivity::class.java)
                intent.putExtra("USER_ID",articleUserId)
                startActivity(intent)
            }
        }
        binding.backView.setOnClickListener{
            finish()
        }
        // The position is used as an index into commentList by showReplyDialog.
        commentAdapter.setCommentClick(fun(position: Int) {
            showReplyDialog(position)
        })
        //查看所有的打赏列表
        binding.moreView.setOnClickListener{
            val intent =Intent(this,ArticleRewardActivity::class.java)
            intent.putExtra("articleId",articleId)
            startActivity(intent)
        }
        //打赏
        binding.rewardView.setOnClickListener{
            showRewardDialog()
        }
    }

    /**
     * Runs on each details emission and reinstalls the click handlers so they use the latest data;
     * it also records a view-history entry each time.
     */
    private fun setData(it:ArticleDetails) {
        details=it
        articleUserId=it.userId
        binding.titleView.text=it.articleTitle
        binding.timeView.text = TimeUtils.getTimeAgo(it.articleDate)
        binding.viewsView.text=StringUtils.formatNumber(it.articleViews)
        binding.starTotalView.text=it.starTotal.toString()
        binding.userNameView.text=it.userNackname
        binding.sortView.text=it.parentSortName
        binding.sortView2.text=it.sortName
        setModeratorsView(it.moderatorsInfo)
        setRoleView(it)
        setContent(it.articleContent)
        commentAdapter.articleUserId = articleUserId
        // Only gender 1 gets the male icon, and any other value, including 0, gets the female
        // icon.
        if(it.gender==1){
            binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
        }else{
            binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
        }
        // The avatar address is RetrofitUtils.url with the relative photo path appended directly.
        Glide.with(this).load(RetrofitUtils.url+it.userProfilePhoto).into(binding.headView)
        // Only switches the flag on; when isStar is false, the flag and icon keep their current
        // state.
        if (it.isStar){
            starred=true
            binding.starView.setImageResource(R.mipmap.ic_star_true)

        }
        if (it.isCollect){
            collected=true
            binding.collectView.setImageResource(R.mipmap.ic_collect_true)
        }
        // Images arrive as one comma-separated string; " a.jpg,b.jpg " trims to "a.jpg,b.jpg" and
        // splits into two entries, while a blank string gives an empty grid. Entries are not
        // trimmed one by one.
        val list = ArrayList<String>()
        val images=it.images
        if(images.trim()!=""){
            list.addAll(images.trim().split(","))
        }
        val adapter=DetailsImageAdapter(list,this)
        val manager=GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false)
        binding.rvImages.adapter=adapter
        binding.rvImages.layoutManager=manager
        binding.commentView.setOnClickListener{
            val dialog =CommentDialog()
            dialog.show(supportFragmentManager,"TAG")
            dialog.setSendClick{
                // Empty text is ignored and the dialog stays open; a null parent id marks a
                // top-level comment.
                if(it=="") return@setSendClick
                viewModel.sendComment(articleId,it,null)
                dialog.dismiss()
            }
        }
        binding.starView.setOnClickListener{
            if(starred){
                viewModel.cancelArticleStar(articleId)
            }else{
                viewModel.addStar(articleId)
            }
        }
        binding.collectView.setOnClickListener{
            if(collected){
                viewModel.cancelCollect(articleId)
            }else{
                viewModel.addCollect(articleId)
            }
        }
        // Tapping the body opens the menu only for the author, while tapping the user row also
        // opens it for roleId 1.
        binding.contentView.setOnClickListener{
            if(articleUserId==MyApplication.userId) {
                showEditDeleteDialog()
            }
        }
        binding.userRl.setOnClickListener{
            if(articleUserId==MyApplication.userId||MyApplication.user?.roleId==1) {
                showEditDeleteDialog()
            }
        }
        viewModel.saveViewsHistory(it.articleId, it.articleTitle, it.parentSortName)
    }

    /**
     * An empty list leaves the gift section hidden, and the total shown is the number of list
     * entries.
     */
    private fun initGiftView(dataList: List<ArticleGiftInfo>) {
        if (dataList.isEmpty()){
            return
        }
        binding.giftRl.visibility= View.VISIBLE
        val adapter=ArticleGiftAdapter( dataList )
        binding.giftRv.adapter=adapter
        binding.giftRv.layoutManager=LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding.giftTotalView.text="共有${dataList.size}次打赏"


    }

    /**
     * roleColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or the call
     * throws IllegalArgumentException.
     */
    private fun setRoleView(it: ArticleDetails) {
        if(it.roleName=="普通用户"){
            return
        }
        binding.roleNameView.visibility= View.VISIBLE
        val drawable= GradientDrawable()
        drawable.shape=GradientDrawable.RECTANGLE
        drawable.cornerRadius = 5.0f
        drawable.setColor(Color.parseColor(it.roleColor))
        binding.roleNameView.background=drawable
        binding.roleNameView.text=it.roleName
    }

    /**
     * With no moderator info, the badge keeps its layout visibility.
     */
    private fun setModeratorsView(info: ModeratorsInfoBean?) {
        if(info==null){
            return
        }
        binding.moderatorsView.visibility= View.VISIBLE
        val drawable= GradientDrawable()
        drawable.shape=GradientDrawable.RECTANGLE
        drawable.cornerRadius = 5.0f
        drawable.setColor(Color.parseColor(info.moderatorsColor))
        binding.moderatorsView.background=drawable
        binding.moderatorsView.text=info.moderatorsName
    }

    private fun setContent(contentString:String) {
        val urlRegex = "((https|http)://[a-zA-Z0-9&_.=?/#%-]*)".toRegex()
        val s = urlRegex.replace(contentString,"<a href=\"$1\"  color=\"#FF9800\"'>$1</a>")
        binding.contentView.text=getClickableHtml(s.replace("\n","<br/>"))
        binding.contentView.movementMethod= LinkMovementMethod.getInstance()

    }
    private fun showRewardDialog() {
        if (articleId==-1){
            return
        }
        val dialog = GiftDialog()
        dialog.show(supportFragmentManager,"reward")
        dialog.setOnItemClickListener{
            dialog.dismiss()
            val dialogConfirm =GiftConfirmDialog(it)
            dialogConfirm.show(supportFragmentManager,"GiftConfirmDialog")
            dialogConfirm.setOnClickConfirmListener {
                dialogConfirm.dismiss()
                viewModel.rewardArticle(articleId,it.giftId)
            }
        }
    }

    /**
     * Copies the parsed Spanned into a builder so its spans can be changed, then swaps every
     * URLSpan for an in-app handler.
     */
    private fun getClickableHtml(html:String): CharSequence {
        val spannedHtml: Spanned = Html.fromHtml(html,Html.FROM_HTML_MODE_COMPACT)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        val urlSpans: Array<URLSpan> = clickableHtmlBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
        for (span in urlSpans) {
            setLinkClickable(clickableHtmlBuilder, span)
        }
        return clickableHtmlBuilder
    }

    /**
     * The new span reuses the old range and flags so it covers the same text. Removing the URLSpan
     * leaves only the WebActivity handler on that text.
     */
    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Sets one fixed link color with no underline for every link.
                ds.color = Color.parseColor("#4EA1DB")
                ds.isUnderlineText =false
            }
            override fun onClick(textView: View) {
                Log.i("TAG", "onClick:" + urlSpan.getURL() + " ")
                val intent =Intent(this@ArticleDetailsActivity,WebActivity::class.java)
                intent.putExtra("url",urlSpan.getURL())
                startActivity(intent)
            }
        }
        clickableHtmlBuilder.removeSpan(urlSpan)
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags)
    }



    /**
     * Shows the current page over the total, for example "2/5".
     */
    private fun setPagingView() {
        binding.pagingView.text="${viewModel.pageNum}/${viewModel.commentPageTotal}"
    }


    /**
     * Edit and delete are always offered once this opens, and hide is added only for roleId 1.
     */
    private fun showEditDeleteDialog(){
        val dialog =PublicDialog(this)
        dialog.show()
        dialog.binding.editView.visibility= View.VISIBLE
        dialog.binding.deleteView.visibility= View.VISIBLE
        if(MyApplication.user?.roleId==1){
            dialog.binding.hideView.visibility=View.VISIBLE
            dialog.binding.hideView.setOnClickListener{
                // Reads details at click time; before details load it is null and the tap does
                // nothing.
                val details = this.details
                if (details!=null){
                   dialog.dismiss()
                    showConfirmDialog("确认隐藏"){
                        viewModel.hideArticle(details.articleId)
                    }
                }
            }
        }

        dialog.binding.cancelView.setOnClickListener{
            dialog.dismiss()
        }
        dialog.binding.editView.setOnClickListener{
            dialog.dismiss()
            val details = this.details
            if (details!=null){
                val intent =Intent(this,UpdateArticleActivity::class.java)

                // Passes the whole details object to UpdateArticleActivity as JSON under "DATA".
                val json = Gson().toJson(details)
                intent.putExtra("DATA",json)
                startActivity(intent)
            }
        }
        dialog.binding.deleteView.setOnClickListener{
            val details = this.details
            if (details!=null){
                dialog.dismiss()
                showConfirmDialog("确认删除？"){
                    viewModel.deleteArticle(details.articleId)
                }
            }
        }
    }

    /**
     * Delete is offered to the article's author and to the comment's author; reply is offered to
     * everyone.
     */
    private fun showReplyDialog(position:Int){
        val bean = commentList[position]

        val dialog =PublicDialog(this)
        dialog.show()
        dialog.binding.replyView.visibility= View.VISIBLE
        if(articleUserId==MyApplication.userId||MyApplication.userId==bean.userId){
            dialog.binding.deleteView.visibility= View.VISIBLE
            dialog.binding.deleteView.text="删除"
            dialog.binding.deleteView.setOnClickListener{
                deleteCommentPos=position
                viewModel.deleteComment(bean.commentId)
                dialog.dismiss()
            }
        }
        dialog.binding.replyView.setOnClickListener{
            dialog.dismiss()
            val commentDialog =CommentDialog()
            commentDialog.show(supportFragmentManager,"TAG")
            commentDialog.setSendClick{
                if(it=="") return@setSendClick
                // The replied comment's id is sent as the parent, unlike the top-level null.
                viewModel.sendComment(articleId,it,bean.commentId)
                commentDialog.dismiss()
            }
        }
        dialog.binding.cancelView.setOnClickListener{
            dialog.dismiss()
        }
    }

    /**
     * Only the confirm button is wired here; the action runs first, then the dialog is dismissed.
     */
    private fun showConfirmDialog(content:String, confirmFun:()->Unit) {
        val dialog = ConfirmDialog(this)
        dialog.setContent(content)
        dialog.show()
        dialog.binding.confirmView.setOnClickListener {
            confirmFun()
            dialog.dismiss()
        }
    }
}
