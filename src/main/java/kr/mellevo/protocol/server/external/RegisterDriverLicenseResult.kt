/*
 * Holds an optional DriverLicense as a result and makes it serializable, Moshi-readable and
 * Parcelable. Its parcel form is an int presence flag, followed by the license's own parcel data
 * only when a license exists. Creator reads that same layout back, and CREATOR exposes it where
 * Android looks for a parcel creator.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class RegisterDriverLicenseResult(
    val driverLicense: DriverLicense? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The 1/0 flag written here must match what Creator reads, or the following bytes would be
     * misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (driverLicense != null) {
            parcel.writeInt(1)
            driverLicense.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<RegisterDriverLicenseResult> {
        /**
         * Reads the flag first; any nonzero value means DriverLicense data follows, which is
         * rebuilt through its parcelize creator.
         */
        override fun createFromParcel(parcel: Parcel): RegisterDriverLicenseResult {
            return RegisterDriverLicenseResult(
                driverLicense = if (parcel.readInt() != 0) parcelableCreator<DriverLicense>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<RegisterDriverLicenseResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<RegisterDriverLicenseResult> = Creator()
    }
}
