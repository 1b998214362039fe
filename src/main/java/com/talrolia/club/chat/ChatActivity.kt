/*
 * Shows one conversation between the logged-in user and the user whose id arrives in the intent,
 * loading history from a local database and sending and receiving through a bound ChatService.
 * onCreate builds the adapter over the view model's list, wires the input and list callbacks,
 * loads the first page on IO, appends it on the main thread, then binds the service. Incoming
 * messages and new records arrive through binder listeners and are appended to the same list,
 * while pull-to-refresh prepends older pages. newSize counts those additions for the paging
 * offset, and a shared timestamp throttles text sends.
 */
package com.talrolia.club.chat

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talrolia.club.MyApplication
import com.talrolia.club.base.BaseActivity
import com.talrolia.club.bean.ChatMessageBean
import com.talrolia.club.databinding.ActivityChatBinding
import com.talrolia.club.dialog.GiftConfirmDialog
import com.talrolia.club.dialog.GiftDialog
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatRecord
import com.talrolia.club.room.User
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.service.ChatService
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suppresses the lint warning for the notifyDataSetChanged calls made after playback ends, after
 * status updates and on restart.
 */
@SuppressLint("NotifyDataSetChanged")
class ChatActivity : BaseActivity<ActivityChatBinding>() {

    /**
     * The view model holds dataList, the same list the adapter renders, plus the partner's user
     * and chatGPT data filled by initData; every list change here happens on the main thread and
     * is followed by a matching adapter notify.
     */
    private val viewModel: ChatViewModel by viewModels()
    /**
     * One-based page counter; pull-to-refresh increments it before getRecord, and onRestart sets
     * it back to 1.
     */
    private var pageNum = 1
    /**
     * Rows per page; initData raises it to 200 for role 3 partners, and that larger size then also
     * drives the refresh offset.
     */
    private var pageSize = 15
    private var userId = -1
    private lateinit var adapter: ChatAdapter
    /**
     * Incremented by insertRecord for records from the binder and by handleMessage for messages
     * shown from the partner.
     */
    private var newSize = 0
    /**
     * Replaced by a fresh instance before each playback, because a released MediaPlayer cannot be
     * reused.
     */
    private var player = MediaPlayer()
    /**
     * Null until onServiceConnected, so any send attempted before binding completes is skipped by
     * the safe calls.
     */
    private var chatBinder: ChatBinder? = null
    private var connection: ServiceConnection? = null
    /**
     * Kept so onDestroy can remove this exact lambda from the binder's listener list.
     */
    private var messageListener: ((ChatMessageBean) -> Unit)? = null
    private val recordListener: (ChatRecord) -> Unit = { record -> insertRecord(record) }
    /**
     * Minimum gap in milliseconds between sends through the repeat, reply and send-button paths;
     * the gift path does not check it.
     */
    private val sendInterval = 5000L
    /**
     * Shared by those three paths, so a reply 3000 ms after a typed send is refused even though it
     * is a different action.
     */
    var lastSentTimestamp: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter must exist before initView attaches it and registers its listeners; history
        // loading starts before the service is bound, and updateRead marks the conversation read
        // on open.
        adapter = ChatAdapter(viewModel.dataList)
        initView()
        initData()
        initService()
        updateRead()
    }

    private fun initView() {
        binding.backView.setOnClickListener {
            finish()
        }
        binding.rv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rv.adapter = adapter
        // Only pull-down refresh is enabled; it loads older history, while new messages arrive at
        // the bottom through the binder listeners.
        binding.srl.setEnableLoadMore(false)
        binding.srl.setOnRefreshListener {
            pageNum++
            getRecord()
        }
        (binding.rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The Boolean result is false when throttled, and otherwise true only if both the partner
        // user and the binder exist, that is, when a send call was actually made.
        adapter.setRepeatListener { content, type, giftId, giftIcon ->
            if (System.currentTimeMillis() - lastSentTimestamp < sendInterval) {
                Toast.makeText(this, "发送操作过于频繁", Toast.LENGTH_SHORT).show()
                return@setRepeatListener false
            }
            // The timestamp is taken before the user and binder checks, so a press that sends
            // nothing still starts the five-second wait.
            lastSentTimestamp = System.currentTimeMillis()
            viewModel.user?.let {
                // Role 3 is sent through the GPT channel
                if (it.roleId == 3) {
                    // The role 3 path passes the view model's handleSendGPTMes result alongside
                    // the raw content, type and gift fields.
                    chatBinder?.sendGPTMessage(
                        content,
                        userId,
                        viewModel.handleSendGPTMes(content, type, giftId),
                        type,
                        giftId,
                        giftIcon
                    )
                } else {
                    chatBinder?.sendMessage(content, userId, type, giftId, giftIcon)
                }
            }
            viewModel.user != null && chatBinder != null
        }
        // Replies always go out as type 1 with no gift, by either channel.
        adapter.setReplyListener { content ->
            if (System.currentTimeMillis() - lastSentTimestamp < sendInterval) {
                Toast.makeText(this, "发送操作过于频繁", Toast.LENGTH_SHORT).show()
                return@setReplyListener
            }
            lastSentTimestamp = System.currentTimeMillis()
            viewModel.user?.let {
                if (it.roleId == 3) {
                    chatBinder?.sendGPTMessage(
                        content,
                        userId,
                        viewModel.handleSendGPTMes(content, 1, null),
                        1
                    )
                } else {
                    chatBinder?.sendMessage(content, userId, 1)
                }
            }
        }
        // playStatus true means the item was just switched to playing, so the old player is
        // released and a new one prepared; false only releases it.
        adapter.setPlayListener { item ->
            if (item.playStatus) {
                player.release()
                player = MediaPlayer()
                // Without a local file the voice is streamed from RetrofitUtils.url plus voiceUrl,
                // and the binder is asked to download it.
                if (item.voicePath == null) {
                    player.setDataSource(RetrofitUtils.url + item.voiceUrl)
                    chatBinder?.downloadVoice(item, this)
                } else {
                    Log.i("TAG", "voicePath: ${item.voicePath}")
                    player.setDataSource(item.voicePath)
                }
                // On completion the flag is cleared and the whole list redrawn, so the item's play
                // indicator resets.
                player.setOnCompletionListener {
                    item.playStatus = false
                    adapter.notifyDataSetChanged()
                }
                // prepareAsync keeps preparation off the main thread; playback starts only once
                // the prepared callback fires.
                player.setOnPreparedListener {
                    player.start()
                }
                player.prepareAsync()
            } else {
                player.release()
            }
        }
        binding.sendView.setOnClickListener {
            // A MyApplication.userId of -1 means nobody is logged in, so the press opens the login
            // screen instead of sending.
            if (MyApplication.userId == -1) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@setOnClickListener
            }
            val content = binding.textView.text.toString().trim()
            // Blank or whitespace-only input returns before the throttle check, so it does not
            // restart the timer.
            if (content == "") return@setOnClickListener
            if (System.currentTimeMillis() - lastSentTimestamp < sendInterval) {
                Toast.makeText(this, "发送操作过于频繁", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lastSentTimestamp = System.currentTimeMillis()
            viewModel.user?.let {
                if (it.roleId == 3) {
                    chatBinder?.sendGPTMessage(
                        content,
                        userId,
                        viewModel.handleSendGPTMes(content, 1, null),
                        1
                    )
                } else {
                    chatBinder?.sendMessage(content, userId, 1)
                }
                // The input is cleared only when the partner has loaded; otherwise the typed text
                // stays.
                binding.textView.setText("")
            }
        }
        binding.moreView.setOnClickListener {
            val intent = Intent(this, SetChatActivity::class.java)
            // The settings screen receives the partner's id under the same "userId" key this
            // screen reads.
            intent.putExtra("userId",userId)
            startActivity(intent)
        }
        binding.giftView.setOnClickListener {
            if (MyApplication.userId == -1) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@setOnClickListener
            }
            // Gifts require login but skip the send throttle.
            showGiftDialog()
        }
    }

    private fun initData() {
        userId = intent.getIntExtra("userId", -1)
        lifecycleScope.launch(Dispatchers.IO) {
            // viewModel.initData runs first in the same IO coroutine, so user and chatGPT are
            // filled before they are read below.
            viewModel.initData(userId)
            val chatRecordDao = AppDatabaseUtils.appDatabase.chatRecordDao()
            viewModel.user?.let {
                if (it.roleId == 3) pageSize = 200
            }
            // The first page always starts at offset 0, since the list is empty at this point.
            val list = chatRecordDao.queryByUserId(
                MyApplication.userId,
                userId,
                0,
                pageSize
            ).toMutableList()
            // After reversing, the first row the query returned ends up at the bottom, next to the
            // input.
            list.reverse()
            val bean = ArrayList<ChatItemData>()
            list.forEach { record ->
                val item = getChatItemData(record)
                // Records whose sender has no user row are dropped, so bean can be shorter than
                // list.
                if (item != null) bean.add(item)
            }
            // A non-blank prologue becomes a synthetic first item with recordId -1, sent from the
            // GPT user to the partner, added only when that user's row exists.
            viewModel.chatGPT?.let { chatGPT ->
                val prologue = chatGPT.prologue
                if (prologue != null && prologue.trim() != "") {
                    AppDatabaseUtils.appDatabase.userDao().queryByUserId(chatGPT.userId)
                        ?.let { userInfo ->
                            bean.add(
                                0,
                                ChatItemData(
                                    -1,
                                    chatGPT.userId,
                                    userId,
                                    prologue,
                                    0,
                                    1,
                                    1,
                                    userInfo,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false
                                )
                            )
                        }
                }
            }
            withContext(Dispatchers.Main) {
                binding.nameView.setText(viewModel.user?.userNickname)
                binding.roleNameView.setText(viewModel.user?.roleName)
                viewModel.user?.let { setRoleNameView(it) }
                viewModel.chatGPT?.let { setModelView(it.model) }
                viewModel.dataList.addAll(bean)
                // Example: 14 records plus a prologue give bean.size 15; on an empty list
                // positions 0 to 14 are inserted and the view scrolls to 14.
                adapter.notifyItemRangeInserted(viewModel.dataList.size - bean.size, bean.size)
                binding.rv.scrollToPosition(viewModel.dataList.size - 1)
            }
        }
    }

    private fun setRoleNameView(userInfo: User) {
        binding.roleNameView.visibility = View.VISIBLE
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 5F
        // roleColor must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws IllegalArgumentException.
        drawable.setColor(Color.parseColor(userInfo.roleColor))
        binding.roleNameView.background = drawable
        binding.roleNameView.text = userInfo.roleName
    }

    private fun setModelView(modelName: String?) {
        binding.modelView.visibility = View.VISIBLE
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = 5F
        drawable.setColor(Color.parseColor("#8BC34A"))
        binding.modelView.background = drawable
        binding.modelView.text = "模型：$modelName"
    }

    private fun getRecord() {
        // The query and the sender lookups run on IO; only the list change moves to the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val chatRecordDao = AppDatabaseUtils.appDatabase.chatRecordDao()
            // Messages received or sent since loading shift the paging offset
            val offset = (pageNum - 1) * pageSize + newSize
            // Offset worked through: after two refreshes pageNum is 3, so with pageSize 15 and 4
            // messages received or sent since loading, the query skips (3 - 1) * 15 + 4 = 34 rows.
            val list = chatRecordDao.queryByUserId(
                MyApplication.userId,
                userId,
                offset,
                pageSize
            ).toMutableList()
            list.reverse()
            val bean = ArrayList<ChatItemData>()
            list.forEach { record ->
                val item = getChatItemData(record)
                if (item != null) bean.add(item)
            }
            withContext(Dispatchers.Main) {
                // The refresh animation ends whether or not rows came back, and pageNum stays
                // incremented either way.
                binding.srl.finishRefresh()
                if (list.isNotEmpty()) {
                    // Older rows go in at index 0, above everything shown; the notify range uses
                    // bean.size because dropped records are not inserted.
                    viewModel.dataList.addAll(0, bean)
                    adapter.notifyItemRangeInserted(0, bean.size)
                }
            }
        }
    }

    private fun initService() {
        connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The IBinder is cast directly, so ChatService has to return a ChatBinder when
                // bound.
                chatBinder = (service as ChatBinder)
                // Each message is posted to the main thread through lifecycleScope, so
                // handleMessage can touch the list and adapter, and pending posts are cancelled
                // once the activity is destroyed.
                messageListener = { message ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        handleMessage(message)
                    }
                }
                chatBinder?.setMessageListener(messageListener!!)
                chatBinder?.setRecordListener(recordListener)

            }

            // Nothing is cleared on disconnect, so chatBinder keeps its last value.
            override fun onServiceDisconnected(name: ComponentName?) {}

        }
        // BIND_AUTO_CREATE creates ChatService if it is not running; onDestroy unbinds with the
        // same connection.
        bindService(Intent(this, ChatService::class.java), connection!!, BIND_AUTO_CREATE)
    }

    private fun insertRecord(record: ChatRecord) {
        // Counted on the calling thread before the item is built, even when the sender lookup
        // fails and nothing is shown.
        newSize++
        getChatItemData(record)?.let { item ->
            lifecycleScope.launch(Dispatchers.Main) {
                // getChatItemData has already queried the database on the caller's thread; only
                // the list change and scroll run on the main thread.
                viewModel.dataList.add(item)
                adapter.notifyItemInserted(viewModel.dataList.size - 1)
                binding.rv.scrollToPosition(viewModel.dataList.size - 1)
            }
        }
    }

    /**
     * Joins a record with its sender's user row and returns null when fromId has no row; voicePath
     * passes through and later decides whether playback uses a local file.
     */
    private fun getChatItemData(record: ChatRecord): ChatItemData? {
        AppDatabaseUtils.appDatabase.userDao().queryByUserId(record.fromId)?.let { userInfo ->
            return ChatItemData(
                record.recordId, record.fromId, record.toId, record.content, record.chatTime,
                record.type, record.status, userInfo, record.giftId, record.giftIcon,
                record.voiceUrl, record.voicePath
            )
        }
        return null
    }

    private fun showGiftDialog() {
        val dialog = GiftDialog()
        dialog.show(supportFragmentManager, "reward")
        dialog.setOnItemClickListener { gift ->
            dialog.dismiss()
            val dialogConfirm = GiftConfirmDialog(gift)
            dialogConfirm.show(supportFragmentManager, "GiftConfirmDialog")
            dialogConfirm.setOnClickConfirmListener {
                dialogConfirm.dismiss()
                viewModel.user?.let {
                    if (it.roleId == 3) {
                        chatBinder?.sendGPTMessage(
                            "[${gift.giftName}]",
                            it.userId,
                            viewModel.handleSendGPTMes(
                                "[${gift.giftName}]",
                                4,
                                gift.giftId
                            ),
                            4,
                            gift.giftId,
                            gift.giftIcon
                        )
                    } else {
                        chatBinder?.sendMessage(
                            "[${gift.giftName}]", it.userId,
                            4, gift.giftId, gift.giftIcon
                        )
                    }
                }
            }
        }
    }

    private fun handleMessage(message: ChatMessageBean) {
        // A recordId other than -1 is a status update for a message already shown, and every item
        // with that id takes the new status; -1 marks a new message.
        if (message.recordId != -1) {
            for (i in 0 until viewModel.dataList.size) {
                val item = viewModel.dataList[i]
                if (message.recordId == item.recordId) {
                    item.status = message.status
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            // New messages from any sender other than the open partner are not shown here.
            if (message.fromId == userId) {
                newSize++
                val time = Date().time
                val record = ChatRecord(
                    message.newRecordId,
                    message.fromId,
                    message.toId,
                    message.text,
                    time,
                    message.type,
                    0,
                    1,
                    message.giftId,
                    message.giftIcon,
                    message.voiceUrl
                )
                // getChatItemData queries the database, so it runs on IO before switching back to
                // the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    getChatItemData(record)?.let { item ->
                        withContext(Dispatchers.Main) {
                            viewModel.dataList.add(item)
                            adapter.notifyItemInserted(viewModel.dataList.size - 1)
                            binding.rv.scrollToPosition(viewModel.dataList.size - 1)
                            // Each shown incoming message triggers updateRead, so the conversation
                            // stays marked read while it is open.
                            updateRead()
                        }
                    }
                }
            }
        }

    }

    /**
     * Marks the records between the logged-in user and the partner as read, on IO; runs on open
     * and after each shown incoming message.
     */
    private fun updateRead() {
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabaseUtils.appDatabase.chatRecordDao()
                .updateRead(MyApplication.userId, userId)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to the screen reloads everything from the database, so pageNum and newSize
        // are reset along with the list.
        viewModel.dataList.clear()
        adapter.notifyDataSetChanged()
        pageNum = 1
        newSize = 0
        // The list was cleared above, so rerunning initData reloads the first page and the
        // prologue without duplicates.
        initData()
        // The last chat screen to bind took the record listener; this one takes it back.
        chatBinder?.setRecordListener(recordListener)
    }

    override fun onStop() {
        super.onStop()
        // Stops any voice while the screen is hidden; the play listener builds a new player before
        // the next playback.
        player.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binder outlives this screen: its listeners here are dropped (the record listener
        // only while it is still this screen's) and the service is unbound.
        chatBinder?.listMessageListener?.remove(messageListener)
        if (chatBinder?.recordListener === recordListener) chatBinder?.recordListener = null
        connection?.let { unbindService(it) }
    }
}
