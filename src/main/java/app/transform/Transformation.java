/*
 * Single-method contract that maps a Glide Resource to a Resource, given Options.
 */
package app.transform;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Transformation {
  Resource transform(Resource resource, Options options);
}
