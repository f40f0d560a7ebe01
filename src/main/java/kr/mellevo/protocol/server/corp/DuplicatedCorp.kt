/*
 * Carries a company's number and name as an immutable value that can be sent through Android
 * Parcels, Moshi JSON and kotlinx serialization.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class DuplicatedCorp(
    val corpNumber: String,
    val corpName: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both strings are written in constructor order, which createFromParcel reads back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(corpNumber)
        dest.writeString(corpName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DuplicatedCorp> = object : Parcelable.Creator<DuplicatedCorp> {
            // A null string read from the parcel fails at the !! here.
            override fun createFromParcel(source: Parcel) = DuplicatedCorp(
                source.readString()!!,
                source.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<DuplicatedCorp>(size)
        }
    }
}
