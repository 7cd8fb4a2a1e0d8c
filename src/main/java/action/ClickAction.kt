package action

typealias ClickAction<T> = () -> T
