/*
 * Holds two boolean subscription flags and carries them across Android Parcels, and is also
 * annotated for Moshi and kotlinx serialization. The Parcel constructor and writeToParcel must
 * agree on order: each flag is one int, 1 or 0, with hasSubscription first. CREATOR rebuilds
 * instances through the Parcel constructor.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class HasMellevoPassSubscriptionResult constructor(
    val hasSubscription: Boolean,
    val hasSubscriptionOrder: Boolean
): Parcelable {
    /**
     * Reads the two ints in the order writeToParcel wrote them, and any nonzero value counts as
     * true.
     */
    constructor(parcel: Parcel): this(
        hasSubscription = (parcel.readInt() != 0),
        hasSubscriptionOrder = (parcel.readInt() != 0)
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasSubscription) 1 else 0)
        parcel.writeInt(if (hasSubscriptionOrder) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<HasMellevoPassSubscriptionResult> {
            override fun createFromParcel(parcel: Parcel) = HasMellevoPassSubscriptionResult(parcel)
            override fun newArray(size: Int): Array<HasMellevoPassSubscriptionResult?> = arrayOfNulls(size)
        }
    }
}
