package kr.mellevo.protocol.server.corp

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * Response holding the corporate car CUGs; [listCorpCarCugs] is null when absent.
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
data class ListCorpCarCugsResult(
    val listCorpCarCugs: List<CorpCarCug>? = null
) : Parcelable
