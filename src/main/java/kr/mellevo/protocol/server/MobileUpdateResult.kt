/*
 * Defines an empty result type that can be passed as a Parcelable and mapped by
 * kotlinx.serialization and Moshi; its parcel form is one int marker, which the nested Creator
 * turns back into a fresh instance or null.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
// JSON Unknown properties => IGNORED
@JsonClass(generateAdapter = true)
class MobileUpdateResult : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a nonzero marker so createFromParcel returns a new instance rather than null.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<MobileUpdateResult> {

        override fun createFromParcel(parcel: Parcel): MobileUpdateResult? {
            // A zero marker means no value was written.
            return if (parcel.readInt() != 0) MobileUpdateResult() else null
        }

        override fun newArray(size: Int): Array<MobileUpdateResult?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MobileUpdateResult> = Creator()
    }
}
