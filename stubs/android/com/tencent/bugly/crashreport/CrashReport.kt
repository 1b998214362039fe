// Stand-in for the Bugly crash reporter: the served SDK reports to a remote service that can't be
// reached from here. It records nothing and sends nothing.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {}
}
