/*
 * Keeps a ChipGroup's state manager in step with its children. Chips added directly to the group
 * are registered in chipsById under their id, with checked ones recorded, and get the manager as
 * their internal listener. Removal undoes this. Every event, Chip or not, is then forwarded to the
 * optional delegate.
 */
package app.chip;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import material.Chip;
import material.ChipGroup;

import app.wrap.TaggedHolder;

import selection.ChipGroupStateManager;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
  public final ChipGroup chipGroup;

  public ViewGroup.OnHierarchyChangeListener delegate;

  public ChipGroupHierarchyListener(final ChipGroup chipGroup) {
    this.chipGroup = chipGroup;
  }

  @Override
  public final void onChildViewAdded(final View parent, final View child) {
    ChipGroup chipGroup = this.chipGroup;
    // Events from other parents or for non-Chip children skip registration and only reach the
    // delegate.
    if (parent == chipGroup && child instanceof Chip) {
      int id = child.getId();
      // chipsById needs a real key, so a chip without an id gets a generated one, set on the view
      // itself.
      if (id == View.NO_ID) {
        id = ViewCompat.generateViewId();
        child.setId(id);
      }
      var stateManager = chipGroup.checkableGroup;
      Chip chip = (Chip) child;
      stateManager.chipsById.put(id, chip);
      // A chip that is already checked when added counts as checked at once, without a change
      // event.
      if (chip.isChecked()) {
        stateManager.onChecked(chip);
      }
      // ChipCheckedListener unwraps this holder's payload to reach the state manager.
      chip.setInternalOnCheckedChangeListener(new TaggedHolder(7, stateManager));
    }
    // Calls the delegate listener if there exists one set.
    if (delegate != null) {
      delegate.onChildViewAdded(parent, child);
    }
  }

  @Override
  public final void onChildViewRemoved(final View parent, final View child) {
    ChipGroup chipGroup = this.chipGroup;
    if (parent == chipGroup && child instanceof Chip) {
      ChipGroupStateManager stateManager = chipGroup.checkableGroup;
      final Chip chip = (Chip) child;
      // Detached first, so later toggles of the removed chip no longer reach the manager.
      chip.setInternalOnCheckedChangeListener(null);
      stateManager.chipsById.remove(Integer.valueOf(chip.getId()));
      stateManager.checkedIds.remove(chip.getId());
    }
    // Calls the delegate listener if there exists one set.
    if (delegate != null) {
      delegate.onChildViewRemoved(parent, child);
    }
  }
}
