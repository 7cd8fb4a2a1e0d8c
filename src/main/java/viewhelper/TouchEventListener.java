package viewhelper;

/**
 * Listener type of VFrame's dispatch-touch hook, which VFrame neither stores nor calls.
 */
public interface TouchEventListener {
}
