package cache

import com.bumptech.glide.load.engine.cache.DiskCache

/** Builds the disk cache Glide stores into; null when no cache directory can be used. */
interface DiskStoreFactory {
    fun buildDiskStore(): DiskCache?
}
