/*
 * Category entry whose select flag can change; as a plain class, equality is by reference.
 */
package com.talrolia.club.bean

class ChatGPTSortBean(val chatSortId: Int, val sortName: String, var select: Boolean = false)
