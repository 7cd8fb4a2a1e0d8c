/*
 * Sends ApiService calls to AppTest's server and checks how ResultCallback delivers each outcome.
 * A successful answer reaches onSuccess as its unwrapped payload. A refused request and an
 * unreachable host reach onError as ApiException and ResponseException, each carrying the message
 * the user sees. Each call is subscribed with a Probe, and waitFor runs the main looper until the
 * probe holds a result.
 */
package callback

import com.torreno.tarot.AppTest
import com.torreno.tarot.tarot.bean.DrawResult
import com.torreno.tarot.tarot.bean.Papers
import com.torreno.tarot.tarot.bean.TodayResult
import api.ApiService
import failure.ApiException
import failure.ResponseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import remote.ApiClient
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class RequestPipelineTest : AppTest() {

    /**
     * Keeps the last success or error. onError still calls the base handler, so the base
     * behaviour, such as the toast checked below, still runs.
     */
    private class Probe<T : Any> : ResultCallback<T>() {
        var data: T? = null
        var error: Throwable? = null
        override fun onSuccess(data: T) { this.data = data }
        override fun onError(e: Throwable) { error = e; super.onError(e) }
    }

    @Test
    fun answersReachOnSuccessUnwrapped() {
        val papers = Probe<Papers>()
        val draw = Probe<DrawResult>()
        val today = Probe<TodayResult>()
        ApiClient.service.getPapers().subscribeWith(papers, null)
        ApiClient.service.drawReading("Will it rain?", listOf("The Fool", "The Sun"), listOf(true, false)).subscribeWith(draw, null)
        ApiClient.service.todayReading("The Star", false).subscribeWith(today, null)
        // The three requests run at once, and waitFor idles the main looper until every probe has
        // data.
        waitFor { papers.data != null && draw.data != null && today.data != null }
        assertTrue(papers.data!!.records.isNotEmpty())
        assertEquals(listOf("The Fool" to true, "The Sun" to false), draw.data!!.cards.map { it.cardName to it.isUpright })
        assertTrue(today.data!!.interpretation!!.contains("The Star"))
    }

    @Test
    fun failuresReachOnErrorWithTheUserFacingMessage() {
        // A non-ok status in the envelope.
        val refused = Probe<Any>()
        ApiClient.service.genImage("", "", "").subscribeWith(refused, null)
        waitFor { refused.error != null }
        assertEquals("Please pick a card first.", (refused.error as ApiException).errorMessage)
        // The same text also reaches the latest toast.
        assertEquals("Please pick a card first.", ShadowToast.getTextOfLatestToast())

        // A server nobody listens at, with the app's own client, converters and adapters.
        val port = ServerSocket(0).use { it.localPort }
        // newBuilder keeps the app's client, converters and adapters, so only the base URL differs
        // from ApiClient.service.
        val unreachable = ApiClient.restClient.newBuilder().baseUrl("http://127.0.0.1:$port/").build()
            .create(ApiService::class.java)
        val lost = Probe<Papers>()
        unreachable.getPapers().subscribeWith(lost, null)
        waitFor { lost.error != null }
        // A failed connection arrives as ResponseException, whose displayMessage is the generic
        // network text.
        assertEquals("Network error, please check and try again.", (lost.error as ResponseException).displayMessage)
    }
}
