// Stand-in for the AI model behind the app's backend: a model can't be run here, so the answer is built
// from the role (name, prologue, voice) and the history the app sends (a JSON array of {role, content, type, giftId}).
package com.talrolia.club.stub

import com.google.gson.JsonParser
import com.talrolia.club.bean.ChatMessageBean

class AiModel(private val store: Store) {

    /** The role's answer to [history], as one frame from the role's account to [userId]. */
    fun reply(role: Role, userId: Int, history: String): ChatMessageBean {
        val turns = try {
            JsonParser().parse(history).asJsonArray.map { it.asJsonObject }
                .filter { it.get("role")?.asString == "user" }
                .map { (it.get("content")?.asString ?: "") to (it.get("type")?.takeIf { t -> !t.isJsonNull }?.asInt ?: 1) }
        } catch (e: Exception) {
            listOf(history to 1)
        }
        val (last, type) = turns.lastOrNull() ?: ("" to 1)
        val opener = if (turns.size <= 1) role.prologue?.takeIf { it.isNotBlank() } ?: "我是${role.name}。" else "这是我们聊的第${turns.size}句。"
        var text = if (type == 4) "$opener 谢谢你送的$last，${role.name}很开心！" else "$opener 你说「$last」，${role.name}记住了。"
        // A question gets suggested replies, which the app shows as tags.
        if (last.contains('?') || last.contains('？')) {
            val topic = last.trimEnd('?', '？', ' ').takeLast(8)
            text += "<button>多讲讲$topic</button><button>换个话题</button>"
        }
        val voiceUrl = if (role.voice) store.addFile(Store.wav(200 + 20 * minOf(last.length, 40), 300 + 10 * (last.length % 50))) else null
        return ChatMessageBean(userId, text, -1, role.accountId, 1, -1, if (voiceUrl != null) 2 else 1, null, null, voiceUrl)
    }
}
