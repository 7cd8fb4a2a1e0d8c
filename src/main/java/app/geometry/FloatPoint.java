/*
 * Immutable point with horizontal and vertical float coordinates set at construction.
 */
package app.geometry;

public final class FloatPoint {
  public final float horizontal;

  public final float vertical;

  public FloatPoint(
    final float horizontal,
    final float vertical
  ) {
    this.horizontal = horizontal;
    this.vertical = vertical;
  }
}
