/*
 * Holds a Material ChipGroup as a GroupListener; adds no behavior of its own.
 */
package app.chip;

import com.google.android.material.chip.ChipGroup;

public final class ChipGroupHolder implements GroupListener {
  public final ChipGroup group;

  public ChipGroupHolder(final ChipGroup group) {
    this.group = group;
  }
}
