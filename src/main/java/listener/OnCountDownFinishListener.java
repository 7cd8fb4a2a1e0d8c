package listener;

/**
 * Listener type of CountDownButton's finish hook, which the button neither stores nor calls.
 */
public interface OnCountDownFinishListener {
}
