package app.compat

import java.util.Random
import threadlocal.ThreadLocalHolder

class PooledRandomSource : RandomSource() {
    // variant 2 keeps one Random per thread
    val randomPool = ThreadLocalHolder(2)
    override fun nextRandom(): Random {
        // The cast throws if the holder returns null or something other than a Random.
        return randomPool.get() as Random
    }
}
