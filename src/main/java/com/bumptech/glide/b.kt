package com.bumptech.glide

typealias b = Glide.RequestOptionsFactory
