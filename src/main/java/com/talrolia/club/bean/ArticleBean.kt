package com.talrolia.club.bean

/**
 * Article list reply, not wrapped in Result; data.data is the page of articles.
 */
data class ArticleBean(
    val code: Int,
    val data: DataDTO
) {
    data class DataDTO(
        var data: List<ArticleDetails>
    )
}
