// Stand-in for the app's backend: every route of NetService (plus update/chatgpt), working on the Store.
package com.talrolia.club.stub

import com.talrolia.club.bean.ArticleBean
import com.talrolia.club.bean.ArticleGiftInfo
import com.talrolia.club.bean.ArticleStarInfo
import com.talrolia.club.bean.FollowUserInfoBean
import com.talrolia.club.bean.GeminiKey
import com.talrolia.club.bean.HomeDataBean
import com.talrolia.club.bean.KeyStatus
import com.talrolia.club.bean.Limit
import com.talrolia.club.bean.SortBean
import com.talrolia.club.bean.SortsChildBean
import com.talrolia.club.bean.SortsChildData
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs

/** A refused request: answered as Result {code 500, msg}. */
class Refused(msg: String) : Exception(msg)

fun refuse(msg: String): Nothing = throw Refused(msg)

/** A text answer: Result {code 200, msg, data} (callers read either msg or data). */
class Ok(val msg: String, val data: Any? = msg)

/** A body sent as it is, without the Result wrapper. */
class Raw(val body: Any)

class Route(val method: String, val parts: List<String>, val auth: Boolean, val run: (Req) -> Any?)

class Routes(private val s: Store) {
    val all = ArrayList<Route>()

    private fun on(method: String, path: String, auth: Boolean = false, run: (Req) -> Any?) {
        all += Route(method, path.split('/').filter { it.isNotEmpty() }, auth, run)
    }

    private fun <T> List<T>.page(r: Req, num: String = "pageNum", size: String = "pageSize"): List<T> {
        val n = (r.qi(num) ?: 1).coerceAtLeast(1)
        val sz = (r.qi(size) ?: 10).coerceAtLeast(1)
        return drop((n - 1) * sz).take(sz)
    }

    private fun article(id: Int?, viewer: User?) = s.articles.find { it.id == id && s.visible(it, viewer) } ?: refuse("帖子不存在")
    private fun today() = Store.date(0).take(10)

