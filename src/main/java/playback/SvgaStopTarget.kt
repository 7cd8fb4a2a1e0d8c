package playback

/**
 * Marks an SVGA view that stops its own playback when its lifecycle ends (MMSVGAImageView).
 */
interface SvgaStopTarget
