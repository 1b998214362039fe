/*
 * Binds a list of chat records into a RecyclerView. Messages whose sender id equals the signed-in
 * user id use the right-hand layout, and all others use the left-hand one. Left rows show one of
 * three things: markdown text with tappable button tags, a voice clip with a play toggle, or a
 * gift icon. Left rows also carry a time label. Right rows show plain text or gifts, with a resend
 * control for failed sends. Every bubble leads to a two-step delete dialog that removes the record
 * from the list and from the local database. The hosting screen supplies the reply, play and
 * resend callbacks, which stay null until set.
 */
package com.talrolia.club.chat

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.talrolia.club.MyApplication
import com.talrolia.club.R
import com.talrolia.club.databinding.ItemChatLeftBinding
import com.talrolia.club.databinding.ItemChatRightBinding
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.PublicDialog
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.user.UserInfoActivity
import com.talrolia.club.utils.TimeUtils
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The adapter reads and changes the caller's list directly, and deletions remove from it in place.
 */
class ChatAdapter(private val dataList: ArrayList<ChatItemData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * These are the view type codes returned by getItemViewType and checked in onCreateViewHolder.
     * Any value other than left inflates the right layout.
     */
    private  val left = 1
    private  val right = 2
    /**
     * Called with the text of a tapped button tag from a left text message.
     */
    private var replyListener:((String)->Unit)?=null
    /**
     * Called after a voice row's playStatus has been flipped, so the listener sees the new state.
     */
    private var playListener:((ChatItemData)->Unit)?=null
    /**
     * Resend callback that receives content, type, giftId and giftIcon. A true result tells the
     * adapter to drop the failed record.
     */
    private var repeatListener:((String,Int,Int?,String?)->Boolean)?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType== left){
            val inflate: ItemChatLeftBinding =
                ItemChatLeftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LeftViewHolder(inflate)
        }else{
            val inflate: ItemChatRightBinding =
                ItemChatRightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RightViewHolder(inflate)
        }
    }

    /**
     * Only left rows get the position, because their time label compares against a neighbouring
     * row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeftViewHolder){
            holder.setData(dataList[position],position)
        }else if (holder is RightViewHolder){
            holder.setData(dataList[position])
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * For example, with MyApplication.userId 7, a record with fromId 7 is drawn on the right and
     * one with fromId 3 on the left.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataList[position].fromId== MyApplication.userId){
            right
        }else {
            left
        }
    }

    inner class LeftViewHolder(private val binding: ItemChatLeftBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun setData(data: ChatItemData, position: Int) {
            val context = binding.imageview.context
            binding.nameView.setText(data.user.userNickname)
            Glide.with(context).load(RetrofitUtils.url+data.user.userProfilePhoto).into(binding.imageview)
            // Each branch hides the other two content views, so a recycled row never keeps a stale
            // bubble from its previous item.
            when (data.type) {
                1 -> setContent(context, data)
                2 -> setVoice(context, data)
                4 -> setGift(context, data)
                else -> setContent(context, data)
            }
            setTimeView(data, position)
            // Tapping the avatar opens the sender's profile, passing fromId as USER_ID.
            binding.imageview.setOnClickListener {
                context.startActivity(Intent(context,UserInfoActivity::class.java).apply {
                    putExtra("USER_ID",data.fromId)
                })
            }
        }

        private fun setTimeView(
            data: ChatItemData,
            position: Int
        ) {
            // The first and last rows have no neighbour check and compare chatTime with the
            // current clock instead. On any row, the label is only shown on API level O or higher;
            // otherwise it is cleared and hidden.
            if (position == 0 || position >= dataList.size - 1) {
                //第一条或者最后一条  直接展示时间
                if (System.currentTimeMillis() - data.chatTime > 300L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.chatTimeView.setText(TimeUtils.formatTimestamp(data.chatTime))
                    binding.chatTimeView.visibility = View.VISIBLE
                } else {
                    binding.chatTimeView.setText("")
                    binding.chatTimeView.visibility = View.GONE
                }
            } else {
                val lastData = dataList[position + 1]//position+1的消息已经是被回复消息了
                // The gap to the row at position + 1 is measured in seconds. If that row's
                // chatTime is 400,000 ms later, 400 > 300 and the label shows. A gap of 200,000 ms
                // gives 200 and hides it, and a negative gap also hides it.
                if ((lastData.chatTime - data.chatTime) / 1000 > 300L && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //时间间隔大于5分钟  显示时间
                    binding.chatTimeView.setText(TimeUtils.formatTimestamp(data.chatTime))
                    binding.chatTimeView.visibility = View.VISIBLE
                } else {
                    binding.chatTimeView.setText("")
                    binding.chatTimeView.visibility = View.GONE
                }
            }
        }

        private fun setVoice(
            context: Context,
            data: ChatItemData
        ) {
            binding.giftView.visibility = View.GONE
            binding.contentView.visibility = View.GONE
            binding.voiceLl.visibility = View.VISIBLE
            // The icon reflects playStatus, which the click handler below flips.
            // notifyDataSetChanged then rebinds every row, so both the old and the new clip redraw
            // through this branch.
            if (data.playStatus){
                binding.playView.setImageResource(R.mipmap.ic_play_voice_2)
            }else{
                binding.playView.setImageResource(R.mipmap.ic_play_voice)
            }
            binding.voiceLl.setOnLongClickListener {
                showDeleteDialog(context,data)
                true
            }
            binding.voiceLl.setOnClickListener {
                // playData is shared by all rows, so only one clip is marked playing: the
                // previously selected item is reset before this one toggles. Tapping the same clip
                // again just flips it back off.
                if (data!=playData){
                    playData?.playStatus = false
                }
                data.playStatus = !data.playStatus
                playData = data
                playListener?.invoke(data)
                notifyDataSetChanged()
            }
        }

        private fun setContent(
            context: Context,
            data: ChatItemData
        ) {
            binding.giftView.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
            binding.voiceLl.visibility = View.GONE
            // A new Markwon instance is built on every bind. Glide loads any images referenced in
            // the markdown, HtmlPlugin handles inline HTML, and soft line breaks become new lines.
            val markwon = Markwon.builder(context)
                .usePlugin(GlideImagesPlugin.create(context))
                .usePlugin(GlideImagesPlugin.create(Glide.with(context)))
                .usePlugin(GlideImagesPlugin.create(object : GlideImagesPlugin.GlideStore {

                    override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> {
                        return Glide.with(context)
                            .load(drawable.destination)
                    }

                    override fun cancel(target: Target<*>) {
                        Glide.with(context).clear(target)
                    }
                }))
                .usePlugin(HtmlPlugin.create())
                .usePlugin(SoftBreakAddsNewLinePlugin.create())
                .build()
            // <button> 标签的内容作为标签列表展示，其余内容按 markdown 渲染
            val regex = Regex("<button>(.*?)</button>")
            // The pattern is non-greedy and its dot does not match line breaks, so each pair on
            // one line becomes one tag. Example: the content
            // Hi<button>Yes</button><button>No</button> yields the tags Yes and No and renders
            // just Hi.
            val matchResults = regex.findAll(data.content)
            val tagList = matchResults.map { it.groupValues[1] }.toList()
            val input = regex.replace(data.content, "")
            markwon.setMarkdown(binding.contentView, input)
            binding.fl.setDataList(tagList)
            binding.fl.setItemClickListener {
                replyListener?.invoke(it)
            }
            // A plain tap, not a long press, opens the delete dialog for text bubbles.
            binding.contentView.setOnClickListener {
                showDeleteDialog(context,data)
            }
        }

        private fun setGift(
            context: Context,
            data: ChatItemData
        ) {
            binding.giftView.visibility = View.VISIBLE
            binding.contentView.visibility = View.GONE
            binding.voiceLl.visibility = View.GONE
            // Gift icons, like avatars, are relative paths appended to RetrofitUtils.url.
            Glide.with(context).load(RetrofitUtils.url+data.giftIcon)
                .into(binding.giftView)
            binding.giftView.setOnClickListener {
                showDeleteDialog(context,data)
            }
        }
    }

    inner class RightViewHolder(private val binding: ItemChatRightBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun setData(data: ChatItemData) {
            val context = binding.imageview.context
            binding.nameView.setText(data.user.userNickname)
            Glide.with(context).load(RetrofitUtils.url+data.user.userProfilePhoto).into(binding.imageview)
            // Right rows have no voice branch, so type 2 and any unknown type are shown as raw
            // text. No time label is set on this side.
            when (data.type) {
                1 -> setContent(context, data)
                4 -> setGift(context, data)
                else -> setContent(context, data)
            }
        }

        private fun setContent(
            context: Context,
            data: ChatItemData
        ) {
            binding.giftLl.visibility = View.GONE
            binding.contentLl.visibility = View.VISIBLE
            // The text is set as is, without the markdown and button-tag handling used on the
            // left.
            binding.contentView.setText(data.content)
            binding.contentView.setOnClickListener {
                showDeleteDialog(context,data)
            }
            // A status of 2 marks a failed send and reveals the resend control.
            binding.errorContentView.visibility = if (data.status==2) View.VISIBLE else View.GONE
            // The failed record is removed from the list and database only when the resend
            // callback returns true. A false result, or null because no listener was set, leaves
            // it in place.
            binding.errorContentView.setOnClickListener {
                //重发
                if (repeatListener?.invoke(data.content,data.type,data.giftId,data.giftIcon) == true) deleteChatRecord(data)
            }
        }

        private fun setGift(
            context: Context,
            data: ChatItemData
        ) {
            binding.giftLl.visibility = View.VISIBLE
            binding.contentLl.visibility = View.GONE
            Glide.with(context).load(RetrofitUtils.url+data.giftIcon)
                .into(binding.giftView)
            binding.giftView.setOnClickListener {
                showDeleteDialog(context,data)
            }
            // The same failed-send rule applies as for text: status 2 shows the control, and a
            // true callback result deletes the old record.
            binding.errorGiftView.visibility = if (data.status==2) View.VISIBLE else View.GONE
            binding.errorGiftView.setOnClickListener {
                //重发
                if (repeatListener?.invoke(data.content,data.type,data.giftId,data.giftIcon) == true) deleteChatRecord(data)
            }
        }
    }

    /**
     * Holds the voice item last tapped on the left side, so that a new tap can reset the earlier
     * clip's playStatus.
     */
    private var playData:ChatItemData?=null

    /**
     * Deletion takes two steps. The first dialog offers the delete option, which closes it and
     * opens a confirmation; only confirming calls deleteChatRecord.
     */
    fun showDeleteDialog(context: Context, data: ChatItemData){
        val dialog = PublicDialog(context)
        dialog.show()
        dialog.binding.deleteView.visibility = View.VISIBLE
        dialog.binding.deleteView.setText("删除")
        dialog.binding.deleteView.setOnClickListener {
            dialog.dismiss()
            val confirmDialog = ConfirmDialog(context)
            confirmDialog.setContent("确认删除？")
            confirmDialog.show()
            confirmDialog.binding.confirmView.setOnClickListener {
                deleteChatRecord(data)
                confirmDialog.dismiss()
            }
        }
    }

    fun setRepeatListener(listener: (String, Int, Int?, String?) -> Boolean) {
        repeatListener = listener
    }

    fun setReplyListener(listener: (String) -> Unit) {
        replyListener = listener
    }

    fun setPlayListener(listener: (ChatItemData) -> Unit) {
        playListener = listener
    }

    /**
     * Items are matched with indexOf, which uses equals, and the first match is removed. The
     * database delete below runs even if the item is not in the list.
     */
    private fun deleteChatRecord(data: ChatItemData){
        val position = dataList.indexOf(data)
        if (position != -1) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
            // A row's time label reads the row below it and whether it is first or last, so the
            // rows from the one above on are redrawn.
            notifyItemRangeChanged(maxOf(position - 1, 0), dataList.size - maxOf(position - 1, 0))
        }
        // Each call builds its own IO scope, so the Room work runs off the main thread and is not
        // tied to any view's lifecycle.
        val job = Job()
        val coroutineScope = CoroutineScope(Dispatchers.IO + job)
        coroutineScope.launch {
            val dao = AppDatabaseUtils.appDatabase.chatRecordDao()
            dao.deleteById(data.recordId)
            // After the delete, the recordId now at the end of the list is written through
            // updateChatMessage together with the other party's id: toId when the user sent the
            // deleted message, fromId otherwise. An emptied list skips this update.
            if (dataList.size>0){
                val chatRecordData = dataList[dataList.size-1]
                val messageDao = AppDatabaseUtils.appDatabase.chatMessageDao()
                val time = Date().time
                if (data.fromId== MyApplication.userId){
                    messageDao.updateChatMessage(data.toId,chatRecordData.recordId,MyApplication.userId,time)
                }else{
                    messageDao.updateChatMessage(data.fromId,chatRecordData.recordId,MyApplication.userId,time)
                }
            }
        }
    }
}