    /** AES as utils/Encryption writes it, with the key read from that class. */
    private fun decrypt(text: String?): String? = try {
        val f = Class.forName("com.talrolia.club.utils.Encryption").getDeclaredField("password").apply { isAccessible = true }
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec((f.get(null) as String).toByteArray(), "AES"))
        String(cipher.doFinal(Base64.getMimeDecoder().decode(text!!)))
    } catch (e: Exception) {
        null
    }

    /** The encrypted keys hold the sender's current time in milliseconds. */
    private fun checkTimeKey(key: String?) {
        val time = decrypt(key)?.trim()?.toLongOrNull() ?: refuse("非法请求")
        if (abs(System.currentTimeMillis() - time) > 10 * 60_000) refuse("请求已过期")
    }

    private fun sign(me: User): Ok {
        if (me.lastSignDay == today()) refuse("今天已经签到过了")
        me.lastSignDay = today()
        me.species += 5
        return Ok("签到成功")
    }

    private fun checkCode(email: String, code: String?) {
        if (code == null || s.emailCodes[email] != code.trim()) refuse("验证码错误")
    }


    private fun saveArticle(r: Req, a: Article?) {
        val title = r.str("articleTitle").orEmpty().trim()
        val content = r.str("articleContent").orEmpty().trim()
        if (title.isEmpty()) refuse("标题不能为空")
        if (content.isEmpty()) refuse("请输入内容")
        val sortId = r.int("sortId")
        val child = s.sorts.find { it.id == r.int("sortChildId") && it.parentId == sortId } ?: refuse("请选择分类")
        val images = r.parts.filter { it.name == "files" && it.bytes.isNotEmpty() }.map { s.addFile(it.bytes) }
        if (a == null) {
            s.articles += Article(s.nextId(), r.me.id, title, content, child.parentId, child.id, images.toMutableList(), Store.date(0))
        } else {
            a.title = title; a.content = content; a.sortId = child.parentId; a.childId = child.id
            r.str("delImages")?.split(",")?.forEach { a.images.remove(it.trim()) }
            a.images += images
        }
    }

    private fun addComment(r: Req): Ok {
        val a = article(r.int("articleId"), r.me)
        val content = r.str("commentContent").orEmpty().trim()
        if (content.isEmpty()) refuse("评论内容不能为空")
        val parentId = r.int("parentCommentId")
        if (parentId != null && s.comments.none { it.id == parentId && it.articleId == a.id }) refuse("评论不存在")
        s.comments += Comment(s.nextId(), a.id, r.me.id, content, parentId ?: 0, Store.date(0))
        return Ok("评论成功")
    }

    /** Whom a comment notifies: the author of the comment it answers, else the article's author. */
    private fun replyTarget(c: Comment): Int? =
        if (c.parentId != 0) s.comments.find { it.id == c.parentId }?.userId else s.articles.find { it.id == c.articleId }?.userId

    private fun myRole(r: Req, id: Int?): Role {
        val role = s.roles.find { it.id == id } ?: refuse("角色不存在")
        if (role.createUserId != r.me.id && r.me.roleId != 1) refuse("无权操作")
        return role
    }

    private fun giftInfo(w: Reward): ArticleGiftInfo? {
        val u = s.users[w.userId] ?: return null
        val a = s.articles.find { it.id == w.articleId } ?: return null
        return ArticleGiftInfo(a.id, u.id, u.nickname, u.avatar, w.gift.giftId, w.gift.giftName, w.gift.giftIcon, a.title)
    }

    private fun followBean(userId: Int, focusUserId: Int, shown: User) = FollowUserInfoBean().apply {
        this.userId = userId; this.focusUserId = focusUserId; userNackname = shown.nickname; userProfilePhoto = shown.avatar; intro = shown.intro
    }

    private fun shared() = s.roles.filter { it.status == 1 }.sortedByDescending { it.heat }

    init {
        // ---------------- account ----------------
        on("POST", "/login") { r ->
            val u = s.users.values.find { it.userName == r.str("userName") && it.roleId != 3 } ?: refuse("用户不存在")
            if (u.password != r.str("password")) refuse("密码错误")
            r.outHeaders["Authorization"] = s.login(u)
            Ok("登录成功", s.userBean(u, u))
        }
        on("GET", "/get/email/code") { r ->
            val email = r.q("email").orEmpty().trim()
            if (!email.contains('@')) refuse("邮箱格式错误")
            s.emailCodes[email] = (100000..999999).random().toString()
            Ok("发送成功")
        }
        on("POST", "/register") { r ->
            val name = r.str("userName").orEmpty().trim()
            val password = r.str("userPassword").orEmpty()
            val email = r.str("userEmail").orEmpty().trim()
            checkCode(email, r.str("code"))
            if (name.isEmpty() || password.isEmpty()) refuse("用户名和密码不能为空")
            if (s.users.values.any { it.userName == name }) refuse("用户名已存在")
            if (s.users.values.any { it.email == email }) refuse("邮箱已被注册")
            val inviter = r.str("invitationCode")?.let { code -> s.users[code.trim().toIntOrNull()]?.takeIf { it.roleId != 3 } ?: refuse("邀请码无效") }
            s.emailCodes.remove(email)
            val id = s.nextId()
            s.users[id] = User(id, name, password, email, name, s.users.getValue(2).avatar, 2)
            inviter?.let { it.species += 10 }
            Ok("注册成功")
        }
        on("POST", "/forget/password") { r ->
            val email = r.str("email").orEmpty().trim()
            val u = s.users.values.find { it.email == email } ?: refuse("用户不存在")
            checkCode(email, r.str("code"))
            val password = r.str("password").orEmpty()
            if (password.isEmpty()) refuse("密码不能为空")
            s.emailCodes.remove(email)
            u.password = password
            Ok("修改成功")
        }
        on("GET", "/user/my/info", true) { r -> r.me.androidId = r.q("androidId"); s.userBean(r.me, r.me) }
        on("POST", "/v2/user/my/info", true) { r ->
            val device = decrypt(String(r.body, Charsets.UTF_8))
            if (device.isNullOrBlank()) refuse("非法请求")
            r.me.androidId = device
            s.userBean(r.me, r.me)
        }
        on("GET", "/get/user/info") { r -> s.userBean(s.users[r.qi("userId")] ?: refuse("用户不存在"), r.user) }
        on("POST", "/user/update", true) { r ->
            val me = r.me
            r.str("nackname")?.let { if (it.isBlank()) refuse("昵称不能为空"); me.nickname = it.trim() }
            r.str("intro")?.let { me.intro = it }
            r.int("gender")?.let { me.gender = it }
            r.str("birthDate")?.let { me.birthDate = it }
            r.str("key")?.let { me.gptKey = it.trim() }
            r.int("allowPrivateChat")?.let { me.allowPrivateChat = it }
            Ok("修改成功")
        }
        on("GET", "/get/version") { s.version }
        on("GET", "/sing_in", true) { r -> sign(r.me) }
        on("GET", "/v2/sing_in", true) { r -> checkTimeKey(r.q("key")); sign(r.me) }
        on("GET", "/is/to_day/sing", true) { r -> r.me.lastSignDay == today() }
        on("POST", "/uploadAvatar", true) { r ->
            val file = r.parts.find { it.name == "file" && it.bytes.isNotEmpty() } ?: refuse("请选择图片")
            r.me.avatar = s.addFile(file.bytes)
            Ok("更新头像成功", r.me.avatar)
        }
        on("GET", "/species/to/token", true) { r ->
            val num = r.qi("num") ?: 0
            if (num <= 0) refuse("请输入正确数量")
            if (r.me.species < num) refuse("余额不足")
            r.me.species -= num
            r.me.tokenAmount += num * 2000
            Ok("兑换成功")
        }
        on("GET", "/get/species/ranking") {
            s.users.values.filter { it.roleId != 3 }.sortedByDescending { it.species }.take(20).map { u -> s.userBean(u, null) }
        }
        on("GET", "/get/buy/url") { "${s.baseUrl}/page/buy" }
        on("GET", "/query/key/balance") { r ->
            val sess = r.q("sess").orEmpty().trim()
            if (sess.isEmpty() || (s.users.values.none { it.gptKey == sess } && s.geminiKeys.none { it.key == sess })) refuse("key无效")
            KeyStatus(0f, 0f, "未付费")
        }

        // ---------------- categories and articles ----------------
        on("GET", "/article/parent/sorts") {
            Raw(SortBean(200, s.sorts.filter { it.parentId == 0 }.map { SortBean.DataDTO(it.id, it.name, it.icon) }))
        }
        on("GET", "/article/parent/child/sorts/{id}") { r ->
            val id = r.pi("id") ?: 0
            Raw(SortsChildBean(200, s.sorts.filter { it.parentId == id && id != 0 }.map { SortsChildData(id, it.name, it.name, it.icon, it.id, it.name, false) }, "成功"))
        }
        on("GET", "/get/moderators/{sortId}") { r ->
            s.moderators.filter { it.first == r.pi("sortId") }.mapNotNull { s.users[it.second]?.let { u -> s.moderatorOf(it.first, u) } }
        }
        on("GET", "/article/limit") { r ->
            val keyword = r.q("keyword")?.trim()
            val list = s.articles.filter { a ->
                s.visible(a, r.user) && (r.qi("sortId")?.let { it == a.sortId } ?: true) && (r.qi("sortChildId")?.let { it == a.childId } ?: true) &&
                    (r.qi("userId")?.let { it == a.userId } ?: true) &&
                    (keyword.isNullOrEmpty() || a.title.contains(keyword, true) || a.content.contains(keyword, true))
            }.reversed()
            Raw(ArticleBean(200, ArticleBean.DataDTO(list.page(r, "pagenum", "pagesize").map { s.articleBean(it, r.user) })))
        }
        on("GET", "/get/follow/article") { r ->
            if (r.user == null && !r.token.isNullOrBlank()) throw Forbidden()
            val viewer = r.user
            val list = if (viewer == null) emptyList() else s.articles.filter { a -> a.visible && s.follows.contains(viewer.id to a.userId) }.reversed()
            Raw(ArticleBean(200, ArticleBean.DataDTO(list.page(r).map { s.articleBean(it, viewer) })))
        }
        on("GET", "/get/hot/article") { r -> s.articles.filter { it.visible }.sortedByDescending { it.views }.take(10).map { s.articleBean(it, r.user) } }
        on("GET", "/get/collect/articles", true) { r ->
            s.collects.filter { it.first == r.me.id }.reversed().mapNotNull { c -> s.articles.find { it.id == c.second && s.visible(it, r.me) } }
                .map { s.articleBean(it, r.me) }.page(r)
        }
        on("GET", "/article/detail/{id}") { r -> article(r.pi("id"), r.user).let { it.views++; s.articleBean(it, r.user) } }
        on("POST", "/article/add", true) { r -> saveArticle(r, null); Ok("发布成功") }
        on("POST", "/v2/article/add", true) { r -> checkTimeKey(r.str("key")); saveArticle(r, null); Ok("发布成功") }
        on("POST", "/article/update", true) { r ->
            val a = article(r.int("articleId"), r.me)
            if (a.userId != r.me.id && r.me.roleId != 1) refuse("无权修改")
            saveArticle(r, a)
            Ok("修改成功")
        }
        on("DELETE", "/delete/article/{id}", true) { r ->
            val a = article(r.pi("id"), r.me)
            if (a.userId != r.me.id && r.me.roleId != 1) refuse("无权删除")
            s.articles.remove(a)
            s.comments.removeAll { it.articleId == a.id }
            s.stars.removeAll { it.articleId == a.id }
            s.collects.removeAll { it.second == a.id }
            Ok("删除成功")
        }
        on("GET", "/hide/article/{id}", true) { r ->
            if (r.me.roleId != 1) refuse("无权操作")
            article(r.pi("id"), r.me).visible = false
            Ok("隐藏成功")
        }

        // ---------------- comments, likes, collects, gifts ----------------
        on("POST", "/article/comment/add", true) { r -> addComment(r) }
        on("POST", "/v2/article/comment/add", true) { r -> checkTimeKey(r.str("key")); addComment(r) }
        on("GET", "/article/comment/query") { r ->
            val a = article(r.qi("articleId"), r.user)
            val list = s.comments.filter { it.articleId == a.id }
            Limit(list.size, list.page(r).map { s.commentBean(it) })
        }
        on("DELETE", "/article/comment/delete", true) { r ->
            val c = s.comments.find { it.id == r.qi("commentId") } ?: refuse("评论不存在")
            val articleUser = s.articles.find { it.id == c.articleId }?.userId
            if (c.userId != r.me.id && articleUser != r.me.id && r.me.roleId != 1) refuse("无权删除")
            s.comments.removeAll { it === c || it.parentId == c.id }
            Ok("删除评论成功")
        }
        on("GET", "/reply/comment/query", true) { r ->
            val page = s.comments.filter { it.userId != r.me.id && replyTarget(it) == r.me.id }.reversed().page(r)
            page.map { s.commentBean(it) }.also { page.forEach { it.read = true } }
        }
        on("GET", "/query/unread/reply", true) { r -> s.comments.count { !it.read && it.userId != r.me.id && replyTarget(it) == r.me.id } }
        on("PUT", "/article/star/add", true) { r ->
            val a = article(r.qi("articleId"), r.me)
            if (s.stars.any { it.articleId == a.id && it.userId == r.me.id }) refuse("已经点赞过了")
            s.stars += Star(r.me.id, a.id)
            Ok("点赞成功")
        }
        on("DELETE", "/article/star/delete/{id}", true) { r ->
            if (!s.stars.removeAll { it.articleId == r.pi("id") && it.userId == r.me.id }) refuse("还没有点赞")
            Ok("取消点赞")
        }
        on("GET", "/query/star/info", true) { r ->
            val page = s.stars.filter { st -> st.userId != r.me.id && s.articles.any { it.id == st.articleId && it.userId == r.me.id } }.reversed().page(r)
            page.mapNotNull { st ->
                val u = s.users.getValue(st.userId)
                s.articles.find { it.id == st.articleId }?.let { ArticleStarInfo(u.avatar, u.nickname, it.title, u.id, it.id) }
            }.also { page.forEach { it.read = true } }
        }
        on("GET", "/query/unread/star", true) { r ->
            s.stars.count { st -> !st.read && st.userId != r.me.id && s.articles.any { it.id == st.articleId && it.userId == r.me.id } }
        }
        on("POST", "/add/collect", true) { r ->
            val a = article(r.int("articleId"), r.me)
            if (s.collects.contains(r.me.id to a.id)) refuse("已经收藏过了")
            s.collects += r.me.id to a.id
            Ok("收藏成功")
        }
        on("DELETE", "/delete/collect", true) { r ->
            if (!s.collects.remove(r.me.id to r.qi("articleId"))) refuse("还没有收藏")
            Ok("取消收藏")
        }
        on("GET", "/get/gift/all") { s.gifts }
        on("POST", "/reward/article", true) { r ->
            val a = article(r.int("articleId"), r.me)
            val gift = s.gifts.find { it.giftId == r.int("giftId") } ?: refuse("礼物不存在")
            if (!s.pay(r.me, s.users.getValue(a.userId), gift.giftPrice)) refuse("余额不足")
            s.rewards += Reward(r.me.id, a.id, gift)
            Ok("打赏成功")
        }
        on("GET", "/get/article/gift") { r -> s.rewards.filter { it.articleId == r.qi("articleId") }.reversed().mapNotNull { giftInfo(it) } }
        on("GET", "/query/reward/info", true) { r ->
            val page = s.rewards.filter { w -> s.articles.any { it.id == w.articleId && it.userId == r.me.id } }.reversed().page(r)
            page.mapNotNull { giftInfo(it) }.also { page.forEach { it.read = true } }
        }
        on("GET", "/query/unread/reward", true) { r ->
            s.rewards.count { w -> !w.read && s.articles.any { it.id == w.articleId && it.userId == r.me.id } }
        }

        // ---------------- people ----------------
        on("POST", "/add/follow", true) { r ->
            val u = s.users[r.int("userId")] ?: refuse("用户不存在")
            if (u.id == r.me.id) refuse("不能关注自己")
            if (s.follows.contains(r.me.id to u.id)) refuse("已经关注了")
            s.follows += r.me.id to u.id
            Ok("关注成功")
        }
        on("POST", "/cancel/follow", true) { r ->
            if (!s.follows.remove(r.me.id to r.int("userId"))) refuse("还没有关注")
            Ok("取消成功")
        }
        on("GET", "/get/my/follow", true) { r ->
            s.follows.filter { it.first == r.me.id }.reversed().page(r).mapNotNull { f -> s.users[f.second]?.let { followBean(f.first, f.second, it) } }
        }
        on("GET", "/get/my/fans", true) { r ->
            s.follows.filter { it.second == r.me.id }.reversed().page(r).mapNotNull { f -> s.users[f.first]?.let { followBean(f.first, f.second, it) } }
        }

        // ---------------- home ----------------
        on("GET", "/get/banner/all") { s.banners }
        on("GET", "/get/game") { s.games }
        on("GET", "/home/data") { r ->
            HomeDataBean().apply {
                notice = s.notice
                banners = s.banners
                chatGPT = shared().take(8).map { s.roleBean(it) }
                hotArticles = s.articles.filter { it.visible }.sortedByDescending { it.views }.take(5).map { s.articleBean(it, r.user) }
                recommendAi = shared().take(5).map { s.roleBean(it) }
                games = s.games
            }
        }

        // ---------------- chat ----------------
        on("GET", "/get/chatmes/falseread") { r ->
            // A visitor (no token: ChatActivity binds ChatService before login) has nothing kept; a bad token is an expired login.
            if (r.user == null && !r.token.isNullOrBlank()) throw Forbidden()
            s.pending.filter { it.toId == r.user?.id }
        }
        on("GET", "/update/read", true) { r -> s.pending.removeAll { it.toId == r.me.id }; Ok("已读") }

        // ---------------- AI roles, models, keys ----------------
        on("GET", "/get/chatgpt/sort/all") { s.roleSorts }
        on("GET", "/get/model/list") { s.models }
        on("GET", "/get/chat/gpt/all") { shared().map { s.roleBean(it) } }
        on("GET", "/get/share/chatgpt") { r -> shared().page(r).map { s.roleBean(it) } }
        on("GET", "/get/createUserId/share/chatgpt") { r -> shared().filter { it.createUserId == r.qi("userId") }.page(r).map { s.roleBean(it) } }
        on("GET", "/get/share/sort/chatgpt") { r ->
            val sortId = r.qi("sortId") ?: 0
            shared().filter { sortId == 0 || it.sortId == sortId }.page(r).map { s.roleBean(it) }
        }
        on("GET", "/get/my/chatgpt", true) { r -> s.roles.filter { it.createUserId == r.me.id }.map { s.roleBean(it) } }
        on("POST", "/add/chatgpt", true) { r ->
            val me = r.me
            val name = r.str("name").orEmpty().trim()
            val system = r.str("system").orEmpty().trim()
            if (name.isEmpty()) refuse("名称不能为空")
            if (system.isEmpty()) refuse("预设不能为空")
            val sortId = r.int("sortId")
            if (s.roleSorts.none { it.chatSortId == sortId }) refuse("请选择分类")
            val model = s.models.find { it.id == r.int("modelId") } ?: s.models[0]
            val price = if (me.rolesCreated == 0) 0 else 30
            if (me.species < price) refuse("余额不足")
            me.species -= price
            me.rolesCreated++
            val account = s.nextId()
            val icon = s.addFile(Store.png(0x9C27B0))
            val intro = r.str("intro").orEmpty().trim()
            s.users[account] = User(account, "ai_$account", "", "", name, icon, 3).apply { this.intro = intro }
            s.roles += Role(s.nextId(), account, me.id, name, intro, system, r.str("prologue")?.trim(), sortId!!, model.name,
                if (r.int("share") == 1) 3 else 0, r.str("auto") == "true", r.str("voice") == "true", icon)
            Ok("创建成功")
        }
        on("POST", "/update/chatgpt", true) { r ->
            val role = myRole(r, r.int("id"))
            val name = r.str("name").orEmpty().trim()
            val system = r.str("system").orEmpty().trim()
            if (name.isEmpty()) refuse("名称不能为空")
            if (system.isEmpty()) refuse("预设不能为空")
            r.int("sortId")?.let { id -> if (s.roleSorts.any { it.chatSortId == id }) role.sortId = id }
            s.models.find { it.id == r.int("modelId") }?.let { role.model = it.name }
            role.name = name; role.system = system
            role.intro = r.str("intro").orEmpty().trim()
            role.prologue = r.str("prologue")?.trim()
            r.str("auto")?.let { role.auto = it == "true" }
            r.str("voice")?.let { role.voice = it == "true" }
            val share = r.int("share") == 1
            if (!share) role.status = 0 else if (role.status == 0) role.status = 3
            s.users[role.accountId]?.let { it.nickname = name; it.intro = role.intro }
            Ok("修改成功")
        }
        on("DELETE", "/delete/chatgpt", true) { r -> s.roles.remove(myRole(r, r.qi("id"))); Ok("删除成功") }
        on("POST", "/chatGPT/uploadAvatar", true) { r ->
            val role = myRole(r, r.qi("id"))
            val file = r.parts.find { it.name == "file" && it.bytes.isNotEmpty() } ?: refuse("请选择图片")
            role.icon = s.addFile(file.bytes)
            s.users[role.accountId]?.avatar = role.icon
            Ok("更新头像成功", role.icon)
        }
        on("GET", "/get/geminikey/my", true) { r ->
            s.geminiKeys.filter { it.userId == r.me.id }.map { GeminiKey(it.id, it.key, it.errorMes, it.isShare) }
        }
        on("POST", "/add/geminKey", true) { r ->
            val key = r.str("key").orEmpty().trim()
            if (key.isEmpty()) refuse("key不能为空")
            if (s.geminiKeys.any { it.key == key }) refuse("key已存在")
            s.geminiKeys += GeminiKeyRow(s.nextId(), r.me.id, key)
            Ok("添加成功")
        }
        on("GET", "/delete/geminikey", true) { r ->
            if (!s.geminiKeys.removeAll { it.id == r.qi("id") && it.userId == r.me.id }) refuse("key不存在")
            Ok("删除成功")
        }
        on("GET", "/update/geminikey/shear", true) { r ->
            val row = s.geminiKeys.find { it.id == r.qi("id") && it.userId == r.me.id } ?: refuse("key不存在")
            row.isShare = r.qi("status") == 1
            Ok("修改成功")
        }
    }
}
