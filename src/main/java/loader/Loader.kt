package loader

import com.bumptech.glide.load.model.MultiModelLoaderFactory

/** A model loader. */
interface Loader

/** Makes a [Loader], reaching other loaders through the factory it is given. */
interface LoaderFactory {
    /**
     * Gets the factory so the new loader can reach other registered loaders.
     */
    fun inject(factory: MultiModelLoaderFactory): Loader
}

/** The source of data a [SourceLoader] loads from; [kind] selects which. */
class LoaderSource(val kind: Int)

/** A loader that reads through [source]. */
class SourceLoader(val kind: Int, val source: LoaderSource) : Loader
