// Stand-in for the app's backend: the stub server's in-memory data, seeded in code at start-up.
//
// Seed accounts (password of every seed user: SEED_PASSWORD = "123456"):
//   1 admin001 "管理员" roleId 1 (admin, moderator of article category 1), 1000 species, created AI roles 1 and 2
//   2 xiaoming "小明"   roleId 2, 100 species, created AI role 3 (so his next role costs 30)
//   3 xiaohong "小红"   roleId 2, 100 species, no role yet (her first role is free)
//   AI role accounts (roleId 3, can't log in): 4 "问答" (role 1), 5 "林小雪" (role 2), 6 "阿声" (role 3, voice on)
// Everything created later gets ids from 100 up.
package com.talrolia.club.stub

import com.talrolia.club.bean.ArticleDetails
import com.talrolia.club.bean.Banner
import com.talrolia.club.bean.ChatGPTBean
import com.talrolia.club.bean.ChatGPTSortBean
import com.talrolia.club.bean.ChatRecordBean
import com.talrolia.club.bean.CommentBean
import com.talrolia.club.bean.GameBean
import com.talrolia.club.bean.ModelBean
import com.talrolia.club.bean.Gift
import com.talrolia.club.bean.ModeratorsInfoBean
import com.talrolia.club.bean.UserInfoBean
import com.talrolia.club.bean.VersionBean
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.PI
import kotlin.math.sin

/**
 * Keeps the stub backend's whole data set in memory and seeds it in init: users, login tokens,
 * forum sorts, articles, comments, stars, follows, gifts, AI roles and served files. Each seed
 * image is an 8×8 flat-colour PNG made by png and stored under /files/. Rows and file paths added
 * later both take their ids from nextId, counting from 100. The bean methods turn rows into the
 * app's response beans for a viewer, showing email, androidId and gptKey only to that same user.
 * Store takes no locks itself; StubServer's request handling synchronizes on it.
 */
const val SEED_PASSWORD = "123456"

class User(val id: Int, var userName: String, var password: String, var email: String, var nickname: String, var avatar: String, val roleId: Int) {
    var gender = 1
    var intro = "这个人很懒，什么都没写"
    var species = 0
    var tokenAmount = 0
    var level = 1
    var birthDate = "2000-01-01"
    var created = Store.date(0)
    var gptKey = ""
    var allowPrivateChat = 0
    var vipExpiry = ""
    var androidId: String? = null
    var lastSignDay = ""
    var rolesCreated = 0
}

class Sort(val id: Int, val parentId: Int, val name: String, val icon: String)
class Article(val id: Int, val userId: Int, var title: String, var content: String, var sortId: Int, var childId: Int, val images: MutableList<String>, val date: String) {
    var views = 0
    var visible = true
}
class Comment(val id: Int, val articleId: Int, val userId: Int, val content: String, val parentId: Int, val date: String) { var read = false }
class Star(val userId: Int, val articleId: Int) { var read = false }
class Reward(val userId: Int, val articleId: Int, val gift: Gift) { var read = false }
class Role(val id: Int, val accountId: Int, val createUserId: Int, var name: String, var intro: String, var system: String, var prologue: String?,
           var sortId: Int, var model: String, var status: Int, var auto: Boolean, var voice: Boolean, var icon: String) { var heat = 0 }
class GeminiKeyRow(val id: Int, val userId: Int, val key: String) { var isShare = false; var errorMes = "" }

class Store(val baseUrl: String) {
    val users = LinkedHashMap<Int, User>()
    val tokens = HashMap<String, Int>()
    val emailCodes = HashMap<String, String>()
    val sorts = ArrayList<Sort>()
    val moderators = ArrayList<Pair<Int, Int>>() // parent sort id to user id
    val articles = ArrayList<Article>()
    val comments = ArrayList<Comment>()
    val stars = ArrayList<Star>()
    val collects = ArrayList<Pair<Int, Int>>() // user id to article id
    val follows = ArrayList<Pair<Int, Int>>() // user id follows focus user id
    val rewards = ArrayList<Reward>()
    val gifts = ArrayList<Gift>()
    val roleSorts = ArrayList<ChatGPTSortBean>()
    val models = ArrayList<ModelBean>()
    val roles = ArrayList<Role>()
    val geminiKeys = ArrayList<GeminiKeyRow>()
    val banners = ArrayList<Banner>()
    val games = ArrayList<GameBean>()
    var notice = "欢迎来到社区，文明发言，友好交流"
    var version = VersionBean(1, 1, "1.0.0", 0, "$baseUrl/page/download", "首个版本")
    val files = HashMap<String, Pair<String, ByteArray>>() // path to content type and bytes
    val pending = ArrayList<ChatRecordBean>() // chat messages kept for users who were offline
    private var seq = 99

    fun nextId() = ++seq

