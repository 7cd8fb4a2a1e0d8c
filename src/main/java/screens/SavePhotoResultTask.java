/*
 * Shows a toast that reports whether saving a photo succeeded.
 */
package screens;

import app.util.Toasts;

import com.torreno.tarot.R;

public final class SavePhotoResultTask implements Runnable {
    public final int source;
    public final boolean success;

    public SavePhotoResultTask(int source, boolean success) {
        this.source = source;
        this.success = success;
    }

    // source 0: art gallery, 1: image preview, anything else: today's tarot.
    @Override
    public final void run() {
        boolean saved;
        // Every source value, including unknown ones, shows the same success or failure message,
        // so only the success flag changes the outcome.
        switch (this.source) {
            case 0:
                saved = this.success;
                if (saved) {
                    Toasts.show(R.string.save_photo_success);
                } else {
                    Toasts.show(R.string.save_photo_fail);
                }
                break;
            case 1:
                saved = this.success;
                if (saved) {
                    Toasts.show(R.string.save_photo_success);
                } else {
                    Toasts.show(R.string.save_photo_fail);
                }
                break;
            default:
                saved = this.success;
                if (saved) {
                    Toasts.show(R.string.save_photo_success);
                } else {
                    Toasts.show(R.string.save_photo_fail);
                }
        }

    }
}
