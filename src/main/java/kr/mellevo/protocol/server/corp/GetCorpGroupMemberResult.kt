/*
 * Holds one optional CorpGroupMemberAdminView that defaults to null; Moshi, kotlinx.serialization
 * and Android Parcels can all carry it.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
@Parcelize
data class GetCorpGroupMemberResult(
    val corpGroupMemberAdminView: CorpGroupMemberAdminView? = null
) : Parcelable
