/*
 * Turns times into short Chinese display text. Both getTimeAgo overloads give an age in seconds,
 * minutes or hours when it is under a day, and the platform's relative date span after that.
 * formatTimestamp joins a day prefix, the period word from getTimeStr, and the hour and minute. It
 * uses isTimeToday and isTimeYesterday to choose the prefix, and the timestampToLocal helpers to
 * convert epoch milliseconds in the device's zone.
 */
package com.talrolia.club.utils

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    /**
     * 距离现在的时长
     */
    fun getTimeAgo(time: String): String {
        // 解析时间字符串
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // The text is read as UTC+8 wall-clock time whatever the device zone is, so the difference
        // below is taken from the true instant.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+8:00")
        val date = dateFormat.parse(time) ?: return ""
        // 计算时间差
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - date.time
        // 转换为秒、分钟、小时或天
        return when {
            timeDiff < DateUtils.MINUTE_IN_MILLIS -> "${timeDiff / DateUtils.SECOND_IN_MILLIS}秒前"
            // Integer division truncates: a 90,000 ms gap shows 1 minute, and 59,999 ms still
            // shows 59 seconds.
            timeDiff < DateUtils.HOUR_IN_MILLIS -> "${timeDiff / DateUtils.MINUTE_IN_MILLIS}分钟前"
            timeDiff < DateUtils.DAY_IN_MILLIS -> "${timeDiff / DateUtils.HOUR_IN_MILLIS}小时前"
            else -> DateUtils.getRelativeTimeSpanString(date.time,currentTime,  DateUtils.DAY_IN_MILLIS,  DateUtils.FORMAT_SHOW_YEAR).toString()
        }
    }

    fun getTimeAgo(time: Long): String {
        // 计算时间差
        val currentTime = System.currentTimeMillis()
        // Same rules as the String overload, for a value already in epoch milliseconds.
        val timeDiff = currentTime - Date(time).time

        // 转换为秒、分钟、小时或天
        return when {
            timeDiff < DateUtils.MINUTE_IN_MILLIS -> "${timeDiff / DateUtils.SECOND_IN_MILLIS}秒前"
            timeDiff < DateUtils.HOUR_IN_MILLIS -> "${timeDiff / DateUtils.MINUTE_IN_MILLIS}分钟前"
            timeDiff < DateUtils.DAY_IN_MILLIS -> "${timeDiff / DateUtils.HOUR_IN_MILLIS}小时前"
            else -> DateUtils.getRelativeTimeSpanString(
                Date(time).time, currentTime,
                DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_SHOW_YEAR
            ).toString()
        }
    }

    fun formatTimestamp(timestamp: Long): String{
        val localTime = timestampToLocalTime(timestamp)
        val str = getTimeStr(localTime)
        // For example, 14:30 today gives "下午14:30". The same time yesterday gets the "昨天 " prefix,
        // and older times are prefixed with the date as MM/dd.
        return if (isTimeToday(timestampToLocalDateTime(timestamp))){
            "${str}${localTime.hour}:${localTime.minute}"
        } else if (isTimeYesterday(timestampToLocalDateTime(timestamp))){
            "昨天 ${str}${localTime.hour}:${localTime.minute}"
        } else {
            val dateFormatter = DateTimeFormatter.ofPattern("MM/dd")
            "${timestampToLocalDateTime(timestamp).format(dateFormatter)} ${str}${localTime.hour}:${localTime.minute}"
        }
    }

    fun isTimeYesterday(timeToCheck: LocalDateTime): Boolean {
        // now comes from the device's default zone, the same zone timestampToLocalDateTime uses,
        // so both sides are compared as calendar days in one zone.
        val now = LocalDateTime.now()

        // 检查两个时间是否在同一个年份
        if (timeToCheck.year != now.year) {
            return false
        }

        // 检查是否为今年中的前一天
        return timeToCheck.dayOfYear + 1 == now.dayOfYear
    }

    fun isTimeToday(timeToCheck: LocalDateTime): Boolean {
        val now = LocalDateTime.now()

        // 检查两个时间是否在同一个年份
        if (timeToCheck.year != now.year) {
            return false
        }

        // 检查两个时间是否在同一个月份的同一天
        return timeToCheck.dayOfYear == now.dayOfYear
    }


    fun timestampToLocalTime(timestamp: Long): LocalTime {
        val instant = Instant.ofEpochMilli(timestamp)
        // ZoneId.systemDefault makes the result follow the device's current zone, unlike the fixed
        // UTC+8 parsing in getTimeAgo.
        return instant.atZone(ZoneId.systemDefault()).toLocalTime()
    }

    fun timestampToLocalDateTime(timestamp: Long): LocalDateTime {
        val instant = Instant.ofEpochMilli(timestamp)
        return instant.atZone(ZoneId.systemDefault()).toLocalDateTime()
    }

    private fun getTimeStr(currentTime:LocalTime):String{
        return when {
            // isBefore is strict, so each boundary belongs to the later period: exactly 6:00 is
            // 早晨, 18:00 is 傍晚, and from 20:00 on it is 晚上.
            currentTime.isBefore(LocalTime.of(6, 0)) -> {
                "凌晨"
            }

            currentTime.isBefore(LocalTime.of(9, 0)) -> {
                "早晨"
            }

            currentTime.isBefore(LocalTime.of(12, 0)) -> {
                "上午"
            }

            currentTime.isBefore(LocalTime.of(14, 0)) -> {
                "中午"
            }

            currentTime.isBefore(LocalTime.of(18, 0)) -> {
                "下午"
            }

            currentTime.isBefore(LocalTime.of(20, 0)) -> {
                "傍晚"
            }

            else -> {
                "晚上"
            }
        }
    }
}
