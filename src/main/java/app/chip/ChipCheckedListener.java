/*
 * Checked-change listener installed on each Chip. It first lets the group's ChipGroupStateManager,
 * carried as the payload of the chip's internal TaggedHolder listener, update the selection.
 * applyChanges runs only when onChecked or onUnchecked returns true. The change then goes on to
 * the user-set listener.
 */
package app.chip;

import android.widget.CompoundButton;

import material.Chip;

import app.wrap.TaggedHolder;

import selection.ChipGroupStateManager;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final Chip chip;

  public ChipCheckedListener(final Chip chip) {
    this.chip = chip;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
    Chip chip = this.chip;
    // Let the group's state manager track the change first.
    if (chip.onCheckedChangeListenerInternal != null) {
      // The cast relies on ChipGroupHierarchyListener having set a TaggedHolder whose payload is
      // the state manager; any other internal listener throws ClassCastException.
      ChipGroupStateManager tracker = ((ChipGroupStateManager) ((TaggedHolder) chip.onCheckedChangeListenerInternal).payload);
      // Unchecking passes selectionRequired, so the manager decides whether the last checked chip
      // may be cleared.
      if (isChecked ? tracker.onChecked(chip) : tracker.onUnchecked(chip, tracker.selectionRequired)) {
        tracker.applyChanges();
      }
    }
    // Then pass the change on to the user-set listener.
    if (chip.onCheckedChangeListener != null) {
      chip.onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
    }
  }
}
