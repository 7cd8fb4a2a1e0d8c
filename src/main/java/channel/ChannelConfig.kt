package channel

/** The distribution channel; "default" unless a build sets one. */
object ChannelConfig {
    var name: String? = null
}
