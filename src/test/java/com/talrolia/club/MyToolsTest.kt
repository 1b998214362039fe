/*
 * Drives the My tab's tool screens under Robolectric against the stub server from the base class,
 * and checks both what each screen shows and what ends up in Room and in the stub's store. Every
 * test begins by making its own stub account with newUser. Most tests then reach a screen by
 * tapping a view on the My page from myPage and building the activity from the Intent that tap
 * recorded. They fill fields, tap buttons and confirm dialogs, then read results from toasts,
 * RecyclerView rows, the Room DAOs through io, and the stub's collections inside synchronized
 * blocks on the store. pickAndCrop, notAnImage and assertSquare serve both the user avatar test
 * and the role avatar test.
 */
package com.talrolia.club

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.talrolia.club.common.WebActivity
import com.talrolia.club.dialog.ConfirmDialog
import com.talrolia.club.home.HomeActivity
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.room.ChatGPT
import com.talrolia.club.room.User as RoomUser
import com.talrolia.club.stub.Role
import com.talrolia.club.stub.SEED_PASSWORD
import com.talrolia.club.stub.User
import com.talrolia.club.user.EditGPTActivity
import com.talrolia.club.user.EditUserInfoActivity
import com.talrolia.club.user.FollowFansActivity
import com.talrolia.club.user.GeminiKeyActivity
import com.talrolia.club.user.MyGPTActivity
import com.talrolia.club.user.SpeciesActivity
import com.talrolia.club.user.TokenActivity
import com.talrolia.club.user.adapter.GeminiKeyRvAdapter
import com.talrolia.club.user.viewmodel.EditGPTViewModel
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 48-50, 54-56 and 59-64: the My tab's tools, each reached from the my_rb page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyToolsTest : AppTest() {
    /**
     * A getter rather than a stored value, so each use reads AppDatabaseUtils.appDatabase again
     * instead of keeping whatever instance existed when the test object was built.
     */
    private val db get() = AppDatabaseUtils.appDatabase
    /**
     * Read again on each use, giving the text of the most recent toast at that moment. A wait for
     * a given text passes at once if the latest toast already has that text, so it only marks a
     * new result when the text differs from the one before.
     */
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Test
    fun editProfileSavesNicknameIntroGenderBirthDateAndChatSetting() {
        val me = newUser()
        val home = myPage()
        val edit = open<EditUserInfoActivity>(home.get(), R.id.user_name_view)
        // The form is edited only after the view model has loaded its user.
        waitUntil { edit.viewModel.user != null }
        edit.binding.nacknameEt.setText("新昵称")
        edit.binding.introEt.setText("新的简介")
        edit.binding.genderView.performClick()
        val genderDialog = ShadowDialog.getLatestDialog()
        val wheel = genderDialog.findViewById<View>(R.id.wheel_view)
        // Up to "女"; then a drag back that a parent cancels, and a tap: the selection stays "女".
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f,
                MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_CANCEL to 600f,
                MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_UP to 600f)) {
            // MotionEvent.obtain takes downTime and eventTime 0, the action, x, y and metaState 0.
            // Every event here shares time zero and x=10, so only the action and y differ from one
            // event to the next.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }
        // Confirming the wheel dialog commits its selection to the form. Room is later expected to
        // hold gender 2, so the wheel's final position must map to 2.
        genderDialog.findViewById<View>(R.id.affirm_view).performClick()
        edit.binding.birthDateView.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at zero, so month 2 is March and the saved birth date is
            // expected as 1999-03-05.
            updateDate(1999, 2, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Runs queued main-thread work, such as the date callback, before the radio buttons are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(listOf(edit.binding.rb0, edit.binding.rb1, edit.binding.rb2).all { it.text.contains("私信") })
        // rb2 is expected to store allowPrivateChat 2 on the stub user, as the assertion further
        // down checks.
        edit.binding.rb2.performClick()
        edit.binding.preserveView.performClick()
        // Saving is asynchronous. The nickname in the Room row marks the end of the save, and only
        // after that are the other fields checked.
        waitUntil { io<RoomUser?> { db.userDao().queryByUserId(me.id) }?.userNickname == "新昵称" }
        assertEquals("修改成功", toast)
        val row = io { db.userDao().queryByUserId(me.id) }!!
        assertEquals(listOf("新的简介", 2, "1999-03-05"), listOf(row.intro, row.gender, row.birthDate))
        // me is the stub's own User object, so this checks the server side of the save as well as
        // the Room copy above.
        assertEquals(listOf("新的简介", 2, "1999-03-05", 2), listOf(me.intro, me.gender, me.birthDate, me.allowPrivateChat))
        // The home screen was built before the save. After a pause and resume, its user_name_view
        // must show the new nickname.
        home.pause().resume()
        waitUntil { home.get().findViewById<TextView>(R.id.user_name_view).text.toString() == "新昵称" }
    }

    @Test
    fun pickedImageIsCroppedSquareAndBecomesTheAvatar() {
        val me = newUser()
        // Kept so the wait below can detect that the stored photo path has changed.
        val old = me.avatar
        val edit = open<EditUserInfoActivity>(myPage().get(), R.id.head_view)
        waitUntil { edit.viewModel.user != null }
        pickAndCrop(edit, edit.binding.headView)
        waitUntil { io { db.userDao().queryByUserId(me.id) }!!.userProfilePhoto != old }
        assertEquals("更新头像成功", toast)
        assertEquals(me.avatar, io { db.userDao().queryByUserId(me.id) }!!.userProfilePhoto)
        // 40x40 is the shorter side of the 60x40 picture that pickAndCrop supplies, so the stored
        // image has to be the square crop.
        assertSquare(me.avatar)
        // A file that is no image uploads nothing and says so.
        edit.viewModel.uploadAvatar(notAnImage(edit), edit.contentResolver)
        // The previous toast was the success text, so a wait for the failure text only passes once
        // the failed upload reports.
        waitUntil { toast == "更新头像失败" }
        assertEquals(me.avatar, io { db.userDao().queryByUserId(me.id) }!!.userProfilePhoto)
    }

    @Test
    fun keyBalanceShowsTheBillingAnswerForAKnownKeyAndFailsForAnUnknownOne() {
        // newUser stores this key on the stub user. Queried as typed, it is expected to come back
        // with an unpaid status and 0.0 totals, while a fresh key held by no user must end with
        // 查询失败.
        val me = newUser(key = "sk-known-${System.nanoTime()}")
        val edit = open<EditUserInfoActivity>(myPage().get(), R.id.user_name_view)
        waitUntil { edit.viewModel.user != null }
        edit.binding.sessEt.setText(me.gptKey)
        edit.binding.sessBtn.performClick()
        waitUntil { edit.binding.statusView.text.toString() == "状态：未付费" }
        assertEquals("总额度：0.0", edit.binding.totalView.text.toString())
        assertEquals("已使用：0.0", edit.binding.usageView.text.toString())
        edit.binding.sessEt.setText("sk-unknown-${System.nanoTime()}")
        edit.binding.sessBtn.performClick()
        waitUntil { toast == "查询失败" }
    }

    @Test
    fun followsAndFansListTheStubsUsers() {
        val me = newUser()
        val s = server.store
        // Each pair reads follower to followed: me follows user 2 and user 3 follows me. The
        // follow list and the fans list should therefore each hold exactly one row.
        synchronized(s) { s.follows += me.id to 2; s.follows += 3 to me.id }
        val home = myPage().get()
        for ((button, userId) in listOf(R.id.follow_ll to 2, R.id.fans_ll to 3)) {
            val list = open<FollowFansActivity>(home, button)
            waitUntil { list.binding.rv.childCount == 1 }
            val name = list.binding.rv.getChildAt(0).findViewById<TextView>(R.id.name_view).text.toString()
            // The row's name must equal the stub's nickname for that user, read under the same
            // lock.
            assertEquals(synchronized(s) { s.users.getValue(userId).nickname }, name)
        }
    }

    @Test
    fun aSecondPageOfFollowsIsInsertedBelowTheFirst() {
        val me = newUser()
        // Twelve followed accounts are created without signing in, so the session stays with me.
        // The first page is expected to hold 10 and the second to add the remaining 2.
        synchronized(server.store) { repeat(12) { server.store.follows += me.id to newUser(signIn = false).id } }
        val list = open<FollowFansActivity>(myPage().get(), R.id.follow_ll)
        waitUntil { list.adapter.itemCount == 10 }
        // events records the adapter's change notices from this point on, so the final check sees
        // only what the second page caused.
        val events = announced(list.adapter)
        // A failed page ends the footer and is asked for again by the next pull.
        loadMoreFails(list.binding.srl)
        // After the failed page, autoLoadMore must report that it started a new load.
        assertTrue(list.binding.srl.autoLoadMore())
        // Advances the main looper's clock by two seconds so that main-thread work delayed by up
        // to that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { list.adapter.itemCount == 12 }
        // A single notice is expected: an insertion of the 2 new rows after the first 10, with no
        // full refresh.
        assertEquals(listOf("inserted 10+2"), events)
    }

    @Test
    fun exchangingTwoCurrencyAddsFourThousandTokens() {
        // Starts with 10 currency. Exchanging 2 should leave 8 and give 4000 tokens, which is 2000
        // tokens for each unit.
        val me = newUser(species = 10)
        val home = myPage()
        val page = open<TokenActivity>(home.get(), R.id.token_ll)
        page.binding.editText.setText("2")
        page.binding.btn.performClick()
        // Taps confirm on the ConfirmDialog that the exchange button opened.
        confirm()
        // The token page finishing marks the end of the exchange.
        waitUntil { page.isFinishing }
        assertEquals("兑换成功", toast)
        assertEquals(listOf(8, 4000), listOf(me.species, me.tokenAmount))
        home.pause().resume()
        // The home screen built before the exchange must show the new token total after it
        // resumes.
        waitUntil { home.get().findViewById<TextView>(R.id.token_view).text.toString() == "4000" }
    }

    @Test
    fun currencyPageShowsAmountVipDateKeyStatusAndOpensTheBuyPage() {
        // vip is given as an ISO date-time. The page is expected to show it with a space in place
        // of the T, as 2030-05-01 08:00:00.
        val me = newUser(species = 12, key = "sk-vip-${System.nanoTime()}", vip = "2030-05-01T08:00:00")
        val page = open<SpeciesActivity>(myPage().get(), R.id.species_ll)
        waitUntil { page.binding.vipTimeView.text.toString() == "2030-05-01 08:00:00" }
        assertEquals("12", page.binding.speciesView.text.toString())
        page.binding.sessEt.setText(me.gptKey)
        page.binding.sessBtn.performClick()
        waitUntil { page.binding.statusView.text.toString() == "状态：未付费" }
        // The buy link reaches the view model asynchronously, so the buy button is tapped only
        // once the link equals the stub's /page/buy.
        waitUntil { page.viewModel.buyUrl == server.httpUrl + "/page/buy" }
        val web = open<WebActivity>(page, R.id.buy_key_view)
        // The WebActivity started from buy_key_view must load that same link in its WebView.
        assertEquals(server.httpUrl + "/page/buy", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun myRolesLabelRolesUnderReviewAndRejected() {
        val me = newUser()
        // Status 3 is expected to show 審核中-style text 审核中, status 4 审核未通过, and status 1 no label
        // at all.
        role(me, "待审角色", 3)
        role(me, "驳回角色", 4)
        val public = role(me, "公开角色", 1)
        val list = open<MyGPTActivity>(myPage().get(), R.id.gpt_view)
        waitUntil { list.binding.rv.childCount == 3 }
        // A lambda rather than a value, so each call reads the three rows again. A status view
        // that is not VISIBLE counts as an empty label, and the distinct role names keep all three
        // rows in the map.
        val labels = { (0 until 3).map { list.binding.rv.getChildAt(it) }.associate { row ->
            val status = row.findViewById<TextView>(R.id.status_view)
            row.findViewById<TextView>(R.id.name_view).text.toString() to if (status.visibility == View.VISIBLE) status.text.toString() else ""
        } }
        assertEquals(mapOf("待审角色" to "审核中", "驳回角色" to "审核未通过", "公开角色" to ""), labels())
        // While rows are present, the empty view stays hidden.
        assertEquals(View.GONE, list.binding.emptyView.visibility)
        // After a reload the row that had no label shows the one its role now has.
        synchronized(server.store) { public.status = 4 }
        list.viewModel.getDataList()
        waitUntil { labels()["公开角色"] == "审核未通过" }
    }

    @Test
    fun createdRoleIsFreeAndWaitsForReviewInMyRoles() {
        val me = newUser()
        // Built from the Intent that the gpt_view tap started, and kept as a controller so the
        // list can be paused and resumed later.
        val list = Robolectric.buildActivity(MyGPTActivity::class.java, openIntent(myPage().get().findViewById(R.id.gpt_view))).setup()
        assertEquals("创建成功", createRole(list.get(), "新角色"))
        // The first role costs nothing, so species stays at 0.
        assertEquals(0, me.species)
        // Pause and resume reload the list, after which the new role must appear with the 审核中
        // label.
        list.pause().resume()
        waitUntil { list.get().binding.rv.childCount == 1 }
        val row = list.get().binding.rv.getChildAt(0)
        assertEquals("新角色", row.findViewById<TextView>(R.id.name_view).text.toString())
        assertEquals("审核中", row.findViewById<TextView>(R.id.status_view).text.toString())
    }

    @Test
    fun editingARoleSavesItsNewName() {
        val me = newUser()
        val role = role(me, "旧名字", 1)
        val edit = openRole(role)
        // The form fills asynchronously, so the name is replaced only after the old one has
        // loaded.
        waitUntil { edit.binding.nameEt.text.toString() == "旧名字" }
        edit.binding.nameEt.setText("新名字")
        edit.binding.editBtn.performClick()
        confirm()
        waitUntil { edit.isFinishing }
        assertEquals("修改成功", toast)
        // role is the stub's own object, so its name shows the change made on the server side.
        assertEquals("新名字", role.name)
    }

    @Test
    fun deletingARoleRemovesIt() {
        val me = newUser()
        val role = role(me, "要删的角色", 1)
        val list = open<MyGPTActivity>(myPage().get(), R.id.gpt_view)
        // The same list is passed on so it can be reloaded after the deletion.
        val edit = openRole(role, list)
        edit.binding.delBtn.performClick()
        confirm()
        waitUntil { edit.isFinishing }
        assertEquals("删除成功", toast)
        assertTrue(synchronized(server.store) { server.store.roles.none { it.id == role.id } })
        // Back on My roles, the emptied list says so.
        list.viewModel.getDataList()
        waitUntil { list.binding.emptyView.visibility == View.VISIBLE }
    }

    @Test
    fun aRoleNotYetLoadedIsStillDeleted() {
        val me = newUser()
        val role = role(me, "未载入的角色", 1)
        // TYPE 0 with the role's ID opens an existing role directly, without My roles having
        // listed it first. The deletion must still succeed.
        val edit = Robolectric.buildActivity(EditGPTActivity::class.java, Intent().putExtra("TYPE", 0).putExtra("ID", role.id)).setup().get()
        edit.binding.delBtn.performClick()
        confirm()
        waitUntil { edit.isFinishing }
        assertEquals("删除成功", toast)
        assertTrue(synchronized(server.store) { server.store.roles.none { it.id == role.id } })
    }

    @Test
    fun roleAvatarIsCroppedSquareAndUploaded() {
        val me = newUser()
        val role = role(me, "换头像的角色", 1)
        val old = role.icon
        val edit = openRole(role)
        pickAndCrop(edit, edit.binding.iconView)
        waitUntil { toast == "更新头像成功" }
        assertTrue(role.icon != old)
        assertSquare(role.icon)
        val icon = role.icon
        // ViewModelProvider on the activity returns the instance already stored for that owner, if
        // there is one, and the text file is uploaded through it.
        ViewModelProvider(edit)[EditGPTViewModel::class.java].uploadAvatar(role.id, notAnImage(edit), edit.contentResolver)
        waitUntil { toast == "更新头像失败" }
        // The failed upload leaves role.icon at the cropped value.
        assertEquals(icon, role.icon)
    }

    @Test
    fun geminiKeyIsAddedShownMaskedSharedAndDeleted() {
        val me = newUser()
        val key = "AIzaSy-${me.id}-abcdefghijklmnopqrstuvwxyz"
        val page = open<GeminiKeyActivity>(myPage().get(), R.id.gemini_rl)
        val keys = page.binding.recycleView
        // add opens the add dialog, types the key into the AlertDialog's EditText view, confirms,
        // and waits for 添加成功. On a second call that text is already the latest toast, so the wait
        // on two rows that follows is what marks the second key's arrival.
        val add = { newKey: String ->
            page.binding.addView.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            (shadowOf(dialog).view as EditText).setText(newKey)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { toast == "添加成功" }
        }
        add(key)
        waitUntil { keys.childCount == 1 }
        val row = keys.getChildAt(0)
        // The key ends in 26 letters. Dropping the last 20 keeps "AIzaSy-<id>-abcdef", and 20
        // asterisks follow it.
        assertEquals(key.dropLast(20) + "*".repeat(20), row.findViewById<TextView>(R.id.key_view).text.toString())
        // Tapping the switch on the first key must turn on sharing for that key in the stub's
        // store.
        row.findViewById<View>(R.id.share_sw).performClick()
        waitUntil { toast == "修改成功" }
        assertTrue(synchronized(server.store) { server.store.geminiKeys.single { it.key == key }.isShare })
        // A row bound again to another key (as in scrolling) leaves its former key's sharing alone.
        add("$key-2")
        waitUntil { keys.childCount == 2 }
        val adapter = keys.adapter as GeminiKeyRvAdapter
        // Rebinds the second row's holder to position 0, the shared key. Afterwards the data must
        // still read shared for the first key and unshared for the second, so rebinding changes
        // neither entry's isShare.
        adapter.onBindViewHolder(keys.getChildViewHolder(keys.getChildAt(1)) as GeminiKeyRvAdapter.MyViewHolder, 0)
        assertEquals(listOf(true, false), adapter.dataList.map { it.isShare })
        // Deletes the first row and then confirms the AlertDialog that asks about it.
        keys.getChildAt(0).findViewById<View>(R.id.delete_view).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { toast == "删除成功" }
        assertTrue(synchronized(server.store) { server.store.geminiKeys.none { it.key == key } })
        // Only the row for the second key is left.
        waitUntil { keys.childCount == 1 }
    }

    @Test
    fun blankNicknameOrIntroSavesNothing() {
        val me = newUser()
        // Started directly rather than from the My page. It still waits for the view model's user
        // before editing.
        val edit = Robolectric.buildActivity(EditUserInfoActivity::class.java).setup().get()
        waitUntil { edit.viewModel.user != null }
        // Two attempts, each with one field made only of spaces. Neither may post a message or
        // change the stub nickname, which stays the 用户<id> that newUser set.
        for ((nickname, intro) in listOf("  " to "简介", "昵称" to "  ")) {
            edit.binding.nacknameEt.setText(nickname)
            edit.binding.introEt.setText(intro)
            edit.binding.preserveView.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // mesLiveData staying null shows that no save result was ever posted.
        assertNull(edit.viewModel.mesLiveData.value)
        assertEquals("用户${me.id}", me.nickname)
    }

    @Test
    fun tokenExchangeNeedsAWholeNumberAndEnoughCurrency() {
        val me = newUser(species = 1)
        val page = Robolectric.buildActivity(TokenActivity::class.java).setup().get()
        // A fractional amount is refused with a toast before any dialog opens.
        page.binding.editText.setText("1.5")
        page.binding.btn.performClick()
        assertEquals("请输入正确数量", toast)
        assertNull(ShadowDialog.getLatestDialog())
        // 3 is a whole number but more than the 1 unit held. The dialog opens, and after
        // confirming the page still finishes, with 余额不足 and both balances unchanged.
        page.binding.editText.setText("3")
        page.binding.btn.performClick()
        confirm()
        waitUntil { page.isFinishing }
        assertEquals("余额不足", toast)
        assertEquals(listOf(1, 0), listOf(me.species, me.tokenAmount))
    }

    @Test
    fun roleNeedsANamePresetAndCategory() {
        newUser()
        val form = Robolectric.buildActivity(EditGPTActivity::class.java, Intent().putExtra("TYPE", 1)).setup().get()
        // Each step fills one more field and expects the next missing one to be named: the empty
        // form asks for a name, name only asks for the preset, and name plus preset asks for a
        // category.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "名称不能为空", { form.binding.nameEt.setText("角色") } to "预设不能为空", { form.binding.systemEt.setText("你是角色") } to "请选择分类")
        for ((fill, message) in steps) {
            fill()
            form.binding.editBtn.performClick()
            assertEquals(message, toast)
        }
        // No confirm dialog appears while any field is missing.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun secondRoleCostsThirtyAndIsRefusedWhenCurrencyIsShort() {
        // With 40 currency, the first role is free and the second costs 30, leaving 10. That is
        // short of the 30 a third role would need.
        val me = newUser(species = 40)
        val list = Robolectric.buildActivity(MyGPTActivity::class.java).setup().get()
        assertEquals("创建成功", createRole(list, "第一个"))
        assertEquals("创建成功", createRole(list, "第二个"))
        assertEquals(10, me.species)
        assertEquals("余额不足", createRole(list, "第三个"))
        assertEquals(10, me.species)
        // Only the two accepted roles exist for me on the stub.
        assertEquals(2, synchronized(server.store) { server.store.roles.count { it.createUserId == me.id } })
    }

    /** A new account on the stub for this test alone, signed in (unless [signIn] is false) with its profile in Room. */
    private fun newUser(species: Int = 0, key: String = "", vip: String = "", signIn: Boolean = true): User {
        val s = server.store
        val me = synchronized(s) {
            // The id, user name, email and nickname all come from nextId. For id 57 the nickname
            // is 用户57, the prefix that myPage waits for and that blankNicknameOrIntroSavesNothing
            // checks.
            val id = s.nextId()
            User(id, "tool$id", SEED_PASSWORD, "tool$id@example.com", "用户$id", s.users.getValue(2).avatar, 2).apply {
                // The apply block sets the extra fields and registers the user in s.users while
                // the lock is still held.
                this.species = species; gptKey = key; vipExpiry = vip; s.users[id] = this
            }
        }
        // Signing in is skipped for accounts that exist only to be followed, so the session stays
        // with the test's own user.
        if (signIn) signIn(me.userName)
        return me
    }

    /** An AI role of [owner] with its own account, as addChatGPT makes them, in review [status]. */
    private fun role(owner: User, name: String, status: Int): Role = synchronized(server.store) {
        val s = server.store
        // Each role takes two ids from nextId: one for its chat account in users and one for the
        // Role itself.
        val account = s.nextId()
        s.users[account] = User(account, "ai_$account", "", "", name, owner.avatar, 3)
        // The Role reuses the owner's avatar and the first stub model's name. It is appended to
        // s.roles, where the My roles tests look for it.
        Role(s.nextId(), account, owner.id, name, "简介", "你是$name", null, 1, s.models[0].name, status, true, false, owner.avatar).also { s.roles += it }
    }

    private fun myPage(): ActivityController<HomeActivity> {
        // A new HomeActivity is built on every call, and the controller is returned so callers can
        // pause and resume it.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<RadioButton>(R.id.my_rb).performClick()
        // Waits until the header shows a name starting with 用户, the prefix newUser gives every
        // nickname.
        waitUntil { home.get().findViewById<TextView>(R.id.user_name_view).text.startsWith("用户") }
        return home
    }

    /** Taps [view] and returns what it started. */
    private fun openIntent(view: View): Intent {
        view.performClick()
        // Robolectric records the started Intent on the shadow application. nextStartedActivity
        // removes it from that record, so the next call sees the following one.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private inline fun <reified T : Activity> open(view: View): T =
        Robolectric.buildActivity(T::class.java, openIntent(view).also { assertEquals(T::class.java.name, it.component?.className) }).setup().get()

    private inline fun <reified T : Activity> open(from: Activity, viewId: Int): T = open(from.findViewById<View>(viewId))

    /**
     * The cast fails if the latest dialog is a different dialog, or if there is none.
     */
    private fun confirm() = (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.confirmView.performClick()

    /** Opens [role] for editing from My AI roles, once the list has stored it in Room. */
    private fun openRole(role: Role, list: MyGPTActivity = open(myPage().get(), R.id.gpt_view)): EditGPTActivity {
        // When no list is passed, a freshly opened My roles screen is used. Both a single row and
        // the role's Room entry must appear before the tap, so callers must have exactly one role.
        waitUntil { list.binding.rv.childCount == 1 && io<ChatGPT?> { db.chatGPTDao().queryChatGPTById(role.id) } != null }
        return open(list.binding.rv.getChildAt(0).findViewById<View>(R.id.name_view))
    }

    /** Fills the form behind My AI roles' create button, confirms, and returns the answer shown. */
    private fun createRole(list: MyGPTActivity, name: String): String {
        val form = open<EditGPTActivity>(list, R.id.create_view)
        // Categories load asynchronously. first throws if no loaded category row reads 学习.
        waitUntil { form.binding.sortRv.childCount > 0 }
        form.binding.nameEt.setText(name)
        form.binding.systemEt.setText("你是$name")
        form.binding.shareSc.isChecked = true
        (0 until form.binding.sortRv.childCount).map { form.binding.sortRv.getChildAt(it).findViewById<TextView>(R.id.content_View) }
            .first { it.text == "学习" }.performClick()
        form.binding.editBtn.performClick()
        // Counting toasts before confirming lets the wait notice a new toast even when its text
        // matches the previous one, as with two 创建成功 in a row.
        val shown = ShadowToast.shownToastCount()
        confirm()
        waitUntil { ShadowToast.shownToastCount() > shown }
        return toast
    }

    /** Picks a 60x40 PNG from the cache dir through [activity]'s picker, runs the crop screen and hands its result back. */
    private fun pickAndCrop(activity: Activity, picker: View) {
        // The PNG is 60x40, wider than it is high, so a successful crop shows up as 40x40 in
        // assertSquare.
        val file = File(activity.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        picker.performClick()
        // Removes the recorded request and keeps its Intent. The Intent is used both to check the
        // picker action and to send the result back.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // Delivers the file Uri as the picker's answer. The activity is then expected to start the
        // crop screen.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val cropIntent = shadowOf(activity).nextStartedActivityForResult.intent
        // UCropActivity runs from the recorded Intent, and its shadow's result code and data are
        // returned to the calling activity as the crop result.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().get()
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    /** A picked file that holds text, not an image. */
    private fun notAnImage(activity: Activity): Uri = Uri.fromFile(File(activity.cacheDir, "note.png").apply { writeText("不是图片") })

    private fun assertSquare(path: String) {
        // Fetches the image by joining the stub's base URL with the stored path. decodeByteArray
        // returns null for bytes it cannot decode, which would fail at image.width.
        val bytes = URL(server.httpUrl + path).readBytes()
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(listOf(40, 40), listOf(image.width, image.height))
    }
}
