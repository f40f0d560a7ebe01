/*
 * Pairs a required page URL string with an optional WebDialogButton, which defaults to null when
 * not supplied, and supports Moshi, kotlinx.serialization and parcels.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class WebDialog(
    val pageUrl: String,
    val button: WebDialogButton? = null
) : Parcelable
