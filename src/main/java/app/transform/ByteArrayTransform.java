/*
 * Glide transformation selected by kind. Kind 0 returns the resource unchanged; any other kind
 * reads the GifDrawable's buffer and returns its bytes wrapped in a BytesResource.
 */
package app.transform;

import buffer.CachedArray;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteArrayTransform implements Transformation {
  /**
   * Shared kind-0 instance, which returns whatever resource it is given.
   */
  public static final ByteArrayTransform PASSTHROUGH = new ByteArrayTransform(0);

  /**
   * 0 means pass through; every other value converts a GIF resource to bytes.
   */
  public final int kind;

  public ByteArrayTransform(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Resource transform(final Resource resource, final Options options) {
    switch (kind) {
      case 0: {
        return resource;
      }
      default: {
        // Expects the resource to hold a GifDrawable; any other type throws ClassCastException.
        ByteBuffer buffer = ((GifDrawable) resource.get()).getBuffer().asReadOnlyBuffer();
        CachedArray cachedArray;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
          cachedArray = new CachedArray(buffer.arrayOffset(), buffer.limit(), buffer.array());
        } else {
          cachedArray = null;
        }
        // Use the backing array as is when it spans the whole buffer, else copy the bytes.
        byte[] bytes;
        if (cachedArray != null
            && cachedArray.offset == 0
            && cachedArray.limit == cachedArray.data.length) {
          bytes = buffer.array();
        } else {
          ByteBuffer copy = buffer.asReadOnlyBuffer();
          // The array is sized to the limit and the copy's position is reset to 0, so bytes 0 to
          // limit-1 are copied; a limit of 100 gives a 100-byte array.
          bytes = new byte[copy.limit()];
          ((Buffer) copy).position(0);
          copy.get(bytes);
        }
        return new BytesResource(bytes);
      }
    }
  }
}
