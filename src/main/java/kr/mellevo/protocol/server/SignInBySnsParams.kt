/*
 * Carries the parameters of an SNS sign-in request: provider, token, snsToken and service ID are
 * required, and the Apple credential defaults to null.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class SignInBySnsParams(
    val provider: SnsProvider,
    val token: String,
    val serviceId: MellevoServiceId,
    val appleCredential: AppleCredential? = null,
    val snsToken: String
) : Parcelable
