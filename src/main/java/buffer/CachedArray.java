package buffer;

/**
 * The backing array of a ByteBuffer with the offset and limit of the buffer's bytes in it.
 */
public final class CachedArray {
  public final int offset;
  public final int limit;
  public final byte[] data;

  public CachedArray(final int offset, final int limit, final byte[] data) {
    this.offset = offset;
    this.limit = limit;
    this.data = data;
  }
}
