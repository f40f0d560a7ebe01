/*
 * Carries a discount guide's image URL and description text, annotated for Moshi generated
 * adapters, kotlinx serialization and Android Parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers @JsonClass(generateAdapter = true)
@Serializable
@Parcelize data class RentalDiscountGuide(
        val imageUrl: String,
        val description: String
) : Parcelable
