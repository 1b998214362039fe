/*
 * Immutable gift record: integer id and price, plus name and icon strings.
 */
package com.talrolia.club.bean

data class Gift(
    val giftId: Int,
    val giftName: String,
    val giftIcon:String,
    val giftPrice: Int
)
