package t0;

/**
 * Listener type of FlowTagLayout.setOnTagClickListener, which ignores it.
 */
public interface TagClickListener {
}
