package app.transform;

import options.TransformOptions;

import resource.Resource;

/**
 * Maps one resource to another. An implementation may return its input unchanged.
 */
public interface Transformation {
  Resource transform(Resource resource, TransformOptions options);
}
