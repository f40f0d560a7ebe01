/*
 * Empty result of removing an additional driver: it has no fields, yet Moshi,
 * kotlinx.serialization and Android parcels can still carry it.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Parcelize
@Serializable
@KeepClassMembers
class RemoveAdditionalDriverResult : Parcelable
