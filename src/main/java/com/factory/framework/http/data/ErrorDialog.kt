/*
 * Dialog settings for an error: a title, an optional negative button, and a confirm button with
 * its action string.
 */
package com.factory.framework.http.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Only leftBtn is nullable; the title and confirm text have non-empty defaults.
 */
@Keep
data class ErrorDialog(
    val title: String = "警告",
    @SerializedName("negate_btn_text") val leftBtn: String? = null,
    @SerializedName("sure_btn_text") val rightBtn: String = "确定",
    @SerializedName("sure_btn_action") val rightAction: String = ""
)
