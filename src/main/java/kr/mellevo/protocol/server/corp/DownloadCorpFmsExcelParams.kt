/*
 * Request parameters for downloading a corp FMS Excel file. The interval is optional and defaults
 * to null when the caller or the input omits it.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
@Parcelize
data class DownloadCorpFmsExcelParams(
    val interval: Interval? = null
) : Parcelable
