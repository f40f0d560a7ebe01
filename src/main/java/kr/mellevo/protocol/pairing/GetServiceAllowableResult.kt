/*
 * Carries one boolean, isAllowable, as an immutable value that can be put in Android Parcels and
 * serialized to JSON.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
data class GetServiceAllowableResult(
    val isAllowable: Boolean,
) : Parcelable
