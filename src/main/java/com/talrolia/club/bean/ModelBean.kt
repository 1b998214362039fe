package com.talrolia.club.bean

/**
 * A chat model: name is matched against ChatGPT.model, alias is shown.
 */
data class ModelBean(
    val id: Int,
    val name: String,
    val alias: String
)
