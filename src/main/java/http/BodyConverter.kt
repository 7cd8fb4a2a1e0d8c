package http

typealias BodyConverter = retrofit2.Converter<Any?, Any?>
