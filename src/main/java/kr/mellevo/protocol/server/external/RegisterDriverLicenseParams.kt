/*
 * Holds the fields for registering a driver license as one value that kotlinx.serialization and
 * Moshi can serialize and that can pass through an Android Parcel. writeToParcel and CREATOR
 * handle the eight fields as strings, in constructor order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class RegisterDriverLicenseParams(
    val memberId: String,
    val type: DriverLicense.Type,
    val licenseNumber: String,
    val birthDate: String,
    val gender: Gender,
    val nationality: Nationality,
    val issueDate: String,
    val expirationDate: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        // Enums are written by constant name, so renaming a constant breaks reading parcels
        // written under the old name.
        parcel.writeString(type.name)
        parcel.writeString(licenseNumber)
        parcel.writeString(birthDate)
        parcel.writeString(gender.name)
        parcel.writeString(nationality.name)
        parcel.writeString(issueDate)
        parcel.writeString(expirationDate)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisterDriverLicenseParams> {
            override fun createFromParcel(source: Parcel): RegisterDriverLicenseParams {
                // Reads must follow the write order above exactly; a null string fails the
                // non-null assertion, and an unknown enum name makes valueOf throw.
                return RegisterDriverLicenseParams(
                    source.readString()!!,
                    source.readString()!!.let(DriverLicense.Type::valueOf),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!.let(Gender::valueOf),
                    source.readString()!!.let(Nationality::valueOf),
                    source.readString()!!,
                    source.readString()!!
                )
            }

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<RegisterDriverLicenseParams?>(size)
        }
    }
}
