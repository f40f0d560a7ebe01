/*
 * A parcelable, serializable payload with one optional property, card, which defaults to null when
 * absent.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
data class CreateCorpCardParams(
    val card: CreateCorpCardRequest? = null,
) : Parcelable
