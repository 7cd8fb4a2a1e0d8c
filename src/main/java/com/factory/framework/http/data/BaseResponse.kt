/*
 * Wraps a server reply as a status code, a message and an optional payload; the fields default to
 * -1, a placeholder message and null.
 */
package com.factory.framework.http.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BaseResponse<out T>(
    @SerializedName("status") val ec: Int = -1,
    @SerializedName("message") val em: String = "WResponse==UnKnown",
    @SerializedName("result") val data: T? = null
){
    /**
     * Success means status 0, 2010 or 200; any other code, including the default -1, counts as
     * failure.
     */
    val isOk
        get() = (ec == 0 || ec == 2010 || ec == 200)
}
