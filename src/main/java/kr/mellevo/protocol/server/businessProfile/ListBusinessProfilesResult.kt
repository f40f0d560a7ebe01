/*
 * Carries an optional list of business profiles that defaults to null, is Parcelable, and is
 * marked for Moshi adapter generation and kotlinx serialization.
 */
package kr.mellevo.protocol.server.businessProfile

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class ListBusinessProfilesResult(
    val businessProfiles: List<BusinessProfile>? = null
) : Parcelable
