/*
 * Robolectric tests drive the discover, shared-role, category, search, invite and profile screens
 * and compare what each one lists with a list built directly from the stub server's store. Each
 * test builds its activity, waits for the asynchronous loads, then checks adapter data, started
 * intents, toasts, the clipboard or SPUtils values. Expected lists derived from the store are
 * built inside synchronized(store). Paging tests make a load fail by pointing RetrofitUtils.url at
 * a local port with no server, restore urlList[0], and check that the same page is asked for again
 * and appended with one insert. Private helpers at the end open screens, run searches and seed
 * users and shared roles.
 */
package com.talrolia.club

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.article.viewmodel.ArticleListViewModel
import com.talrolia.club.chat.ChatActivity
import com.talrolia.club.chatgptSort.ChatGPTAdapter
import com.talrolia.club.chatgptSort.ChatGPTFragment
import com.talrolia.club.chatgptSort.ChatGPTSortFragment
import com.talrolia.club.chatgptSort.ChatGPTViewModel
import com.talrolia.club.common.WebActivity
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.IntroDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.HomeFragment
import com.talrolia.club.home.ShareGPTActivity
import com.talrolia.club.home.adapter.ChatRoleAdapter
import com.talrolia.club.home.adapter.GameRVAdapter
import com.talrolia.club.home.adapter.HotArticleAdapter
import com.talrolia.club.home.viewmodel.UserShareGPTViewModel
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.room.User
import com.talrolia.club.search.SearchActivity
import com.talrolia.club.search.SearchHistoryFragment
import com.talrolia.club.search.ArticleSearchFragment
import com.talrolia.club.search.SearchResultFragment
import com.talrolia.club.stub.Article
import com.talrolia.club.stub.Store
import com.talrolia.club.stub.Role
import com.talrolia.club.user.InviteActivity
import com.talrolia.club.user.UserInfoActivity
import com.talrolia.club.user.UserShareGPTFragment
import com.talrolia.club.user.adapter.UserGPTAdapter
import com.talrolia.club.utils.SPUtils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DiscoverTest : AppTest() {
    /**
     * Robolectric's nextStartedActivity on this application removes and returns the oldest started
     * intent, so each click below is matched with its own intent.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the store of the current server.
     */
    private val store get() = server.store
    /**
     * Expected order of shared roles: only status 1, highest heat first; sortedByDescending is
     * stable, so roles with equal heat keep their store order.
     */
    private fun shared(): List<Role> = synchronized(store) { store.roles.filter { it.status == 1 }.sortedByDescending { it.heat } }

    @Test
    fun discoverPageListsTheStubsHomeDataAndARoleOpensItsChat() {
        val page = discover()
        // The notice and the games arrive asynchronously, so both must be present before anything
        // is compared.
        waitUntil { page.noticeView.text.isNotEmpty() && page.gameView.childCount > 0 }
        assertEquals(store.notice, page.noticeView.text.toString())
        // The discover page shows at most eight roles.
        val roles = shared().take(8)
        assertEquals(roles.map { it.id }, (page.chatRoleView.adapter as ChatRoleAdapter).dataList.map { it.id })
        // Hot articles are the five visible ones with the most views, most first.
        val hot = synchronized(store) { store.articles.filter { it.visible }.sortedByDescending { it.views }.take(5).map { it.id } }
        assertEquals(hot, (page.hotArticleView.adapter as HotArticleAdapter).dataList.map { it.articleId })
        assertEquals(store.games.map { it.name }, (page.gameView.adapter as GameRVAdapter).dataList.map { it.name })

        page.chatRoleView.getChildAt(0).performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The chat is opened with the role's accountId as "userId", not with the role's own id.
        assertEquals(roles[0].accountId, chat.getIntExtra("userId", -1))
        page.gameView.getChildAt(0).performClick()
        // Building WebActivity from the started intent makes its title and loaded URL come from
        // that intent's extras.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(store.games[0].name, web.title)
        assertEquals(store.games[0].detail, shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        // A hot article without pictures opens too.
        val plain = (page.hotArticleView.adapter as HotArticleAdapter).dataList.indexOfFirst { it.images.isBlank() }
        // A row far down has no view holder until it is scrolled to and laid out;
        // findViewHolderForAdapterPosition returns null otherwise.
        page.hotArticleView.scrollToPosition(plain)
        layOut(page.root.rootView)
        page.hotArticleView.findViewHolderForAdapterPosition(plain)!!.itemView.findViewById<View>(R.id.image_view).performClick()
        assertEquals(3, shadowOf(app).nextStartedActivity.getIntExtra("ID", -1))
        // A holder that showed a picture, bound to an article without one, drops the picture.
        val adapter = page.hotArticleView.adapter as HotArticleAdapter
        // A detached holder bound by hand twice stands in for a recycled row.
        val holder = adapter.createViewHolder(page.hotArticleView, 0)
        adapter.bindViewHolder(holder, adapter.dataList.indexOfFirst { it.images.isNotBlank() })
        // R.mipmap.test is the placeholder; waiting until the drawable is something else shows the
        // article's picture has been loaded into the holder.
        waitUntil { holder.binding.imageView.drawable.let { it != null && shadowOf(it).createdFromResId != R.mipmap.test } }
        adapter.bindViewHolder(holder, plain)
        // Rebinding to the picture-less article must put the placeholder back instead of keeping
        // the previous picture.
        assertEquals(R.mipmap.test, shadowOf(holder.binding.imageView.drawable).createdFromResId)
    }

    @Test
    fun sharedRolesLoadTenAPageAndAreCachedInRoom() {
        // Eleven shared roles guarantee more than the ten that fit on the first page.
        addSharedRoles(11)
        discover().moreGpt.performClick()
        val activity = Robolectric.buildActivity(ShareGPTActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { activity.binding.rv.childCount > 0 }
        // The first page holds the ten hottest shared roles.
        assertEquals(shared().take(10).map { it.id }, activity.viewModel.dataList.map { it.id })
        val role = activity.viewModel.dataList[1]
        // Room rows are written asynchronously after the page loads, so the test waits for the
        // cached role instead of reading it once.
        waitUntil { (io { AppDatabaseUtils.appDatabase.chatGPTDao().queryChatGPTById(role.id) } as ChatGPT?)?.name == role.name }
        // The role is also cached as a User whose id is the role's userId and whose nickname is
        // the role name.
        waitUntil { (io { AppDatabaseUtils.appDatabase.userDao().queryByUserId(role.userId) } as User?)?.userNickname == role.name }
        activity.binding.rv.getChildAt(1).findViewById<TextView>(R.id.intro_view).performClick()
        // The dialog is shown through a fragment transaction, which only runs once the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(role.intro, (activity.supportFragmentManager.findFragmentByTag("TAG") as IntroDialog).binding.contentView.text.toString())
    }

    @Test
    fun aCategoryTabListsOnlyItsRoles() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.homeRb.performClick()
        val page = home.supportFragmentManager.findFragmentByTag("f3") as ChatGPTSortFragment
        val tabs = page.binding.tab
        waitUntil { tabs.tabCount > 1 }
        // The first tab is always 热门; category tabs follow in store order.
        assertEquals(listOf("热门") + store.roleSorts.map { it.sortName }, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val sort = store.roleSorts.first { it.sortName == "学习" }
        // The +1 skips the leading 热门 tab.
        tabs.getTabAt(store.roleSorts.indexOf(sort) + 1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The visible list fragment is found by the tag "f" plus the pager's current item.
        val list = page.childFragmentManager.findFragmentByTag("f${page.binding.viewPager.currentItem}") as ChatGPTFragment
        waitUntil { (list.binding.rv.adapter?.itemCount ?: 0) > 0 }
        // Only shared roles whose sortId equals the category's chatSortId are listed, still by
        // heat.
        assertEquals(shared().filter { it.sortId == sort.chatSortId }.map { it.id }, (list.binding.rv.adapter as ChatGPTAdapter).dataList.map { it.id })
    }

    @Test
    fun keywordSearchListsTheMatchingArticlesAndKeepsTheKeyword() {
        discover().searchView.performClick()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val results = search(activity, "安卓")
        // Matches are visible articles whose title or content contains the keyword, newest first,
        // which is the store order reversed.
        val expected = synchronized(store) { store.articles.filter { it.visible && (it.title + it.content).contains("安卓") }.reversed().map { it.id } }
        assertEquals(expected, results)
        // A search also saves its keyword as the search history.
        assertEquals("安卓", SPUtils.getInstance().getString(SPUtils.SEARCH_HISTORY))
    }

    @Test
    fun searchResultPageAppendsEachPageAndEndsAFailedLoadMore() {
        // Eleven matching articles: a full page of ten plus one on the second page.
        synchronized(store) { repeat(11) { store.articles += Article(store.nextId(), 2, "翻页搜索$it", "内容", 1, 11, mutableListOf(), Store.date(0)) } }
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The result page with its "帖子" tab, as SearchResultFragment holds it.
        activity.supportFragmentManager.beginTransaction().replace(R.id.content, SearchResultFragment()).commitNow()
        val result = activity.supportFragmentManager.findFragmentById(R.id.content) as SearchResultFragment
        // The pager creates its child page asynchronously, so its view must exist before the
        // adapter is used.
        waitUntil { result.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val page = result.childFragmentManager.findFragmentByTag("f0") as ArticleSearchFragment
        // From here every adapter notification is recorded as text, for example "inserted 0+10".
        val events = announced(page.adapter)
        // Setting the shared keyword starts the search on the result page.
        activity.viewModel.keyword.value = "翻页搜索"
        waitUntil { page.adapter.itemCount == 10 }
        RetrofitUtils.url = "http://127.0.0.1:1/"
        // Letting the refresh layout settle first, so autoLoadMore can start a new load and return
        // true.
        settle()
        assertTrue(page.binding.srl.autoLoadMore())
        // The failed load ends with the 获取失败 toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "获取失败" }
        RetrofitUtils.url = RetrofitUtils.urlList[0]
        settle()
        // Two settles let the failed footer finish before the next load-more is started.
        settle()
        assertTrue(page.binding.srl.autoLoadMore())
        waitUntil { page.adapter.itemCount == 11 }
        // The second page is one insert of one item at position 10, with no full reset and nothing
        // after the failed attempt.
        assertEquals(listOf("inserted 0+10", "inserted 10+1"), events)
    }

    @Test
    fun inviteCopyPutsTheDownloadLinkAndUserIdInTheClipboard() {
        // Signing in first makes the invite code the signed-in user's id.
        signIn("xiaohong")
        val page = discover()
        // The copied text reads HomeActivity.dowUrl, which is filled asynchronously, so it must
        // match the store's version URL first.
        waitUntil { HomeActivity.dowUrl == store.version.url }
        page.rewardView.performClick()
        val activity = Robolectric.buildActivity(InviteActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        activity.binding.copyView.performClick()
        val text = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString()
        // The text is the download URL line, then the invite code line, each ending in a newline;
        // xiaohong's id is 3.
        assertEquals("下载链接：${store.version.url}\n我的邀请码：3\n", text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileShowsTheUsersCountsAndBothTabs() {
        val activity = profile(1)
        val b = activity.binding
        // userBean builds from the store the counts the profile is expected to show.
        val bean = synchronized(store) { store.userBean(store.users.getValue(1), null) }
        assertEquals(listOf(bean.follow, bean.fans, bean.species).map { it.toString() }, listOf(b.followNumberView, b.fansView, b.speciesView).map { it.text.toString() })
        assertEquals("LV${bean.level}", b.levelView.text.toString())
        assertEquals("UID：1", b.uidView.text.toString())
        assertEquals(listOf("帖子", "角色"), (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.text })
        // The profile pager holds the article list as "f0" and the roles list as "f1".
        val articles = activity.supportFragmentManager.findFragmentByTag("f0") as ArticleListFragment
        waitUntil { articleIds(articles).isNotEmpty() }
        // A profile lists only that user's visible articles, newest first.
        assertEquals(synchronized(store) { store.articles.filter { it.userId == 1 && it.visible }.reversed().map { it.id } }, articleIds(articles))
        b.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val roles = activity.supportFragmentManager.findFragmentByTag("f1") as UserShareGPTFragment
        waitUntil { (roles.binding.rv.adapter?.itemCount ?: 0) > 0 }
        // The roles tab lists shared roles created by that user, in heat order.
        assertEquals(shared().filter { it.createUserId == 1 }.map { it.id }, (roles.binding.rv.adapter as UserGPTAdapter).dataList.map { it.id })
    }

    @Test
    fun aSecondPageOfProfileRolesIsInsertedBelowTheFirst() {
        // A new owner with twelve shared roles, so the second page holds exactly two.
        val owner = synchronized(store) {
            val id = store.nextId()
            store.users[id] = com.talrolia.club.stub.User(id, "owner$id", "", "", "作者$id", store.users.getValue(2).avatar, 2)
            repeat(12) {
                val account = store.nextId()
                store.users[account] = com.talrolia.club.stub.User(account, "ai_$account", "", "", "角色$account", store.roles[0].icon, 3)
                store.roles += Role(store.nextId(), account, id, "角色$account", "简介", "你是角色", null, 3, store.models[0].name, 1, true, false, store.roles[0].icon)
            }
            id
        }
        val activity = profile(owner)
        activity.binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val roles = activity.supportFragmentManager.findFragmentByTag("f1") as UserShareGPTFragment
        waitUntil { roles.binding.rv.adapter?.itemCount == 10 }
        // Recording starts after the first page, so only the second page's notifications are seen.
        val events = announced(roles.binding.rv.adapter!!)
        settle()
        assertTrue(roles.binding.srl.autoLoadMore())
        // Settling inside the condition gives the footer time to run on the main looper while the
        // page loads.
        waitUntil { settle(); roles.binding.rv.adapter!!.itemCount == 12 }
        // The second page is one insert of two items at position 10.
        assertEquals(listOf("inserted 10+2"), events)
    }

    @Test
    fun followThenUnfollowChangesTheButtonAndTheFansCount() {
        // A new user, so user 3 starts unfollowed.
        addUserAndSignIn("follower01")
        // Each profile() call builds a new screen that reloads from the server, so these counts
        // reflect the server's state.
        val fans = profile(3).binding.fansView.text.toString().toInt()
        val follow = profile(3).binding.followView
        assertEquals("加关注", follow.text.toString())
        follow.performClick()
        waitUntil { follow.text.toString() == "取消关注" }
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        // Following raises the fans count by exactly one; unfollowing below returns it to the
        // start.
        assertEquals((fans + 1).toString(), profile(3).binding.fansView.text.toString())
        follow.performClick()
        waitUntil { follow.text.toString() == "加关注" }
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast())
        assertEquals(fans.toString(), profile(3).binding.fansView.text.toString())
    }

    @Test
    fun privateLetterOpensChatOrLoginWhenSignedOut() {
        profile(3).binding.privateLetterView.performClick()
        // Signed out, the private-letter button opens LoginActivity instead of a chat.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        signIn("xiaoming")
        profile(3).binding.privateLetterView.performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // Signed in, the chat is opened with the profile's user id.
        assertEquals(3, chat.getIntExtra("userId", -1))
    }

    @Test
    fun blankKeywordDoesNothing() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.keyword.setText("   ")
        // A whitespace-only keyword starts no search: the history fragment stays and nothing is
        // saved.
        activity.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is SearchHistoryFragment)
        assertEquals("", SPUtils.getInstance().getString(SPUtils.SEARCH_HISTORY))
    }

    @Test
    fun historyKeepsEachKeywordOnceSearchesAgainAndClears() {
        val first = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The repeated 安卓 is stored once and keeps its first place; the history is joined with
        // commas.
        listOf("安卓", "社区", "安卓").forEach { search(first, it) }
        assertEquals("安卓,社区", SPUtils.getInstance().getString(SPUtils.SEARCH_HISTORY))
        // A new activity reads the saved history back into its tags.
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val history = activity.supportFragmentManager.findFragmentById(R.id.content) as SearchHistoryFragment
        val tags = history.binding.fl
        assertEquals(listOf("安卓", "社区"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        // Unequal top and bottom padding leaves each tag as tall as it measured.
        tags.setPadding(0, 40, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Each tag's laid-out height equals its measured height.
        assertEquals((0 until tags.childCount).map { tags.getChildAt(it).measuredHeight }, (0 until tags.childCount).map { tags.getChildAt(it).height })
        // Tapping a tag searches for that keyword, which replaces the history with an article
        // list.
        tags.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.findFragmentById(R.id.content) as ArticleListFragment
        assertEquals("社区", list.keyword)

        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fragment = again.supportFragmentManager.findFragmentById(R.id.content) as SearchHistoryFragment
        fragment.binding.emptyView.performClick()
        // Clearing asks for confirmation first; only confirming empties the tags and the saved
        // history.
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("确认清空记录？", dialog.binding.titleView.text.toString())
        dialog.binding.confirmView.performClick()
        assertEquals(0, fragment.binding.fl.childCount)
        assertEquals("", SPUtils.getInstance().getString(SPUtils.SEARCH_HISTORY))
    }

    @Test
    fun sharedRolesPagingStopsAtTheLastPage() {
        addSharedRoles(11)
        val activity = Robolectric.buildActivity(ShareGPTActivity::class.java).setup().get()
        waitUntil { activity.viewModel.dataList.size == 10 }
        val srl = activity.binding.srl
        // The loop ends once a load leaves dataSize at 0; each pass must start a load and either
        // grow the list or reach that end.
        while (activity.viewModel.dataSize > 0) {
            val before = activity.viewModel.dataList.size
            settle()
            assertTrue(srl.autoLoadMore())
            waitUntil { settle(); activity.viewModel.dataList.size > before || activity.viewModel.dataSize == 0 }
        }
        // After paging through, every shared role is listed once, in heat order, and the adapter
        // shows the same count.
        assertEquals(shared().map { it.id }, activity.viewModel.dataList.map { it.id })
        assertEquals(shared().size, activity.binding.rv.adapter!!.itemCount)
        val pages = activity.viewModel.pageNum
        settle()
        assertFalse(srl.autoLoadMore())
        // At the end autoLoadMore starts nothing and pageNum does not move, so no further page is
        // requested.
        assertEquals(pages, activity.viewModel.pageNum)
    }

    @Test
    fun aRecreatedDiscoverViewShowsEachSectionOnce() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        waitUntil { fragment.binding.gameView.adapter!!.itemCount > 0 && fragment.binding.hotArticleView.adapter!!.itemCount > 0 }
        val lists = with(fragment.binding) { listOf(chatRoleView, hotArticleView, gameView).map { it.adapter!! } }
        val counts = lists.map { it.itemCount }
        val events = lists.map { announced(it) }
        // Detaching and attaching recreates the fragment's view while the adapters stay the same.
        home.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        home.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(counts, lists.map { it.itemCount })
        // Each adapter must see one full-change notification and no inserts, so no section is
        // shown twice.
        assertEquals(List(3) { listOf("all") }, events)
    }

    @Test
    fun aFailedLoadMoreOfSharedRolesStopsItsFooterAndThatPageComesNext() {
        addSharedRoles(11)
        val activity = Robolectric.buildActivity(ShareGPTActivity::class.java).setup().get()
        waitUntil { activity.viewModel.dataList.size == 10 }
        val events = announced(activity.adapter)
        RetrofitUtils.url = "http://127.0.0.1:9/"
        settle()
        assertTrue(activity.binding.srl.autoLoadMore())
        // A failed load-more sets the view model's message to 获取失败.
        waitUntil { settle(); activity.viewModel.mes.value == "获取失败" }
        RetrofitUtils.url = RetrofitUtils.urlList[0]
        settle()
        assertTrue(activity.binding.srl.autoLoadMore())
        waitUntil { settle(); activity.viewModel.dataList.size > 10 || activity.viewModel.dataSize == 0 }
        // The retry fetches the failed page, so the list is the top twenty in order with nothing
        // skipped.
        assertEquals(shared().take(20).map { it.id }, activity.viewModel.dataList.map { it.id })
        // The whole second page arrives as one insert at position 10.
        assertEquals(listOf("inserted 10+${activity.viewModel.dataList.size - 10}"), events)
    }

    @Test
    fun aCategoryTabAsksForAFailedPageAgainAndAppendsIt() {
        addSharedRoles(11)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.homeRb.performClick()
        val page = home.supportFragmentManager.findFragmentByTag("f3") as ChatGPTSortFragment
        waitUntil { page.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val hot = page.childFragmentManager.findFragmentByTag("f0") as ChatGPTFragment
        waitUntil { hot.binding.rv.adapter!!.itemCount == 10 }
        // With the fragment as owner this returns the view model scoped to the hot list.
        val viewModel = ViewModelProvider(hot)[ChatGPTViewModel::class.java]
        val events = announced(hot.binding.rv.adapter!!)
        loadMoreFails(hot.binding.srl)
        // A failed load-more leaves pageNum at 1, so the next load asks for page 2 again.
        assertEquals(1, viewModel.pageNum)
        assertTrue(hot.binding.srl.autoLoadMore())
        waitUntil { settle(); viewModel.dataList.size > 10 }
        assertEquals(shared().take(20).map { it.id }, viewModel.dataList.map { it.id })
        assertEquals(listOf("inserted 10+${viewModel.dataList.size - 10}"), events)
    }

    @Test
    fun aFailedPageOfAUsersRolesIsAskedForAgain() {
        // The view model is driven directly, without a screen.
        val viewModel = UserShareGPTViewModel()
        RetrofitUtils.url = "http://127.0.0.1:9/"
        viewModel.getDataList(1)
        // A failed first page leaves pageNum at 0.
        waitUntil(5_000) { viewModel.pageNum == 0 }
        RetrofitUtils.url = RetrofitUtils.urlList[0]
        viewModel.getDataList(1)
        waitUntil { viewModel.mLiveData.value != null }
        // The retry delivers the first ten shared roles created by user 1.
        assertEquals(shared().filter { it.createUserId == 1 }.take(10).map { it.id }, viewModel.mLiveData.value!!.map { it.id })
    }

    /** Lets the refresh layout's animations run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Types [keyword] into the search box, presses the search key and returns the listed article ids. */
    private fun search(activity: SearchActivity, keyword: String): List<Int> {
        // onEditorAction with IME_ACTION_SEARCH stands for pressing the keyboard's search key.
        activity.binding.keyword.setText(keyword)
        activity.binding.keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.findFragmentById(R.id.content) as ArticleListFragment
        // Waiting for either the empty view or some ids lets a search with no matches return too.
        waitUntil { list.binding.emptyView.visibility == android.view.View.VISIBLE || articleIds(list).isNotEmpty() }
        return articleIds(list)
    }

    /**
     * Ids come from the fragment's view model, so rows that are not laid out still count.
     */
    private fun articleIds(list: ArticleListFragment) = ViewModelProvider(list)[ArticleListViewModel::class.java].dataList.map { it.articleId }

    /** The find_rb page of a new home screen. */
    private fun discover() =
        (Robolectric.buildActivity(HomeActivity::class.java).setup().get().supportFragmentManager.findFragmentByTag("f0") as HomeFragment).binding

    /** A loaded profile screen of user [id]. */
    private fun profile(id: Int): UserInfoActivity {
        // The USER_ID extra chooses whose profile is opened.
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java, Intent().putExtra("USER_ID", id)).setup().get()
        // The UID text changes to this id only once the profile has loaded.
        waitUntil { activity.binding.uidView.text.toString() == "UID：$id" }
        return activity
    }

    private fun addUserAndSignIn(name: String) {
        synchronized(store) {
            val id = store.nextId()
            // The user gets SEED_PASSWORD so signIn can log in as them; the avatar is borrowed
            // from user 2.
            store.users[id] = com.talrolia.club.stub.User(id, name, com.talrolia.club.stub.SEED_PASSWORD, "$name@example.com", name, store.users.getValue(2).avatar, 2)
        }
        signIn(name)
    }

    /** Shares new roles (with their accounts) until at least [count] are shared. */
    private fun addSharedRoles(count: Int) = synchronized(store) {
        // Roles already shared count toward the target; each added role takes two ids, one for its
        // account and one for itself, and is created by its own account.
        while (store.roles.count { it.status == 1 } < count) {
            val account = store.nextId()
            val name = "角色$account"
            store.users[account] = com.talrolia.club.stub.User(account, "ai_$account", "", "", name, store.roles[0].icon, 3).apply { gender = 0 }
            store.roles += Role(store.nextId(), account, account, name, "简介$account", "你是$name", null, 3, store.models[0].name, 1, true, false, store.roles[0].icon)
        }
    }
}
