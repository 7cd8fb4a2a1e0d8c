// Stand-in for Material's CheckableGroup (com.google.android.material.internal, absent in Material
// 1.4.0): the checked state of a chip group; members used by the app only.
package selection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import material.Chip;

public final class ChipGroupStateManager {
    /** The group's chips by view id. */
    public final Map<Integer, Chip> chipsById = new HashMap<>();
    /** The ids of the checked chips. */
    public final Set<Integer> checkedIds = new HashSet<>();
    /** When set, the last checked chip cannot be unchecked. */
    public boolean selectionRequired;

    /** Records the chip as checked; true when that changed the checked ids. */
    public boolean onChecked(Chip chip) {
        return checkedIds.add(chip.getId());
    }

    /**
     * Records the chip as unchecked; true when that changed the checked ids. With keepLast, the only
     * checked chip is checked again instead.
     */
    public boolean onUnchecked(Chip chip, boolean keepLast) {
        int id = chip.getId();
        if (!checkedIds.contains(id)) {
            return false;
        }
        if (keepLast && checkedIds.size() == 1) {
            chip.setChecked(true);
            return false;
        }
        checkedIds.remove(id);
        return true;
    }

    /** Brings every chip's checked state in line with the checked ids. */
    public void applyChanges() {
        for (Map.Entry<Integer, Chip> entry : chipsById.entrySet()) {
            boolean checked = checkedIds.contains(entry.getKey());
            if (entry.getValue().isChecked() != checked) {
                entry.getValue().setChecked(checked);
            }
        }
    }
}
