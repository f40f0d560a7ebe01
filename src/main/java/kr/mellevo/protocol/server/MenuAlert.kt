/*
 * Pairs a menu alert identifier with a version number, in a form that can be parceled and
 * serialized as JSON.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Parcelize
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class MenuAlert(
    val id: MenuAlertId,
    val version: Long
) : Parcelable
