package com.talrolia.club

import android.os.Looper
import android.provider.Settings
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.talrolia.club.login.LoginViewModel
import com.talrolia.club.net.RetrofitUtils
import com.talrolia.club.room.AppDatabaseUtils
import com.talrolia.club.service.ChatBinder
import com.talrolia.club.stub.StubServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** One stub server for the test JVM's sandbox; the app's lines point at it before they load. */
object Stub {
    val server: StubServer by lazy {
        // As on a device: Retrofit then answers on the main looper.
        System.setProperty("java.vm.name", "Dalvik")
        StubServer().start().also {
            System.setProperty("talrolia.url", it.httpUrl)
            System.setProperty("talrolia.ws", it.wsUrl)
        }
    }
}

/** Runs the main looper until [done] holds: answers and IO work arrive from other threads. */
fun waitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}

/** Signs in through the app's own LoginViewModel, as LoginActivity does. */
fun signIn(userName: String, password: String = "123456") {
    val viewModel = LoginViewModel()
    viewModel.login(userName, password)
    waitUntil { viewModel.status.value != null }
    check(viewModel.status.value == true) { viewModel.mes }
    // Chat screens drop records whose sender is not in Room yet; the user's row is written after the answer.
    waitUntil { io { AppDatabaseUtils.appDatabase.userDao().query(MyApplication.userId) } > 0 }
}

abstract class AppTest {
    val server get() = Stub.server

    @Before
    fun resetApp() {
        Stub.server
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        MyApplication.token = ""
        MyApplication.userId = -1
        MyApplication.user = null
        RetrofitUtils.url = RetrofitUtils.urlList[0]
        ChatBinder.url = ChatBinder.urlList[0]
    }
}

/** A load-more that can't reach the server ends its footer and says "获取失败". */
fun loadMoreFails(srl: SmartRefreshLayout) {
    ShadowToast.reset()
    RetrofitUtils.url = "http://127.0.0.1:1/"
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    assertTrue(srl.autoLoadMore())
    waitUntil { ShadowToast.getTextOfLatestToast() == "获取失败" }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    assertEquals(RefreshState.None, srl.state)
    RetrofitUtils.url = RetrofitUtils.urlList[0]
}

/** Runs [work] off the main thread (Room refuses the main thread) and returns its result. */
fun <T> io(work: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get()

/** What [adapter] announces to its RecyclerView from now on, in order: "inserted 10+5", "changed 0+1", ... */
fun announced(adapter: RecyclerView.Adapter<*>): List<String> = mutableListOf<String>().also { events ->
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { events += "all" }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart+$itemCount" }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart+$itemCount" }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart+$itemCount" }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { events += "moved $fromPosition>$toPosition+$itemCount" }
    })
}
