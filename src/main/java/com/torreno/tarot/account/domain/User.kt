/*
 * Holds a user's id, nickname, avatar, introduction, role-initialisation flag and relationship
 * code. Gson reads it from JSON, and it is passed between components as a Parcelable. The
 * relationship helpers read and overwrite the single code. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.torreno.tarot.account.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName(
        value = "uid",
        alternate = ["user_id"]
    )
    val id: String,
    @SerializedName("nickName")
    var name: String? = null,
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("introduction")
    val introduction: String? = null,
    @SerializedName("needInitRole")
    var needInitRole: Boolean? = null,
    @SerializedName("relationship") // 用户关系 2 关注 3 粉丝 4 好友 0 空
    var relationship: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    fun isFriend(): Boolean = relationship == 4

    /**
     * A friend also counts as followed, so codes 2 and 4 both return true. Any other value returns
     * false.
     */
    fun isFollowed(): Boolean = relationship == 2 || relationship == 4

    fun isFans(): Boolean = relationship == 3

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

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(avatar)
        dest.writeString(introduction)
        // The nullable flag takes a presence int and then a value int. Null writes 0, true writes
        // 1 then 1, and false writes 1 then 0.
        dest.writeInt(if (needInitRole == null) 0 else 1)
        if (needInitRole != null) {
            dest.writeInt(if (needInitRole!!) 1 else 0)
        }
        dest.writeInt(relationship)
    }

    /**
     * It is named CREATOR so that Android finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // This throws if the parcel holds null here. writeToParcel always writes a non-null id
            // and avatar.
            val id = parcel.readString()!!
            val name = parcel.readString()
            val avatar = parcel.readString()!!
            val introduction = parcel.readString()
            val needInitRole = if (parcel.readInt() == 0) null else parcel.readInt() == 1
            val relationship = parcel.readInt()
            return User(
                id,
                name,
                avatar,
                introduction,
                needInitRole,
                relationship
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }
}
