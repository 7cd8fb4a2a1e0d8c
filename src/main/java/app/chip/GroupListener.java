package app.chip;

/**
 * Marks a listener to a chip group's checked state.
 */
public interface GroupListener {
}
