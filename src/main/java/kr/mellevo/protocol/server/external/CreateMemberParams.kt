/*
 * Holds the three required strings name, phoneNumber and authCi, and can be carried as Moshi or
 * kotlinx JSON or as an Android Parcelable.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true) @Serializable @KeepClassMembers @Parcelize
data class CreateMemberParams(
    val name: String,
    val phoneNumber: String,
    val authCi: String,
) : Parcelable
