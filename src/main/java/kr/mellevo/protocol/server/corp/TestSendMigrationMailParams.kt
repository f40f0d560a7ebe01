/*
 * Holds two required strings, an email and a corpId, in a value type that Moshi,
 * kotlinx.serialization and Android Parcel can each read and write.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
@Parcelize
data class TestSendMigrationMailParams(
    val email: String,
    val corpId: String,
) : Parcelable
