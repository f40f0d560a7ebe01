/*
 * Wraps the single url string sent as deep-link parameters, serializable and parcelable.
 */
package kr.mellevo.protocol.server

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@Parcelize
data class DeepLinkParams(
    val url: String
) : Parcelable