    init {
        listOf("download", "buy", "event", "game").forEach {
            files["/page/$it"] = "text/html; charset=UTF-8" to "<html><body><h1>$it</h1></body></html>".toByteArray()
        }
        fun user(id: Int, name: String, nick: String, roleId: Int, color: Int) =
            User(id, name, SEED_PASSWORD, "$name@example.com", nick, addFile(png(color)), roleId).also { users[id] = it }
        user(1, "admin001", "管理员", 1, 0xF44336).apply { species = 1000; level = 9; vipExpiry = "2099-12-31T23:59:59"; rolesCreated = 2 }
        user(2, "xiaoming", "小明", 2, 0x2196F3).apply { species = 100; level = 3; rolesCreated = 1 }
        user(3, "xiaohong", "小红", 2, 0xE91E63).apply { species = 100; level = 2; gender = 2 }
        listOf(Sort(1, 0, "综合", addFile(png(0x3F51B5))), Sort(11, 1, "闲聊", addFile(png(0x5C6BC0))), Sort(12, 1, "求助", addFile(png(0x7986CB))),
            Sort(2, 0, "技术", addFile(png(0x009688))), Sort(21, 2, "安卓", addFile(png(0x26A69A))), Sort(22, 2, "后端", addFile(png(0x4DB6AC)))).forEach { sorts += it }
        moderators += 1 to 1
        articles += Article(1, 2, "第一次来社区报到", "大家好，我是小明，喜欢和智能角色聊天。", 1, 11, mutableListOf(addFile(png(0xFFC107))), date(-50))
        articles += Article(2, 3, "安卓开发入门心得", "从布局到网络请求，记录一下我的学习过程。", 2, 21, mutableListOf(addFile(png(0x8BC34A)), addFile(png(0x00BCD4))), date(-26))
        articles += Article(3, 1, "社区公告：发帖规范", "请选择合适的分类发帖，禁止广告。", 1, 12, mutableListOf(), date(-2))
        comments += Comment(4, 1, 3, "欢迎欢迎！", 0, date(-1))
        listOf(Gift(1, "玫瑰", addFile(png(0xE53935)), 1), Gift(2, "咖啡", addFile(png(0x795548)), 5), Gift(3, "火箭", addFile(png(0xFF5722)), 50)).forEach { gifts += it }
        listOf(ChatGPTSortBean(1, "情感"), ChatGPTSortBean(2, "学习"), ChatGPTSortBean(3, "娱乐")).forEach { roleSorts += it }
        models += ModelBean(1, "chat-basic", "基础模型")
        models += ModelBean(2, "chat-pro", "高级模型")
        addRole(1, 4, 1, "问答", "有问必答的助手", "你是一个简洁的问答助手", null, 2, true, false, 0x607D8B)
        addRole(2, 5, 1, "林小雪", "温柔的聊天伙伴", "你是温柔的林小雪", "你好呀，我是林小雪，今天过得怎么样？", 1, true, false, 0xF48FB1)
        addRole(3, 6, 2, "阿声", "会说话的电台主播", "你是电台主播阿声", "这里是阿声的电台，想听点什么？", 3, true, true, 0xFFB300)
        banners += Banner(1, addFile(png(0x673AB7)), "新人必读", 3, null, 0)
        banners += Banner(2, addFile(png(0x03A9F4)), "社区活动", null, "$baseUrl/page/event", 1)
        games += GameBean(1, "消消乐", baseUrl + addFile(png(0x4CAF50)), "休闲", "$baseUrl/page/game")
    }

    private fun addRole(id: Int, account: Int, creator: Int, name: String, intro: String, system: String, prologue: String?, sortId: Int,
                        shared: Boolean, voice: Boolean, color: Int) {
        val icon = addFile(png(color))
        users[account] = User(account, "ai_$account", "", "", name, icon, 3).apply { this.intro = intro }
        roles += Role(id, account, creator, name, intro, system, prologue, sortId, models[0].name, if (shared) 1 else 0, true, voice, icon)
    }

    fun addFile(bytes: ByteArray): String {
        val png = bytes.size > 3 && bytes[1] == 'P'.code.toByte()
        val jpg = bytes.size > 1 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()
        val wav = bytes.size > 3 && bytes[0] == 'R'.code.toByte()
        val (ext, type) = when { png -> "png" to "image/png"; jpg -> "jpg" to "image/jpeg"; wav -> "wav" to "audio/wav"; else -> "bin" to "application/octet-stream" }
        val path = "/files/${nextId()}.$ext"
        files[path] = type to bytes
        return path
    }

    fun login(user: User): String = java.util.UUID.randomUUID().toString().replace("-", "").also { tokens[it] = user.id }

    fun pay(from: User, to: User, amount: Int): Boolean {
        if (from.species < amount) return false
        from.species -= amount
        to.species += amount
        return true
    }

    fun moderatorOf(sortId: Int, user: User): ModeratorsInfoBean? =
        if (moderators.contains(sortId to user.id)) ModeratorsInfoBean("版主", "#FF9800", user.nickname, user.id, user.avatar) else null

