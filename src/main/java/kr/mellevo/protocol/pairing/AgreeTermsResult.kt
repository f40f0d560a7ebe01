/*
 * Response holding an optional OwnerTermsAgreement that stays null when absent, and can be
 * parcelled or serialized by kotlinx.serialization or Moshi.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class AgreeTermsResult(
    val termsAgreement: OwnerTermsAgreement? = null,
) : Parcelable
