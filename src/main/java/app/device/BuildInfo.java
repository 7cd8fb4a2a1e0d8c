/*
 * Exposes a constant zero whose first read triggers a static initializer that creates a Handler on
 * the main Looper and reads several android.os.Build fields, printing any Throwable from those
 * reads.
 */
package app.device;

public abstract class BuildInfo
{
    // always zero; reading it runs the static initializer below
    public static final int NONE;
    static {
        NONE = 0;
        // This call is outside the try, so anything it throws escapes class initialization instead
        // of being printed.
        new android.os.Handler(android.os.Looper.getMainLooper());
        try {
            final String releaseV = android.os.Build.VERSION.RELEASE;
            final String codeNameV = android.os.Build.VERSION.CODENAME;
            final String incrementalV = android.os.Build.VERSION.INCREMENTAL;
            final String boardV = android.os.Build.BOARD;
            final String deviceV = android.os.Build.DEVICE;
            final String dispV = android.os.Build.DISPLAY;
            final String fprintV = android.os.Build.FINGERPRINT;
            final String hostV = android.os.Build.HOST;
            final String manuV = android.os.Build.MANUFACTURER;
            final String modV = android.os.Build.MODEL;
            final String prodV = android.os.Build.PRODUCT;
            final String tagV = android.os.Build.TAGS;
            final String typeV = android.os.Build.TYPE;
            final String userV = android.os.Build.USER;
        } catch ( Throwable t ) { t.printStackTrace(); }
    }
}
