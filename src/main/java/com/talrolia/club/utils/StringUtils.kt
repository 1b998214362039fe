/*
 * Shortens counts of 10,000 or more to "w" units with at most one decimal digit; smaller counts
 * print unchanged.
 */
package com.talrolia.club.utils

object StringUtils {
        /**
         * 格式点赞数
         */
        fun formatNumber(number: Int): String {
            return if (number >= 10000) {
                val wholePart = number / 10000
                val decimalPart = number % 10000
                if (decimalPart == 0) {
                    "$wholePart w" // 整数，格式为 "num w"
                } else {
                    // Only the thousands digit of the remainder is kept, without rounding. 12345
                    // splits into 1 and 2345 and gives "1.2 w", while 10500 gives "1 w".
                    val decimal = decimalPart / 1000
                    if (decimal > 0) {
                        "$wholePart.$decimal w" // 含有小数点，格式为 "num.num w"
                    } else {
                        "$wholePart w" // 含有4位的小数，格式为 "num w"
                    }
                }
            } else {
                "$number"
            }
        }
    }
