package urlloader

import app.wrap.TaggedHolder
import loader.Loader

/** Loads URLs, reusing parsed URLs from the model cache it is given (a kind-18 TaggedHolder). */
class UrlLoader(val modelCache: TaggedHolder) : Loader
