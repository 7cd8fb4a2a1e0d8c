package app.instances;

/**
 * The second shared instance Singletons creates; it has no state of its own.
 */
public final class SecondaryInstance {
}
