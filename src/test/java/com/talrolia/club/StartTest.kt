package com.talrolia.club

import android.os.Looper
import android.view.View
import com.talrolia.club.dialog.AgreementDialog
import com.talrolia.club.utils.SPUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstLaunchShowsAgreementAndDisagreeClosesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("TAG") as AgreementDialog
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(dialog.isCancelable)
        dialog.binding.disagreeView.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean(SPUtils.AGREEMENT, false))
    }
}
