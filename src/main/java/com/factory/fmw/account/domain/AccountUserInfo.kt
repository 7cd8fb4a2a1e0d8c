/*
 * A Gson-mapped account payload that pairs a UserInfo with a session ID and a nullable IM token.
 */
package com.factory.fmw.account.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torreno.tarot.account.domain.UserInfo

@Keep
data class AccountUserInfo(
    @SerializedName("user")
    var user: UserInfo,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("huanXinImToken")
    val huanXinImToken: String?
)
