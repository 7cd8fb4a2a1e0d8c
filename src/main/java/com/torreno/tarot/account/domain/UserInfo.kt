/*
 * Pairs the nested User with the fansNum, followNum, nftGoodsNum and feedNum counts and a
 * relationship code of its own. It uses the same code values and helpers as User.
 */
package com.torreno.tarot.account.domain

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfo(
    @SerializedName("relationship") // 用户关系 2 关注 3 粉丝 4 好友 0 空
    var relationship: Int,
    @SerializedName("fansNum")
    val fansNum: Long,
    @SerializedName("followNum")
    val followNum: Long,
    @SerializedName("nftGoodsNum")
    val nftGoodsNum: Long,
    @SerializedName("feedNum")
    val feedNum: Long,
    @SerializedName("userInfo")
    val user: User
) {
    fun isFriend(): Boolean = relationship == 4

    fun isFollowed(): Boolean = relationship == 2 || relationship == 4

    fun isFans(): Boolean = relationship == 3

    /**
     * Each changeTo method updates only this object's code. The nested user's relationship stays
     * as it was.
     */
    fun changeToFriend() {
        this.relationship = 4
    }

    fun changeToFollow() {
        this.relationship = 2
    }

    fun changeToFans() {
        this.relationship = 3
    }

    fun changeToNone() {
        this.relationship = 0
    }
}
