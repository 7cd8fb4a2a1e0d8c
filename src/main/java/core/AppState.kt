package core

import common.Option

/** State set at start-up: the device id (kept under "did") and the start option. */
object AppState {
    /**
     * Both fields stay null until start-up sets them; readers must handle null.
     */
    var deviceId: String? = null
    var option: Option? = null
}
