/*
 * Wraps an optional Faq that defaults to null and can be parcelled or serialized.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Moshi accepts faq as null or absent, and both give null.
 */
@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetFaqResult(
    val faq: Faq? = null
) : Parcelable
