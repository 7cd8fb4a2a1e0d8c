package observe

typealias StreamObserver = io.reactivex.Observer<Any>
