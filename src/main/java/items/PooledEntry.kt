package items

/** An empty entry handed out by a pool and filled by whoever takes it. */
class PooledEntry
