/*
 * Describes how to react to a server error: an action, plain and rich messages, and an optional
 * dialog.
 */
package com.factory.framework.http.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ErrorCommand(
    val action: String = "",
    val message: String = "",
    @SerializedName("rich_message") val richMessage: String = "",
    @SerializedName("dialog_append") val dialog: ErrorDialog? = null
)
