/*
 * Immutable pair of two double values, fixed in the constructor.
 */
package app.geometry;

public final class DoublePair {
  public final double first;

  public final double second;

  public DoublePair(
    final double first,
    final double second
  ) {
    this.first = first;
    this.second = second;
  }
}
