package kr.mellevo.protocol.server

import android.os.Parcelable

import g.l.a.JsonClass

import kotlinx.android.parcel.Parcelize

import l.b.Serializable

import proguard.annotation.KeepClassMembers

/**
 * pushDevice defaults to null, so an empty JSON object still parses.
 */
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
@KeepClassMembers
data class IssueSmsMoRequestTokenParams(
    val pushDevice: PushDevice? = null
) : Parcelable
