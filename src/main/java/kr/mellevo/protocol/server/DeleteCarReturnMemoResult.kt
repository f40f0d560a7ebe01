package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * ```
 * Empty result of deleting a car return memo.
 * ```
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
public class DeleteCarReturnMemoResult : Parcelable
