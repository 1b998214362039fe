package com.talrolia.club.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Unit conversions by the system display metrics, so no Context is needed.
 */
object SizeUtils {
    fun dp2px(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics).toInt()
    }

    fun spToPx(sp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
    }
}
