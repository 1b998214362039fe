package com.talrolia.club.dto

/**
 * Body of addChatGPT and updateChatGPT; id is null for a new role.
 */
class ChatGPTDto {
    var id: Int? = null
    var name: String = ""
    var system: String = ""
    var intro: String = ""
    var prologue: String? = null
    var sortId: Int = 0
    var modelId: Int = 0
    var modelName: String? = null
    var share: Int = 0
    var auto: Boolean = false
    var voice: Boolean = false
}
