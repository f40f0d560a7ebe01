/*
 * Represents a driver license update response that carries no fields. It can be passed between
 * Android components as a Parcelable, and it is also marked for Moshi and kotlinx serialization.
 * Parcelling writes a single marker int, and the creator reads that int to choose between a new
 * instance and null.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class UpdateDriverLicenseResult : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDriverLicenseResult> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateDriverLicenseResult> {

        override fun createFromParcel(parcel: Parcel): UpdateDriverLicenseResult? {
            return if (parcel.readInt() == 0) null else UpdateDriverLicenseResult()
        }

        override fun newArray(size: Int): Array<UpdateDriverLicenseResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This 1 is the marker that createFromParcel checks; reading a 0 at that position yields
        // null instead.
        dest.writeInt(1)
    }
}
