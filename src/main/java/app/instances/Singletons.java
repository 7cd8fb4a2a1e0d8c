package app.instances;

/**
 * A class used to hold shared singleton instances.
 *
 * 该类用于保存单例。
 */
public final class Singletons {
	public static final Singletons INSTANCE = new Singletons();

	/**
	 * Both are created when the class first initializes, INSTANCE before secondary.
	 */
	public static final SecondaryInstance secondary = new SecondaryInstance();
}
