/*
 * Holds a car-rental error (code, message, legacy code) that Moshi and kotlinx.serialization can
 * serialize and that can be passed as a Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ErrorCode
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CarRentalError(
    val code: ErrorCode,

    val message: String,

    val legacyErrorCode: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel; the enum is written by its
     * name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code.name)
        dest.writeString(message)
        dest.writeString(legacyErrorCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarRentalError> {
            override fun createFromParcel(source: Parcel): CarRentalError {
                // valueOf throws if the name is not an ErrorCode constant, and each !! throws if
                // the string read back is null.
                return CarRentalError(
                    code = ErrorCode.valueOf(source.readString()!!),
                    message = source.readString()!!,
                    legacyErrorCode = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<CarRentalError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
