/*
 * Holds counts of succeeded and failed invitations plus an optional list of failed ones, set up
 * for kotlinx.serialization, Moshi's generated adapter and Android Parcel.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
data class UploadCorpGroupInvitationResult(
  val succeededCount: Int,
  val failedCount: Int,
  val listFailedInvitations: List<FailedInvitation>? = null

) : Parcelable
