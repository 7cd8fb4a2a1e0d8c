// Stand-in for Glide's GlideExperiments.Builder (package-private in Glide 4.12); members used by the
// app only.
package glide;

import java.util.HashMap;
import java.util.Map;

/**
 * The experiment settings Glide is built with, by experiment class.
 */
public final class ExperimentsBuilder {
    public final Map<Class<?>, Object> experiments = new HashMap<>();
}
