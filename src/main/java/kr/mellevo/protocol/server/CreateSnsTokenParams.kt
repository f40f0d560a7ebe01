/*
 * Bundles an SNS provider, its token and an optional Apple credential, null by default, as one
 * value that can be JSON-serialized and parcelled.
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
data class CreateSnsTokenParams(
    val provider: SnsProvider,
    val token: String,
    val appleCredential: AppleCredential? = null
) : Parcelable
