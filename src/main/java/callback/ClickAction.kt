package callback

typealias ClickAction = () -> Unit
