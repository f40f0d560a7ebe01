/*
 * Request parameters holding an optional list of menu alert ids, null by default, usable with
 * Moshi, kotlinx.serialization and Parcel.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetMenuAlertsParams(
    val ids: List<MenuAlertId>? = null,
) : Parcelable
