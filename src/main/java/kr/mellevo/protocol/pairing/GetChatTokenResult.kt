/*
 * Holds a chat token issued for a user id, with its expiresAt time; all three fields are required.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@Parcelize
data class GetChatTokenResult(
    val userId: String,
    val token: String,
    val expiresAt: Long
) : Parcelable
