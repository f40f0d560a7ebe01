/*
 * Holds a corp name and a thumbnail background color as required strings, plus an optional
 * CorpGroupCompactView, serializable to JSON and passable as a Parcelable.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class CorpCompactView(
    val corpName: String,
    val thumbnailBackgroundColor: String,
    val corpGroup: CorpGroupCompactView? = null
) : Parcelable
