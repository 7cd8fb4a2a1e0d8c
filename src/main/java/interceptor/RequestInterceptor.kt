package interceptor

import channel.ChannelConfig
import core.AppState
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Adds the app's common headers to every request: the device id, the channel and the language.
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any value of the same name; a missing device id or channel is sent as an
        // empty value.
        val request = chain.request().newBuilder()
            .header("did", AppState.deviceId.orEmpty())
            .header("channel", ChannelConfig.name.orEmpty())
            .header("lang", Locale.getDefault().language)
            .build()
        return chain.proceed(request)
    }
}
