package event

/**
 * Posted once a new draw is saved; the question-and-draw screens finish on it.
 */
class DrawFinishEvent
