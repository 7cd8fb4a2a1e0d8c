/*
 * Mutable holder for four float edges and a horizontal flag.
 */
package app.geometry;

public final class FloatBox {
  public float left;

  public float top;

  public float right;

  public float bottom;

  public boolean horizontal;
}
