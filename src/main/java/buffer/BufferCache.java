package buffer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A spare byte array kept for reuse by buffer copies (Glide's ByteBufferUtil keeps one privately).
 */
public final class BufferCache {
  public static final AtomicReference<byte[]> bufferRef = new AtomicReference<>();
}
