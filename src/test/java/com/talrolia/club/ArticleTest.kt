/*
 * Drives the article screens (community page, category list, article details, comments, likes,
 * collects, gifts, edit, publish, delete, hide and the user lists) in Robolectric against the stub
 * server. Each test builds its own users, articles, comments and categories in server.store under
 * its lock, so tests do not share data, then opens screens through intents or clicks and waits for
 * a toast, an adapter count or a view change. announced records an adapter's change events, so the
 * tests can tell an appended page ("inserted 10+1") from a full reload ("all"). The helpers at the
 * end wrap the main looper, row lookup, load-more pulls, the image picker and the gift flow.
 */
package com.talrolia.club

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.talrolia.club.article.AddArticleActivity
import com.talrolia.club.article.ArticleDetailsActivity
import com.talrolia.club.article.ArticleListFragment
import com.talrolia.club.article.ArticleRewardActivity
import com.talrolia.club.article.UpdateArticleActivity
import com.talrolia.club.article.viewmodel.ArticleDetailsViewModel
import com.talrolia.club.bean.SortsChildData
import com.talrolia.club.common.ImageActivity
import com.talrolia.club.common.WebActivity
import com.talrolia.club.dialog.CommentDialog
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.dialog.GiftConfirmDialog
import com.talrolia.club.dialog.GiftDialog
import com.talrolia.club.dialog.PublicDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.home.SortFragment
import com.talrolia.club.login.LoginActivity
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.sort.SortListActivity
import com.talrolia.club.stub.Article
import com.talrolia.club.stub.Comment
import com.talrolia.club.stub.Reward
import com.talrolia.club.stub.SEED_PASSWORD
import com.talrolia.club.stub.Store
import com.talrolia.club.stub.User as StubUser
import com.talrolia.club.user.CollectActivity
import com.talrolia.club.user.HistoryActivity
import com.talrolia.club.user.MyArticleActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Native graphics: the picked images are decoded for real (ImageView.setImageURI, BitmapFactory). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class ArticleTest : AppTest() {

    // ---------------- jobs ----------------

    @Test
    fun communityPageListsCategoriesAndFollowedArticlesWithLoadMore() {
        // Eleven articles: the first page holds 10, so exactly one comes with the load-more.
        val author = newUser()
        repeat(11) { newArticle(author, "关注作者的文章$it") }
        val reader = newUser()
        // The follow pair (reader, author) is what puts the author's articles in the reader's
        // followed list.
        synchronized(server.store) { server.store.follows += reader.id to author.id }
        signIn(reader.userName)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.sqRb.performClick()
        idle()
        val page = home.supportFragmentManager.findFragmentByTag("f4") as SortFragment
        // Top-level categories are the sorts whose parentId is 0; the category list must show all
        // of them.
        val categories = synchronized(server.store) { server.store.sorts.count { it.parentId == 0 } }
        waitUntil { page.binding.followRv.adapter!!.itemCount == 10 && page.binding.sortRv.adapter?.itemCount == categories }
        // From here on, adapter events are recorded to check that the new page is appended and not
        // reloaded.
        val events = announced(page.binding.followRv.adapter!!)
        // A failed page ends the footer and is asked for again by the next pull.
        loadMoreFails(page.binding.srl)
        // After the failed pull, this pull asks for page 2 again and gets the eleventh article.
        loadMore(page.binding.srl)
        waitUntil { page.binding.followRv.adapter!!.itemCount == 11 }
        // One event: 1 item inserted at position 10, after the first 10 rows.
        assertEquals(listOf("inserted 10+1"), events)
        // Row 1 is category 2, whose id, name and icon path the started intent must carry.
        page.binding.sortRv.row(1).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SortListActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("id", 0))
        assertEquals("技术", intent.getStringExtra("name"))
        assertTrue(intent.getStringExtra("icon")!!.startsWith("/files/"))
        // A recreated view is handed the last page again and keeps it once.
        home.supportFragmentManager.beginTransaction().detach(page).commitNow()
        home.supportFragmentManager.beginTransaction().attach(page).commitNow()
        // After the view is recreated, the adapter still holds 11 rows and not 22.
        assertEquals(11, page.binding.followRv.adapter!!.itemCount)
    }

    @Test
    fun categoryShowsChildTabsModeratorsAndPublishAsksForLogin() {
        val list = Robolectric.buildActivity(SortListActivity::class.java, categoryIntent(1, "综合")).setup().get()
        // Three tabs: "all" followed by the two child categories of category 1; category 1 also
        // has one moderator.
        waitUntil { list.binding.tab.tabCount == 3 && list.binding.moderatorsView.adapter?.itemCount == 1 }
        assertEquals(listOf("全部", "闲聊", "求助"), (0 until 3).map { list.binding.tab.getTabAt(it)!!.text.toString() })
        list.binding.publishView.performClick()
        // Publishing without a session opens LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        signIn("xiaoming")
        list.binding.publishView.performClick()
        val publish = shadowOf(list).nextStartedActivity
        assertEquals(AddArticleActivity::class.java.name, publish.component!!.className)
        // The publish intent carries the children of category 1 as JSON; their ids are 11 and 12.
        assertEquals(listOf(11, 12), Gson().fromJson(publish.getStringExtra("sort"), Array<SortsChildData>::class.java).map { it.sortId })
    }

    @Test
    fun articleListLoadsTenAPageAndRowsOpenTheArticle() {
        // A new category keeps other tests' articles out of this list; its child has id sortId +
        // 1.
        val sortId = newCategory()
        val author = newUser()
        val articles = (1..11).map { newArticle(author, "分页文章$it", sortId, sortId + 1) }
        val list = Robolectric.buildActivity(SortListActivity::class.java, categoryIntent(sortId, "新分类")).setup().get()
        val page = articleList(list, 0)
        val rv = page.binding.rv
        // The first page stops at 10 of the 11 articles.
        waitUntil { rv.adapter?.itemCount == 10 }
        val events = announced(rv.adapter!!)
        // Without the server the load-more ends with a message, and the next one asks for page 2 again.
        RetrofitUtils.url = "http://127.0.0.1:1/"
        loadMore(page.binding.srl)
        waitUntil { ShadowToast.getTextOfLatestToast() == "获取失败" }
        RetrofitUtils.url = RetrofitUtils.urlList[0]
        // Two seconds of clock let the failed footer finish before the next pull.
        idle(2)
        loadMore(page.binding.srl)
        waitUntil { rv.adapter!!.itemCount == 11 }
        // Only one event, 1 item at position 10, even though a failed pull came first.
        assertEquals(listOf("inserted 10+1"), events)
        // Row 0 holds the newest article, so the intent carries the id of the last one created.
        rv.row(0).click(R.id.cl)
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(articles.last().id, intent.getIntExtra("ID", -1))
    }

    @Test
    fun openingAnArticleShowsItOpensLinksAndImagesAndSavesHistory() {
        // The content holds one URL and the article has two images.
        val article = newArticle(newUser(), "带链接和图片的文章", content = "详见 https://example.com/guide 谢谢", images = 2)
        val details = openArticle(article)
        // Opening the article counts one view.
        assertEquals("1", details.binding.viewsView.text.toString())
        val content = details.binding.contentView.text as Spanned
        // The URL is the only clickable span in the content; clicking it opens WebActivity with
        // that URL.
        content.getSpans(0, content.length, ClickableSpan::class.java).single().onClick(details.binding.contentView)
        val web = shadowOf(details).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.com/guide", web.getStringExtra("url"))
        // Clicking image 2 opens the viewer on index 1 of a 2-image pager.
        details.binding.rvImages.row(1).click(R.id.image_view)
        val image = shadowOf(details).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, image.component!!.className)
        val viewer = Robolectric.buildActivity(ImageActivity::class.java, image).setup().get()
        val pager = viewer.findViewById<ViewPager2>(R.id.viewpager)!!
        assertEquals(1, pager.currentItem)
        assertEquals(2, pager.adapter!!.itemCount)
        // Opening the article also saves a history row in the local database.
        waitUntil { io { AppDatabaseUtils.appDatabase.viewsHistoryDao().getAll() }.any { it.articleId == article.id } }
    }

    @Test
    fun commentsComePageByPage() {
        val article = newArticle(newUser(), "评论很多的文章")
        // Page 1 is the admin's (role and moderator badges), page 2 a plain user's; each page ends with a reply.
        val first = newComment(article, 1, "第1条评论")
        (2..9).forEach { newComment(article, 1, "第${it}条评论") }
        // parentId = first makes comment 10 a reply; with 9 plain ones it fills page 1 to 10 rows.
        newComment(article, 1, "第10条评论", first)
        // User 3 writes the two comments of page 2, so page 2 has 2 rows.
        newComment(article, 3, "第11条评论")
        newComment(article, 3, "第12条评论", first)
        val details = openArticle(article)
        // Twelve comments at ten a page make two pages: "1/2".
        waitUntil { details.binding.pagingView.text.toString() == "1/2" }
        assertEquals(10, details.binding.commentRv.adapter!!.itemCount)
        val events = announced(details.binding.commentRv.adapter!!)
        details.binding.nextView.performClick()
        waitUntil { details.binding.pagingView.text.toString() == "2/2" }
        // Moving to the next page replaces the whole list, so the adapter sends a single "all"
        // event.
        assertEquals(listOf("all"), events)
        assertEquals(2, details.binding.commentRv.adapter!!.itemCount)
        assertEquals("第11条评论", details.binding.commentRv.row(0).text(R.id.content_view))
        val badges = (0..1).flatMap { row -> listOf(R.id.role_name_view, R.id.moderators_view).map { details.binding.commentRv.row(row).findViewById<View>(it).visibility } }
        // Four checks, 2 rows × 2 badges: user 3 is a plain user, so both badges are hidden on
        // both rows.
        assertEquals(List(4) { View.GONE }, badges)
    }

    @Test
    fun commentIsSentAndShownWhenTheArticleIsOpenedAgain() {
        val article = newArticle(newUser(), "等待评论的文章")
        signIn("xiaohong")
        val details = openArticle(article)
        details.binding.commentView.performClick()
        idle()
        // The comment dialog is found by the tag "TAG" after the looper has run the transaction.
        val dialog = details.supportFragmentManager.findFragmentByTag("TAG") as CommentDialog
        dialog.binding.contentView.setText("写得真好")
        dialog.binding.sendView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "评论成功" }
        // A new details screen reloads the comments from the stub, where the sent one is stored.
        val again = openArticle(article)
        waitUntil { again.binding.commentRv.adapter!!.itemCount == 1 }
        assertEquals("写得真好", again.binding.commentRv.row(0).text(R.id.content_view))
    }

    @Test
    fun replyQuotesTheCommentItAnswers() {
        val article = newArticle(newUser(), "等待回复的文章")
        newComment(article, 3, "楼主说得对")
        signIn("xiaoming")
        val details = openArticle(article)
        // Clicking a comment row opens a PublicDialog with its actions.
        details.binding.commentRv.row(0).click(R.id.cl)
        (ShadowDialog.getLatestDialog() as PublicDialog).binding.replyView.performClick()
        idle()
        val dialog = details.supportFragmentManager.findFragmentByTag("TAG") as CommentDialog
        dialog.binding.contentView.setText("同意你的看法")
        dialog.binding.sendView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "评论成功" }
        val again = openArticle(article)
        waitUntil { again.binding.commentRv.adapter!!.itemCount == 2 }
        // The reply is row 1, after the comment it answers.
        val reply = again.binding.commentRv.row(1)
        assertEquals("同意你的看法", reply.text(R.id.content_view))
        // The quote shows the name and text of the answered comment, written by user 3, xiaohong.
        assertEquals("小红", reply.text(R.id.reply_name_view))
        assertEquals("楼主说得对", reply.text(R.id.reply_content_view))
    }

    @Test
    fun commentAuthorDeletesTheComment() {
        val article = newArticle(newUser(), "有评论要删的文章")
        val commenter = newUser()
        newComment(article, commenter.id, "说错了要删掉")
        newComment(article, 3, "留着这条")
        signIn(commenter.userName)
        val details = openArticle(article)
        waitUntil { details.binding.commentRv.adapter!!.itemCount == 2 }
        // The commenter's own comment is row 0, so the delete action is offered.
        details.binding.commentRv.row(0).click(R.id.cl)
        (ShadowDialog.getLatestDialog() as PublicDialog).binding.deleteView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除评论成功" }
        idle()
        // The deleted row is gone from the open screen without reopening it.
        assertEquals(1, details.binding.commentRv.adapter!!.itemCount)
        assertEquals("留着这条", details.binding.commentRv.row(0).text(R.id.content_view))
    }

    @Test
    fun likeAndUnlikeToggleTheIconAndTheCount() {
        val article = newArticle(newUser(), "等待点赞的文章")
        signIn("xiaohong")
        val details = openArticle(article)
        details.binding.starView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "点赞成功" }
        // The shadow drawable records which resource it came from, so the icon can be checked
        // without comparing bitmaps.
        assertEquals(R.mipmap.ic_star_true, shadowOf(details.binding.starView.drawable).createdFromResId)
        val again = openArticle(article)
        // A new screen loads the count and the liked state from the stub.
        assertEquals("1", again.binding.starTotalView.text.toString())
        assertEquals(R.mipmap.ic_star_true, shadowOf(again.binding.starView.drawable).createdFromResId)
        again.binding.starView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "取消点赞" }
        assertEquals(R.mipmap.ic_star_false, shadowOf(again.binding.starView.drawable).createdFromResId)
        // After the unlike, a fresh screen shows a count of 0.
        assertEquals("0", openArticle(article).binding.starTotalView.text.toString())
    }

    @Test
    fun collectAndUncollectToggleTheIcon() {
        val article = newArticle(newUser(), "等待收藏的文章")
        signIn("xiaohong")
        val details = openArticle(article)
        details.binding.collectView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "收藏成功" }
        assertEquals(R.mipmap.ic_collect_true, shadowOf(details.binding.collectView.drawable).createdFromResId)
        details.binding.collectView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "取消收藏" }
        assertEquals(R.mipmap.ic_collect_false, shadowOf(details.binding.collectView.drawable).createdFromResId)
    }

    @Test
    fun giftMovesCurrencyToTheAuthorAndShowsInTheGiftList() {
        val author = newUser()
        // The giver has 100 and the first gift costs 1 (see giveFirstGift), so the balances become
        // 99 and 1.
        val giver = newUser(species = 100)
        val article = newArticle(author, "值得打赏的文章")
        signIn(giver.userName)
        val details = openArticle(article)
        giveFirstGift(details)
        waitUntil { ShadowToast.getTextOfLatestToast() == "打赏成功" }
        // The stub users are the same objects the stub updates, so their currency can be read
        // directly.
        assertEquals(99, giver.species)
        assertEquals(1, author.species)
        val again = openArticle(article)
        // The gift row shows once the article has at least one gift.
        waitUntil { again.binding.giftRl.visibility == View.VISIBLE }
        assertEquals("共有1次打赏", again.binding.giftTotalView.text.toString())
    }

    @Test
    fun giftConfirmationRecreatedByARotationClosesAndGiftingStillWorks() {
        val giver = newUser(species = 100)
        val article = newArticle(newUser(), "转屏时打赏的文章")
        signIn(giver.userName)
        // The controller is kept so the activity can be recreated as on a rotation.
        val controller = Robolectric.buildActivity(ArticleDetailsActivity::class.java, Intent(app(), ArticleDetailsActivity::class.java).putExtra("ID", article.id)).setup()
        waitUntil { controller.get().binding.titleView.text.toString() == article.title }
        controller.get().binding.rewardView.performClick()
        idle()
        val gifts = controller.get().supportFragmentManager.findFragmentByTag("reward") as GiftDialog
        waitUntil { gifts.binding.rv.adapter?.itemCount == 3 }
        // Picking the first gift opens its confirmation dialog.
        gifts.binding.rv.row(0).performClick()
        idle()
        controller.recreate()
        idle()
        // After the recreate no confirmation dialog is restored.
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("GiftConfirmDialog"))
        waitUntil { controller.get().binding.titleView.text.toString() == article.title }
        // Gifting from the recreated activity still works and takes 1, 100 → 99.
        giveFirstGift(controller.get())
        waitUntil { ShadowToast.getTextOfLatestToast() == "打赏成功" }
        assertEquals(99, giver.species)
    }

    @Test
    fun moreViewListsWhoGifted() {
        val article = newArticle(newUser(), "收到礼物的文章")
        synchronized(server.store) {
            // Two rewards from users 2 and 3, so the reward list must show 2 rows.
            server.store.rewards += Reward(2, article.id, server.store.gifts[0])
            server.store.rewards += Reward(3, article.id, server.store.gifts[1])
        }
        val details = openArticle(article)
        details.binding.moreView.performClick()
        val intent = shadowOf(details).nextStartedActivity
        // The more view passes the article id to ArticleRewardActivity.
        assertEquals(article.id, intent.getIntExtra("articleId", -1))
        val rewards = Robolectric.buildActivity(ArticleRewardActivity::class.java, intent).setup().get()
        waitUntil { rewards.binding.rv.adapter?.itemCount == 2 }
    }

    @Test
    fun authorEditsTheTitleDropsAnImageAndAddsOne() {
        val author = newUser()
        val article = newArticle(author, "修改之前的标题", images = 2)
        // The two image paths are kept to check which one is removed and which one stays.
        val (first, second) = article.images.toList()
        signIn(author.userName)
        val details = openArticle(article)
        details.binding.userRl.performClick()
        (ShadowDialog.getLatestDialog() as PublicDialog).binding.editView.performClick()
        val intent = shadowOf(details).nextStartedActivity
        val edit = Robolectric.buildActivity(UpdateArticleActivity::class.java, intent).setup().get()
        // Both categories must be laid out before the padding change.
        waitUntil { edit.binding.fl.childCount == 2 }
        // Unequal top and bottom padding leaves each category as tall as it measured.
        edit.binding.fl.setPadding(0, 40, 0, 0)
        idle()
        // Each category's final height must equal its measured height.
        edit.binding.fl.apply { assertEquals((0 until childCount).map { getChildAt(it).measuredHeight }, (0 until childCount).map { getChildAt(it).height }) }
        edit.binding.titleEt.setText("修改之后的标题")
        // Deleting image 1 leaves one image in row 0, so row 1 becomes the add cell.
        edit.binding.imageRv.row(0).click(R.id.delete_view)
        idle()
        val events = announced(edit.binding.imageRv.adapter!!)
        pickImage(edit, edit.binding.imageRv.row(1))
        // The picked image is inserted at position 1, after the image that stayed.
        assertEquals(listOf("inserted 1+1"), events)
        edit.binding.updateView.performClick()
        waitUntil { edit.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("修改之后的标题", article.title)
        assertEquals(2, article.images.size)
        assertFalse(article.images.contains(first))
        // Two images remain: the second old one, now at index 0, and the new one.
        assertEquals(second, article.images[0])
    }

    @Test
    fun publishedArticleIsInItsCategoryAndOpens() {
        signIn("xiaohong")
        val list = Robolectric.buildActivity(SortListActivity::class.java, categoryIntent(2, "技术")).setup().get()
        waitUntil { list.binding.tab.tabCount == 3 }
        list.binding.publishView.performClick()
        val add = Robolectric.buildActivity(AddArticleActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        add.binding.titleEt.setText("我发布的新文章标题")
        add.binding.contentEt.setText("这是新文章的内容")
        // Row 1 is the second child category, shown later as tab 2 and as the category name on the
        // details screen.
        add.binding.sortRv.row(1).click(R.id.content_View)
        val events = announced(add.binding.imageRv.adapter!!)
        pickImage(add, add.binding.imageRv.row(0))
        // The first pick is inserted at position 0.
        assertEquals(listOf("inserted 0+1"), events)
        // A picked file that is no image is left out of the upload.
        pickImage(add, add.binding.imageRv.row(1), "不是图片".toByteArray())
        // Nine slots in all: both picks are counted, 2 chosen and 7 left, even though only one is
        // an image.
        assertEquals("已选2张，还剩7张可选", add.binding.totalView.text.toString())
        add.binding.publishView.performClick()
        waitUntil { add.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // Tab 2 is the child category chosen above.
        list.binding.viewPager.setCurrentItem(2, false)
        val rv = articleList(list, 2).binding.rv
        waitUntil { rv.adapter!!.itemCount > 0 }
        assertEquals("我发布的新文章标题", rv.row(0).text(R.id.title_view))
        rv.row(0).click(R.id.cl)
        val details = Robolectric.buildActivity(ArticleDetailsActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { details.binding.titleView.text.toString() == "我发布的新文章标题" }
        assertEquals("后端", details.binding.sortView2.text.toString())
        // Only the real image reached the stub.
        assertEquals(1, details.binding.rvImages.adapter!!.itemCount)
    }

    @Test
    fun authorDeletesTheArticleAfterConfirming() {
        val author = newUser()
        val article = newArticle(author, "马上要删除的文章")
        signIn(author.userName)
        val details = openArticle(article)
        details.binding.userRl.performClick()
        (ShadowDialog.getLatestDialog() as PublicDialog).binding.deleteView.performClick()
        // Deleting an article first asks for confirmation in a ConfirmDialog.
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("确认删除？", confirm.binding.titleView.text.toString())
        confirm.binding.confirmView.performClick()
        waitUntil { details.isFinishing }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // The stub's article list no longer holds the deleted article.
        assertFalse(synchronized(server.store) { server.store.articles.contains(article) })
    }

    @Test
    fun adminHidesAnArticle() {
        val article = newArticle(newUser(), "需要隐藏的文章")
        signIn("admin001")
        // The hide action depends on the loaded admin user, so the wait must end before the
        // article is opened.
        waitUntil { MyApplication.user != null }
        val details = openArticle(article)
        details.binding.userRl.performClick()
        (ShadowDialog.getLatestDialog() as PublicDialog).binding.hideView.performClick()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals("确认隐藏", confirm.binding.titleView.text.toString())
        confirm.binding.confirmView.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "隐藏成功" }
        // The hide sets the stub article's visible flag to false.
        assertFalse(article.visible)
    }

    @Test
    fun myArticlesListsOnlyMine() {
        val me = newUser()
        newArticle(me, "我的第一篇文章")
        newArticle(me, "我的第二篇文章")
        newArticle(newUser(), "别人的文章")
        signIn(me.userName)
        val activity = Robolectric.buildActivity(MyArticleActivity::class.java).setup().get()
        // MyArticleActivity holds a single ArticleListFragment, whose list is read.
        val rv = activity.supportFragmentManager.fragments.filterIsInstance<ArticleListFragment>().single().binding.rv
        waitUntil { rv.adapter!!.itemCount == 2 }
        // Two of the three articles are the user's; the newest comes first.
        assertEquals("我的第二篇文章", rv.row(0).text(R.id.title_view))
    }

    @Test
    fun collectedArticlesAreListedAlsoAfterFailedPages() {
        val me = newUser()
        val article = newArticle(newUser(), "被收藏的文章")
        synchronized(server.store) { server.store.collects += me.id to article.id }
        signIn(me.userName)
        // The collect list's first page and first pull both fail against this address.
        RetrofitUtils.url = "http://127.0.0.1:9/"
        val controller = Robolectric.buildActivity(CollectActivity::class.java)
        // The recorder is attached before setup, so the insertion from the first load is not
        // missed.
        val events = announced(controller.get().adapter)
        val activity = controller.setup().get()
        // The failed first page, then a failed pull, are asked for again by the next pull.
        waitUntil { activity.viewModel.pageNum == 0 }
        loadMoreFails(activity.binding.srl)
        assertEquals(0, activity.viewModel.pageNum)
        loadMore(activity.binding.srl)
        waitUntil { activity.binding.rv.adapter!!.itemCount == 1 }
        assertEquals("被收藏的文章", activity.binding.rv.row(0).text(R.id.title_view))
        // One insertion of 1 row at position 0 after the failures, with no duplicate.
        assertEquals(listOf("inserted 0+1"), events)
    }

    @Test
    fun historyListsOpenedArticlesNewestFirstAndClears() {
        val older = newArticle(newUser(), "先创建后打开的文章")
        val newer = newArticle(newUser(), "后创建先打开的文章")
        openArticle(newer)
        // Each open is awaited, so the rows are saved in the order the articles were opened.
        waitUntil { io { AppDatabaseUtils.appDatabase.viewsHistoryDao().getAll() }.size == 1 }
        openArticle(older)
        waitUntil { io { AppDatabaseUtils.appDatabase.viewsHistoryDao().getAll() }.size == 2 }
        // Opened again, an article keeps one row and moves to the top.
        openArticle(newer)
        // The newer article is opened twice but keeps one row, now at the top.
        waitUntil { io { AppDatabaseUtils.appDatabase.viewsHistoryDao().getAll() }.first().articleId == newer.id }
        val controller = Robolectric.buildActivity(HistoryActivity::class.java)
        // Recorded before setup to catch the first load.
        val events = announced(controller.get().adapter)
        val history = controller.setup().get()
        waitUntil { events.isNotEmpty() }
        // The history is loaded in one event: 2 rows inserted at position 0.
        assertEquals(listOf("inserted 0+2"), events)
        assertEquals(listOf(newer.title, older.title), (0 until history.binding.rv.adapter!!.itemCount).map { history.binding.rv.row(it).text(R.id.title_view) })
        history.binding.emptyView.performClick()
        waitUntil { history.binding.rv.adapter!!.itemCount == 0 }
        // The clear empties both the list and the local table.
        assertTrue(io { AppDatabaseUtils.appDatabase.viewsHistoryDao().getAll() }.isEmpty())
    }

    // ---------------- rules ----------------

    @Test
    fun publishChecksTitleContentAndCategory() {
        signIn("xiaohong")
        val sorts = listOf(SortsChildData(1, "闲聊", "闲聊", "", 11, "闲聊", false))
        val intent = Intent(app(), AddArticleActivity::class.java).putExtra("sort", Gson().toJson(sorts))
        val add = Robolectric.buildActivity(AddArticleActivity::class.java, intent).setup().get()
        // Four characters are refused; the minimum is 5.
        add.binding.titleEt.setText("四个字啊")
        add.binding.contentEt.setText("内容足够长")
        add.binding.publishView.performClick()
        assertEquals("标题不能少于5个字", ShadowToast.getTextOfLatestToast())
        add.binding.titleEt.setText("五个字的标题")
        // A one-character content is refused.
        add.binding.contentEt.setText("短")
        add.binding.publishView.performClick()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        add.binding.contentEt.setText("内容足够长")
        add.binding.publishView.performClick()
        // The category check comes after title and content.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }

    @Test
    fun categoryHighlightStaysWithTheChosenCategoryWhenRowsAreReused() {
        // Sixty categories are more than fit on screen, so scrolling reuses the row views.
        val sorts = (1..60).map { SortsChildData(1, "分类$it", "", "", 100 + it, "分类$it", false) }
        val add = Robolectric.buildActivity(AddArticleActivity::class.java,
            Intent(app(), AddArticleActivity::class.java).putExtra("sort", Gson().toJson(sorts))).setup().get()
        val rv = add.binding.sortRv
        rv.row(0).click(R.id.content_View)
        val highlighted = mutableSetOf<Int>()
        // Fifteen scrolls of 120 px each, collecting the adapter position of every highlighted
        // visible row.
        repeat(15) {
            rv.scrollBy(0, 120)
            idle()
            (0 until rv.childCount).map { rv.getChildAt(it) }
                .filter { it.findViewById<TextView>(R.id.content_View)!!.currentTextColor == Color.parseColor("#03A9F4") }
                .forEach { highlighted += rv.getChildAdapterPosition(it) }
        }
        // Only position 0, the chosen category, may be highlighted; the set is shown if the check
        // fails.
        assertTrue(highlighted.toString(), highlighted.all { it == 0 })
    }

    @Test
    fun emptyCommentDoesNothing() {
        val article = newArticle(newUser(), "空评论的文章")
        signIn("xiaohong")
        val details = openArticle(article)
        details.binding.commentView.performClick()
        idle()
        val dialog = details.supportFragmentManager.findFragmentByTag("TAG") as CommentDialog
        // Blank text, which sends nothing.
        dialog.binding.contentView.setText("   ")
        dialog.binding.sendView.performClick()
        idle()
        // The dialog stays open, no toast is shown and the stub has no comment for the article.
        assertTrue(dialog.dialog!!.isShowing)
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(synchronized(server.store) { server.store.comments.none { it.articleId == article.id } })
    }

    @Test
    fun commentPagingStaysPutAtTheEnds() {
        val details = openArticle(newArticle(newUser(), "没有评论的文章"))
        waitUntil { details.binding.pagingView.text.toString() == "1/1" }
        // Previous and next on a single page must leave the page at 1.
        details.binding.upperView.performClick()
        details.binding.nextView.performClick()
        assertEquals(1, ViewModelProvider(details)[ArticleDetailsViewModel::class.java].pageNum)
        assertEquals("1/1", details.binding.pagingView.text.toString())
    }

    @Test
    fun deleteIsOfferedOnlyToTheAuthors() {
        val author = newUser()
        val article = newArticle(author, "只有作者能删评论")
        newComment(article, 3, "路过的评论")
        signIn("xiaoming")
        val stranger = openArticle(article)
        stranger.binding.commentRv.row(0).click(R.id.cl)
        // Another user's comment hides the delete action for a signed-in stranger.
        assertEquals(View.GONE, (ShadowDialog.getLatestDialog() as PublicDialog).binding.deleteView.visibility)
        signIn(author.userName)
        val own = openArticle(article)
        own.binding.commentRv.row(0).click(R.id.cl)
        // The article's author gets the delete action on a comment by user 3.
        assertEquals(View.VISIBLE, (ShadowDialog.getLatestDialog() as PublicDialog).binding.deleteView.visibility)
    }

    @Test
    fun giftRefusedForShortCurrencyShowsTheServerMessage() {
        // A giver with 0 cannot pay the 1 the first gift costs.
        val giver = newUser(species = 0)
        val article = newArticle(newUser(), "买不起礼物的文章")
        signIn(giver.userName)
        giveFirstGift(openArticle(article))
        waitUntil { ShadowToast.getTextOfLatestToast() == "余额不足" }
        // The refused gift leaves the balance at 0.
        assertEquals(0, giver.species)
    }

    // ---------------- helpers ----------------

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Moves the main looper's clock by whole seconds, running anything due in that time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** A fresh user on the stub server (password 123456), so no test shares its state. */
    private fun newUser(species: Int = 0): StubUser = synchronized(server.store) {
        // Names and emails come from the new id, so each user is unique.
        val id = server.store.nextId()
        StubUser(id, "reader$id", SEED_PASSWORD, "reader$id@example.com", "读者$id", server.store.users.getValue(2).avatar, 2)
            .also { it.species = species; server.store.users[id] = it }
    }

    private fun newArticle(author: StubUser, title: String, sortId: Int = 1, childId: Int = 11, content: String = "$title 的内容", images: Int = 0) =
        synchronized(server.store) {
            // Each image is a PNG with its own colour, stored by the stub, which hands back the
            // path.
            val paths = (0 until images).map { server.store.addFile(Store.png(0x336699 + it)) }.toMutableList()
            // All articles share the date Store.date(0).
            Article(server.store.nextId(), author.id, title, content, sortId, childId, paths, Store.date(0)).also { server.store.articles += it }
        }

    private fun newComment(article: Article, userId: Int, content: String, parentId: Int = 0) = synchronized(server.store) {
        // Returns the new comment's id, so it can be passed as the parentId of a reply.
        Comment(server.store.nextId(), article.id, userId, content, parentId, Store.date(0)).also { server.store.comments += it }.id
    }

    /** A fresh top-level category with one child (id + 1). */
    private fun newCategory(): Int = synchronized(server.store) {
        val id = server.store.nextId()
        server.store.sorts += com.talrolia.club.stub.Sort(id, 0, "新分类$id", "/files/none.png")
        server.store.sorts += com.talrolia.club.stub.Sort(server.store.nextId(), id, "子分类$id", "/files/none.png")
        // Returns the parent's id; the child took the next id, id + 1.
        id
    }

    private fun categoryIntent(id: Int, name: String) =
        Intent(app(), SortListActivity::class.java).putExtra("id", id).putExtra("name", name).putExtra("icon", "/files/none.png")

    private fun app() = RuntimeEnvironment.getApplication()

    private fun articleList(activity: FragmentActivity, page: Int): ArticleListFragment {
        // Waits for the pager to create and lay out the page's fragment.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("f$page")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("f$page") as ArticleListFragment
    }

    private fun openArticle(article: Article): ArticleDetailsActivity {
        val intent = Intent(app(), ArticleDetailsActivity::class.java).putExtra("ID", article.id)
        val details = Robolectric.buildActivity(ArticleDetailsActivity::class.java, intent).setup().get()
        waitUntil { details.binding.titleView.text.toString() == article.title }
        return details
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** The row at [position] once the list has laid it out. */
    private fun RecyclerView.row(position: Int): View {
        // The holder exists only after layout, so the wait covers the list's asynchronous load.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Pulls up as the user does at the end of the list; the footer animation needs the clock to move. */
    private fun loadMore(srl: SmartRefreshLayout) {
        // autoLoadMore returns true only if the load-more started.
        assertTrue(srl.autoLoadMore())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Taps the add cell and answers the picker with a file of [bytes] (a PNG unless given) written into the app's cache. */
    private fun pickImage(activity: Activity, addCell: View, bytes: ByteArray = Store.png(0x4CAF50, 16)) {
        // The nanoTime suffix gives each picked file its own name.
        val file = File(activity.cacheDir, "picked${System.nanoTime()}.png").apply { writeBytes(bytes) }
        addCell.click(R.id.image_view)
        val request = shadowOf(activity).nextStartedActivityForResult
        // The add cell must open the system content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Delivers the file's URI as if the user had picked it, then idles so the activity handles
        // it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    private fun giveFirstGift(details: ArticleDetailsActivity) {
        details.binding.rewardView.performClick()
        idle()
        val gifts = details.supportFragmentManager.findFragmentByTag("reward") as GiftDialog
        waitUntil { gifts.binding.rv.adapter?.itemCount == 3 }
        gifts.binding.rv.row(0).performClick()
        idle()
        // Picking a gift opens its confirmation under the tag "GiftConfirmDialog".
        val confirm = details.supportFragmentManager.findFragmentByTag("GiftConfirmDialog") as GiftConfirmDialog
        // The first gift costs 1.
        assertTrue(confirm.binding.priceView.text.startsWith("送出该礼物将花费1"))
        confirm.binding.confirmView.performClick()
    }
}
