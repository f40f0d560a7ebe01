/*
 * Result of uploading an owner's profile image, carrying the uploaded image's data, which defaults
 * to null when absent.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ImageFileDTO
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class UploadOwnerProfileImageResult(
    val image: ImageFileDTO? = null
) : Parcelable
