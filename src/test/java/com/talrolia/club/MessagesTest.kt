/*
 * Robolectric tests cover private messages reaching an offline user, the message tab's unread
 * counters and four entries, the replies, likes and gifts pages, and the species ranking. Data is
 * seeded either straight into the stub store or through the app's NetService while signed in as
 * the acting user, and each screen is then checked against it. Chat steps run inside
 * withChatService for a named user. Failure cases point RetrofitUtils.url at local port 9 and
 * check that pageNum is left so the failed page is requested again.
 */
package com.talrolia.club

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.talrolia.club.article.ReplyActivity
import com.talrolia.club.article.StarActivity
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.MessageFragment
import com.talrolia.club.net.NetService
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.user.RankingActivity
import com.talrolia.club.user.RewardActivity
import com.talrolia.club.user.UserInfoActivity
import java.time.Duration
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessagesTest : AppTest() {
    /**
     * A getter, so each use reads the current database.
     */
    private val db get() = AppDatabaseUtils.appDatabase

    @Test
    fun messageToAnOfflineUserReachesTheirConversationListWithAnUnreadBadge() {
        val (id, name) = newUser()
        withChatService("xiaohong") {
            val profile = Robolectric.buildActivity(UserInfoActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), UserInfoActivity::class.java).putExtra("USER_ID", id)).setup().get()
            // The recipient must be stored in Room before the private-letter button is tapped.
            waitUntil { io { db.userDao().query(id) } > 0 }
            profile.binding.privateLetterView.performClick()
            val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(profile).nextStartedActivity).setup().get()
            waitUntil { chat.binding.nameView.text.isNotEmpty() }
            chat.send("在吗？")
            // Status 1 on the sent item shows it has gone out.
            waitUntil { chat.items().any { it.content == "在吗？" && it.status == 1 } }
        }
        // 小明's message waits in the same second: each conversation still shows its own text.
        synchronized(server.store) { server.store.pending += server.store.pending.single { it.toId == id }.copy(chatId = server.store.nextId(), content = "我是小明", fromId = 2) }
        withChatService(name) {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            // Both waiting messages must reach the recipient's Room store before the message tab
            // is opened.
            waitUntil { io { db.chatMessageDao().queryMessage(id) }.size == 2 }
            home.findViewById<RadioButton>(R.id.message_rb).performClick()
            val page = home.supportFragmentManager.findFragmentByTag("f1") as MessageFragment
            waitUntil { page.binding.rv.adapter!!.itemCount == 2 }
            // Rows exist as child views only after layout.
            layOut(home.window.decorView)
            val rows = (0 until 2).map { page.binding.rv.getChildAt(it) }
            val texts = rows.map { row -> listOf(R.id.name_view, R.id.content_view, R.id.unread_view).map { row.findViewById<TextView>(it).text.toString() } }
            // Compared as a set, since row order is not checked; each conversation shows its own
            // last text and one unread.
            assertEquals(setOf(listOf("小红", "在吗？", "1"), listOf("小明", "我是小明", "1")), texts.toSet())
            val row = rows[texts.indexOfFirst { it[0] == "小红" }]
            row.findViewById<View>(R.id.cl).performClick()
            val next = shadowOf(home).nextStartedActivity
            assertEquals(ChatActivity::class.java.name, next.component!!.className)
            // 小红's row opens the chat with user 3.
            assertEquals(3, next.getIntExtra("userId", -1))
        }
    }

    @Test
    fun unreadCountsShowAndTheFourEntriesOpenTheirPages() {
        val (author, _) = articleWithAReplyALikeAndAGift()
        withChatService(author) {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.findViewById<RadioButton>(R.id.message_rb).performClick()
            val page = home.supportFragmentManager.findFragmentByTag("f1") as MessageFragment
            val counts = with(page.binding) { listOf(unreadReplyView, unreadStarView, unreadRewardView) }
            waitUntil { counts.all { it.text.isNotEmpty() } }
            // One reply, one like and one gift give a count of 1 on each badge.
            assertEquals(listOf("1", "1", "1"), counts.map { it.text.toString() })
            with(page.binding) {
                // Each entry's click must start its own screen; the intent is taken from the queue
                // on every pass.
                listOf(replyView to ReplyActivity::class.java, starView to StarActivity::class.java,
                    rewardView to RewardActivity::class.java, rankingView to RankingActivity::class.java)
            }.forEach { (entry, screen) ->
                entry.performClick()
                assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun repliesPageShowsTheCommentOnMyArticle() {
        val (author, reader) = articleWithAReplyALikeAndAGift()
        signIn(author)
        val controller = Robolectric.buildActivity(ReplyActivity::class.java)
        // Listening before setup() catches the first page's notifications too.
        val events = announced(controller.get().adapter)
        val replies = controller.setup().get()
        waitUntil { replies.dataList.isNotEmpty() }
        // The first page arrives as one insert of one row at position 0.
        assertEquals(listOf("inserted 0+1"), events)
        loadMoreFails(replies.binding.srl)
        // A failed load-more leaves pageNum at 1.
        assertEquals(1, replies.viewModel.pageNum)
        layOut(replies.window.decorView)
        val row = replies.binding.rv.getChildAt(0)
        assertEquals(listOf(reader, "写得真好", "评论我的话题", "${author}的文章"),
            listOf(R.id.username_view, R.id.content_view, R.id.reply_title_view, R.id.reply_content_view).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun likesPageShowsWhoLikedMyArticle() {
        val (author, reader) = articleWithAReplyALikeAndAGift()
        signIn(author)
        val controller = Robolectric.buildActivity(StarActivity::class.java)
        val events = announced(controller.get().adapter)
        val likes = controller.setup().get()
        waitUntil { likes.dataList.isNotEmpty() }
        assertEquals(listOf("inserted 0+1"), events)
        loadMoreFails(likes.binding.srl)
        assertEquals(1, likes.viewModel.pageNum)
        layOut(likes.window.decorView)
        val row = likes.binding.rv.getChildAt(0)
        assertEquals(listOf(reader, "${author}的文章"), listOf(R.id.nickname_view, R.id.article_title_view).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun giftsPageShowsWhoGiftedMyArticle() {
        val (author, reader) = articleWithAReplyALikeAndAGift()
        signIn(author)
        val gifts = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        waitUntil { gifts.dataList.isNotEmpty() }
        layOut(gifts.window.decorView)
        val row = gifts.binding.rv.getChildAt(0)
        assertEquals(listOf(reader, "${author}的文章"), listOf(R.id.nickname_view, R.id.article_title_view).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun giftsLoadAfterAFailedFirstPage() {
        val (author, _) = articleWithAReplyALikeAndAGift()
        signIn(author)
        // The URL is unreachable before the screen is built, so its first page fails.
        RetrofitUtils.url = "http://127.0.0.1:9/"
        val gifts = Robolectric.buildActivity(RewardActivity::class.java).setup().get()
        // The failed first page, then a failed pull, are asked for again by the next pull.
        waitUntil { gifts.viewModel.pageNum == 0 }
        loadMoreFails(gifts.binding.srl)
        // The failed pull leaves pageNum at 0, so the next pull asks for the first page.
        assertEquals(0, gifts.viewModel.pageNum)
        assertTrue(gifts.binding.srl.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { gifts.dataList.isNotEmpty() }
    }

    @Test
    fun rankingShowsTheStubsTopThreeOnThePodiumAndTheRestBelow() {
        val ranking = Robolectric.buildActivity(RankingActivity::class.java).setup().get()
        waitUntil { ranking.binding.nickname3View.text.isNotEmpty() }
        // The expected ranking is fetched synchronously from the same service the screen uses.
        val answer = RetrofitUtils.createNetService(NetService::class.java).getSpeciesRanking().execute().body()!!.data
        with(ranking.binding) {
            assertEquals(answer.take(3).map { it.userNackname }, listOf(nickname1View, nickname2View, nickname3View).map { it.text.toString() })
            assertEquals(answer.take(3).map { "${it.species}" }, listOf(species1View, species2View, species3View).map { it.text.toString() })
            // Everyone after the top three is listed in the recycler view.
            assertEquals(answer.size - 3, rv.adapter!!.itemCount)
        }
    }

    /**
     * A new author publishes an article; a new reader comments on it, likes it and gifts it a rose, all through the app's
     * NetService. Returns the author's user name (the article is "<name>的文章") and the reader's nickname.
     */
    private fun articleWithAReplyALikeAndAGift(): Pair<String, String> {
        val (_, author) = newUser()
        val (readerId, reader) = newUser(species = 10)
        val net = RetrofitUtils.createNetService(NetService::class.java)
        // Wraps a string as a text/plain part for the multipart article request.
        val text = { value: String -> RequestBody.create(MediaType.parse("text/plain"), value) }
        signIn(author)
        net.addArticle(mapOf("articleTitle" to text("${author}的文章"), "articleContent" to text("第一篇"), "sortId" to text("1"),
            "sortChildId" to text("11")), emptyList()).execute()
        // single throws unless exactly one article has this title.
        val articleId = synchronized(server.store) { server.store.articles.single { it.title == "${author}的文章" }.id }
        // The reader acts from here: comment, like and a gift with giftId 1.
        signIn(reader)
        net.addArticleComment(mapOf("articleId" to "$articleId", "commentContent" to "写得真好")).execute()
        net.addArticleStar(articleId).execute()
        net.rewardArticle(mapOf("articleId" to articleId, "giftId" to 1)).execute()
        // The reader's nickname is "用户" followed by their id.
        return author to "用户$readerId"
    }
}
