package drawer

/** The drawer scrim's default alpha: that of the 0x99000000 scrim colour. */
object ScrimConfig {
    /**
     * 0x99 is 153 of 255, so the scrim is about 60% opaque.
     */
    const val SCRIM_ALPHA_L100 = 0x99
}
