package common

/** The start option App.onCreate records. */
class Option(val value: Int)
