package com.torreno.tarot

import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowLooper
import standin.TarotServer
import kotlin.concurrent.thread

/**
 * Base of the app's tests: the stand-in server runs for the test class and the app is pointed at it.
 */
abstract class AppTest {

    companion object {
        lateinit var server: TarotServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Port 0 lets the system pick a free port.
            server = TarotServer(0)
            System.setProperty(App.BASE_URL_PROPERTY, server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /** Room's database outlives a test's application, so each test starts from empty tables. */
    @Before
    fun emptyTables() = thread { App.db.clearAllTables() }.join()

    /** Runs the main looper until [done] holds, for at most 10 s: answers arrive from background threads. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idled on every pass, because answers posted to the main looper reach their callbacks
            // only when it runs.
            ShadowLooper.idleMainLooper()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // A short sleep gives background threads time between polls.
            Thread.sleep(20)
        }
    }
}
