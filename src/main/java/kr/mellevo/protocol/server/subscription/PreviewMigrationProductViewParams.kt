/*
 * Carries a required productId string in a data class that Moshi, kotlinx.serialization and
 * Android Parcel can each carry.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class PreviewMigrationProductViewParams(
    val productId: String,
) : Parcelable
