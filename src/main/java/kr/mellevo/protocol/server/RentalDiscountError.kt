/*
 * Holds a rental discount failure as an error code plus a message, annotated for Moshi generated
 * adapters, kotlinx serialization and Android parceling.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers @JsonClass(generateAdapter = true)
@Serializable
@Parcelize data class RentalDiscountError(
        val code: RentalDiscountErrorCode,
        val message: String
) : Parcelable
