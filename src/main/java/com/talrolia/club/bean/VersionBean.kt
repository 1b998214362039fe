package com.talrolia.club.bean

/**
 * Read-only record of one version: its code, name, type, url and content.
 */
data class VersionBean(
    val id: Int,
    val versionCode: Int,
    val versionName: String,
    val type: Int,
    val url: String,
    val content:String
)
