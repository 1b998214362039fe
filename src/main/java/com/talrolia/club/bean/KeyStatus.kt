/*
 * Immutable record of float total and usage, with a status string.
 */
package com.talrolia.club.bean

data class KeyStatus(
    val total: Float,
    val usage: Float,
    val status: String
)
