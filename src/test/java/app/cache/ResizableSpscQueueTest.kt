package app.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ResizableSpscQueueTest {
    @Test
    fun keepsOrderAcrossBufferResizes() {
        val queue = ResizableSpscQueue(5) // rounded up to 8 slots
        val first = queue.producerBuffer
        var offered = 0
        var polled = 0
        // The producer runs ahead of the consumer, so it outgrows the buffer and links new ones
        // while older elements still wait in the previous buffers.
        repeat(6) {
            // 13 offers against 8 slots force a new buffer in the first round, and each later
            // round leaves 6 more elements queued.
            repeat(13) { assertTrue(queue.offer(offered++)) }
            if (it == 0) assertNotSame(first, queue.producerBuffer)
            repeat(7) { assertEquals(polled++, queue.poll()) }
        }
        // Drains the 36 left behind across the linked buffers, still in order.
        while (polled < offered) assertEquals(polled++, queue.poll())
        assertNull(queue.poll())
        assertTrue(queue.isEmpty())
        assertTrue(runCatching { queue.offer(null) }.exceptionOrNull() is NullPointerException)
    }
}
