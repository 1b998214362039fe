/*
 * Walks through the app's start-up as a user would and records each screen: the launcher
 * MainActivity shows the agreement dialog, agreeing starts HomeActivity, and each bottom button
 * then brings up one of five pages. For every screen, show lays out the view tree at a fixed
 * width, collects the visible TextView texts, draws the tree into a bitmap and writes it as a
 * numbered PNG. The shot counter is shared by both show methods and gives the files their order.
 */
package com.talrolia.club

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talrolia.club.dialog.AgreementDialog
import com.talrolia.club.home.HomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program as its users do, under Robolectric (the Android host here) against the stub
 * server: the manifest's launcher activity, the agreement, the line check, then the home screen's
 * five pages. Prints what each screen shows and saves it as target/screens/NN-name.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    /**
     * Incremented before it is used, so the first file is numbered 01.
     */
    private var shot = 0

    @Test
    fun start() {
        println("stub server: ${server.httpUrl}  chat: ${server.wsUrl}")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val agreement = main.supportFragmentManager.findFragmentByTag("TAG") as AgreementDialog
        waitUntil { agreement.dialog?.isShowing == true }
        show("agreement", agreement.dialog!!.window!!.decorView)
        agreement.binding.agreeWithView.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { home.findViewById<TextView>(R.id.notice_view).text.isNotEmpty() }
        // Each entry pairs a bottom button with a file name and a condition that marks its page as
        // loaded. The discover and messages pages are captured at once.
        val pages = listOf<Triple<Int, String, () -> Boolean>>(
            Triple(R.id.find_rb, "discover") { true },
            Triple(R.id.message_rb, "messages") { true },
            Triple(R.id.my_rb, "my") { home.findViewById<TextView>(R.id.user_name_view).text.isNotEmpty() },
            Triple(R.id.home_rb, "roles") { home.findViewById<TabLayout>(R.id.tab).tabCount > 1 },
            Triple(R.id.sq_rb, "community") { (home.findViewById<RecyclerView>(R.id.sort_rv).adapter?.itemCount ?: 0) > 0 })
        for ((button, name, loaded) in pages) {
            home.findViewById<RadioButton>(button).performClick()
            waitUntil(done = loaded)
            show(name, home)
        }
    }

    private fun show(name: String, activity: Activity) = show(name, activity.window.decorView)

    private fun show(name: String, root: View) {
        // Measured exactly 720 wide and at most 1280 high. 360dp at the xhdpi factor of 2 gives
        // 720 pixels, which matches the qualifiers in @Config.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            // Hidden views, and views with no on-screen rectangle, are skipped together with their
            // children.
            if (!view.getGlobalVisibleRect(Rect())) return
            // Each text is put on one line and cut to 80 characters.
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().replace('\n', ' ').take(80)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        // The bitmap takes the laid-out size, so it is shorter than 1280 when the content is
        // short.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d-%s.png".format(++shot, name))
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name ($file)")
        texts.forEach { println("   $it") }
    }
}
