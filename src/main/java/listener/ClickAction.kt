/*
 * A no-argument action, such as the one AnimatorEndListener runs when an animation ends.
 */
package listener

typealias ClickAction = () -> Unit
