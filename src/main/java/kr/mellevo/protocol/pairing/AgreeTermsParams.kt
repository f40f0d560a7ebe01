/*
 * Field-less request body for agreeing to terms that can be parcelled or serialized by
 * kotlinx.serialization or Moshi.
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
class AgreeTermsParams() : Parcelable