    fun visible(a: Article, viewer: User?) = a.visible || viewer?.id == a.userId || viewer?.roleId == 1

    fun userBean(u: User, viewer: User?): UserInfoBean {
        val self = viewer?.id == u.id
        return UserInfoBean(
            fans = follows.count { it.second == u.id }, follow = follows.count { it.first == u.id }, gender = u.gender, intro = u.intro,
            species = u.species, userCreatedTime = u.created, userEmail = if (self) u.email else "", userId = u.id, userNackname = u.nickname,
            userName = u.userName, userProfilePhoto = u.avatar, userStatus = true, followTarget = viewer != null && follows.contains(viewer.id to u.id),
            birthDate = u.birthDate, roleId = u.roleId, roleName = roleName(u.roleId), level = u.level, roleColor = roleColor(u.roleId),
            androidId = if (self) u.androidId else null, userGptKey = if (self) u.gptKey else "", tokenAmount = u.tokenAmount,
            allowPrivateChat = u.allowPrivateChat, VIPExpiryDate = u.vipExpiry
        )
    }

    fun articleBean(a: Article, viewer: User?): ArticleDetails = ArticleDetails().apply {
        val author = users.getValue(a.userId)
        val own = comments.filter { it.articleId == a.id }
        articleId = a.id; userId = a.userId; articleTitle = a.title; articleContent = a.content; articleViews = a.views
        articleDate = a.date; sortId = a.sortId; sortChildId = a.childId; status = a.visible; images = a.images.joinToString(",")
        userProfilePhoto = author.avatar; userNackname = author.nickname; gender = author.gender
        roleName = roleName(author.roleId); roleColor = roleColor(author.roleId); moderatorsInfo = moderatorOf(a.sortId, author)
        sortName = sorts.find { it.id == a.childId }?.name ?: ""; parentSortName = sorts.find { it.id == a.sortId }?.name ?: ""
        starTotal = stars.count { it.articleId == a.id }; commentTotal = own.size; lastReply = own.lastOrNull()?.date ?: a.date
        isStar = viewer != null && stars.any { it.articleId == a.id && it.userId == viewer.id }
        isCollect = viewer != null && collects.contains(viewer.id to a.id)
    }

    fun commentBean(c: Comment, withParent: Boolean = true): CommentBean {
        val u = users.getValue(c.userId)
        val article = articles.find { it.id == c.articleId }
        val parent = if (withParent) comments.find { it.id == c.parentId }?.let { commentBean(it, false) } else null
        return CommentBean(c.articleId, c.content, c.date, c.id, c.parentId, u.id, u.nickname, u.avatar, article?.title ?: "",
            if (c.read) 1 else 0, u.gender, roleName(u.roleId), roleColor(u.roleId), parent, article?.let { moderatorOf(it.sortId, u) })
    }

    fun roleBean(r: Role) = ChatGPTBean(r.id, r.name, r.intro, 2000, r.system, r.icon, r.accountId, r.model, r.createUserId, r.status,
        r.sortId, users[r.createUserId]?.nickname, r.auto, r.voice, r.heat, r.prologue)

    companion object {
        fun roleName(roleId: Int) = when (roleId) { 1 -> "管理员"; 3 -> "智能角色"; else -> "普通用户" }
        fun roleColor(roleId: Int) = when (roleId) { 1 -> "#F44336"; 3 -> "#4E6EF2"; else -> "#9E9E9E" }

        /** "yyyy-MM-dd HH:mm:ss" in GMT+8 (as the app's TimeUtils reads it), [hours] from now. */
        fun date(hours: Int): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            .apply { timeZone = TimeZone.getTimeZone("GMT+8:00") }.format(Date(System.currentTimeMillis() + hours * 3_600_000L))

        fun png(rgb: Int, size: Int = 8): ByteArray {
            val raw = ByteArrayOutputStream()
            repeat(size) { raw.write(0); repeat(size) { raw.write(rgb shr 16 and 255); raw.write(rgb shr 8 and 255); raw.write(rgb and 255) } }
            val out = ByteArrayOutputStream()
            val d = DataOutputStream(out)
            d.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            fun chunk(type: String, data: ByteArray) {
                val typed = type.toByteArray() + data
                d.writeInt(data.size); d.write(typed); d.writeInt(CRC32().apply { update(typed) }.value.toInt())
            }
            chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
            val z = ByteArrayOutputStream()
            DeflaterOutputStream(z).use { it.write(raw.toByteArray()) }
            chunk("IDAT", z.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }

        /** A short 8 kHz 8-bit mono tone. */
        fun wav(ms: Int, hz: Int): ByteArray {
            val n = 8 * ms
            val b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN)
            b.put("RIFF".toByteArray()).putInt(36 + n).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
                .putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(n)
            for (i in 0 until n) b.put((128 + 60 * sin(2 * PI * hz * i / 8000)).toInt().toByte())
            return b.array()
        }
    }
}
