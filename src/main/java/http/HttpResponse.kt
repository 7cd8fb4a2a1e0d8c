package http

typealias HttpResponse = retrofit2.Response<Any?>
