package com.talrolia.club.bean

/**
 * Top-level article categories, not wrapped in Result.
 */
data class SortBean(
    val code: Int,
    val data: List<DataDTO>
) {
    data class DataDTO(
        val sortId: Int,
        val sortName: String,
        val sortIcon: String
    )
}
