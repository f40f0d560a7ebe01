/*
 * Holds the optional corp returned by a migration, which defaults to null, and can be parcelled or
 * serialized to JSON.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class MigrateCorpResult(
  val corp: Corp? = null
) : Parcelable
