/*
 * Carries six personal and carrier fields for mobile authentication and lets them cross Android
 * process or component boundaries through a hand-written Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. The three enum fields travel
 * as their constant names and are rebuilt with valueOf.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class MobileAuthenticationParams(
        val birthDate: String,
    val carrier: Carrier,
    val name: String,
    val phoneNumber: String,
    val gender: Gender,
    val nationality: Nationality
) : Parcelable {
    class Creator : Parcelable.Creator<MobileAuthenticationParams> {

        override fun createFromParcel(source: Parcel): MobileAuthenticationParams {
            // The arguments are read in the order writeToParcel writes them. The !! throws if a
            // string reads back as null, and valueOf throws IllegalArgumentException if a stored
            // name matches no current constant.
            return MobileAuthenticationParams(
                source.readString()!!,
                Carrier.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                Gender.valueOf(source.readString()!!),
                Nationality.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MobileAuthenticationParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<MobileAuthenticationParams> = Creator()
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(birthDate)
        dest.writeString(carrier.name)
        dest.writeString(name)
        dest.writeString(phoneNumber)
        dest.writeString(gender.name)
        dest.writeString(nationality.name)
    }

}
