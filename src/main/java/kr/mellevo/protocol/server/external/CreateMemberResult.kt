/*
 * Wraps a single memberId string for Moshi, kotlinx.serialization and Android Parcelable
 * transport.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true) @Serializable @KeepClassMembers @Parcelize
data class CreateMemberResult(
    val memberId: String,
) : Parcelable
