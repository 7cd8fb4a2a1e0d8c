package encode

typealias FileEncoder = com.bumptech.glide.load.Encoder<Any>
