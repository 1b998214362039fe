/*
 * Renders an article's comments as two row kinds: top-level comments and replies that also quote
 * the comment they answer. getItemViewType picks the kind from whether parentComments is null, and
 * onCreateViewHolder and onBindViewHolder follow that choice. Both holders fill the same header:
 * text, name, gender icon, avatar loaded with Glide from RetrofitUtils.url plus the stored path,
 * relative time, role and moderator badges, and an author marker when the commenter's userId
 * equals articleUserId. Tapping a row passes its position to the listener from setCommentClick,
 * and tapping the avatar opens UserInfoActivity for that user.
 */
package com.talrolia.club.article.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talrolia.club.R
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.databinding.ItemArticleCommentBinding
import com.talrolia.club.databinding.ItemArticleReplyCommentBinding
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.user.UserInfoActivity
import com.talrolia.club.utils.TimeUtils

class ArticleCommentAdapter(val dataList: List<CommentBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for comments with no parent.
     */
    private val typeComment = 1

    /**
     * View type for replies, whose parentComments is set.
     */
    private val typeReply = 2


    /**
     * Row-tap callback; null until setCommentClick is called, and row taps do nothing until then.
     */
    private var listener: ((Int) -> Unit)? = null


    /**
     * Id of the article's author, checked on every bind to show landlordView; set it before rows
     * are bound or the marker stays stale until rebind.
     */
    var articleUserId = -1


    fun setCommentClick(listener: (Int) -> Unit) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeComment) {
            val binding: ItemArticleCommentBinding =
                ItemArticleCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ViewHolder(binding)
        } else {
            val binding: ItemArticleReplyCommentBinding =
                ItemArticleReplyCommentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ReplyViewHolder(binding)
        }
    }

    /**
     * Each holder class has its own setData, so the type checks dispatch to the matching layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.setData(dataList[position], position)
        }
        if (holder is ReplyViewHolder) {
            holder.setData(dataList[position], position)
        }
    }

    /**
     * Example: a comment whose parentComments is null returns 1 and gets the plain comment layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].parentComments == null) {
            typeComment
        } else {
            typeReply
        }
    }

    override fun getItemCount(): Int = dataList.size

    inner class ReplyViewHolder(private val binding: ItemArticleReplyCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun setData(data: CommentBean, position: Int) {
            val context = binding.root.context
            binding.contentView.text = data.commentContent
            binding.nameView.text = data.userNackName
            // Marks replies written by the article's author.
            binding.landlordView.visibility =
                if (articleUserId == data.userId) View.VISIBLE else View.GONE
            setRoleNameView(data)
            setModeratorsView(data.moderatorsInfo)

            if (data.gender == 1) {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
            } else {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
            }
            // Avatar paths are relative, so the server base URL is prefixed.
            Glide.with(context)
                .load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)

            binding.timeView.text = TimeUtils.getTimeAgo(data.commentDate)
            val parentComments = data.parentComments
            // The local copy lets the null check smart-cast; the quote fields are left as they
            // were when it is null.
            if (parentComments != null) {
                binding.replyNameView.text = parentComments.userNackName
                binding.replyContentView.text = parentComments.commentContent
            }

            // The position is captured at bind time and passed to the listener unchanged.
            binding.cl.setOnClickListener {
                listener?.invoke(position)
            }

            // Opens the commenter's profile, passing the id under the "USER_ID" extra.
            binding.headView.setOnClickListener {

                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }


        /**
         * The single role name compared here hides the badge; any other role gets a rounded badge
         * tinted with roleColor, and Color.parseColor throws IllegalArgumentException on a
         * malformed color string.
         */
        private fun setRoleNameView(data: CommentBean) {
            if (data.roleName == "普通用户") {
                binding.roleNameView.visibility = View.GONE
                return
            }
            binding.roleNameView.visibility = View.VISIBLE
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 5f
            gradientDrawable.setColor(Color.parseColor(data.roleColor))
            binding.roleNameView.background = gradientDrawable
            binding.roleNameView.text = data.roleName
        }

        /**
         * A null info hides the badge; otherwise the badge is tinted with moderatorsColor and
         * shows moderatorsName.
         */
        private fun setModeratorsView(info: ModeratorsInfoBean?) {
            if (info == null) {
                binding.moderatorsView.visibility = View.GONE
                return
            }
            binding.moderatorsView.visibility = View.VISIBLE

            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 5f
            gradientDrawable.setColor(Color.parseColor(info.moderatorsColor))
            binding.moderatorsView.background = gradientDrawable

            binding.moderatorsView.text = info.moderatorsName
        }

    }


    /**
     * Holder for top-level comments; same header as replies but with no quoted parent.
     */
    inner class ViewHolder(private val binding: ItemArticleCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun setData(data: CommentBean, position: Int) {
            val context = binding.root.context
            binding.contentView.text = data.commentContent
            binding.nameView.text = data.userNackName
            setModeratorsView(data.moderatorsInfo)
            setRoleNameView(data)
            if (data.gender == 1) {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_male)
            } else {
                binding.genderView.setImageResource(R.mipmap.ic_trend_gender_female)
            }

            // Shown only when the commenter also wrote the article.
            binding.landlordView.visibility =
                if (articleUserId == data.userId) View.VISIBLE else View.GONE

            Glide.with(context)
                .load(RetrofitUtils.url + data.userProfilePhoto)
                .into(binding.headView)

            binding.timeView.text = TimeUtils.getTimeAgo(data.commentDate)
            // Reports the bound position to the row listener, if one is set.
            binding.cl.setOnClickListener {
                listener?.invoke(position)
            }
            binding.headView.setOnClickListener {

                val intent = Intent(context, UserInfoActivity::class.java)
                intent.putExtra("USER_ID", data.userId)
                context.startActivity(intent)
            }
        }


        /**
         * Hides the badge for the compared role name and otherwise builds a rounded drawable in
         * roleColor.
         */
        private fun setRoleNameView(data: CommentBean) {
            if (data.roleName == "普通用户") {
                binding.roleNameView.visibility = View.GONE
                return
            }
            binding.roleNameView.visibility = View.VISIBLE
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 5f
            gradientDrawable.setColor(Color.parseColor(data.roleColor))
            binding.roleNameView.background = gradientDrawable
            binding.roleNameView.text = data.roleName
        }

        /**
         * Null moderator info hides the badge, so recycled rows do not keep a previous badge.
         */
        private fun setModeratorsView(info: ModeratorsInfoBean?) {
            if (info == null) {
                binding.moderatorsView.visibility = View.GONE
                return
            }
            binding.moderatorsView.visibility = View.VISIBLE

            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.cornerRadius = 5f
            gradientDrawable.setColor(Color.parseColor(info.moderatorsColor))
            binding.moderatorsView.background = gradientDrawable

            binding.moderatorsView.text = info.moderatorsName
        }

    }
}
