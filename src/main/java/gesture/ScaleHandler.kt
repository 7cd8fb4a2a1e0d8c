package gesture

/** Marks a handler of pinch-zoom gestures (its onScale takes the factor and the focus point). */
interface ScaleHandler
