/*
 * Hands each caller the current thread's ThreadLocalRandom, so threads never share one generator.
 */
package random.threadlocal

import app.compat.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun nextRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
