package viewhelper;

/**
 * Listener type of FlowTagLayout.setOnTagClickListener, which ignores it.
 */
public interface TagClickListener {
}
