/*
 * Holds the server's optional driver license, null by default, and makes it transferable as Moshi
 * JSON, through kotlinx.serialization and in Android parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.license.DriverLicense
import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetDriverLicenseResult(
    val driverLicense: DriverLicense? = null
) : Parcelable
