package kr.mellevo.protocol.server

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * ```
 * 배달 상세 정보입니다.
 * ```
 *
 * @param deliveredAt 배달 완료 일시
 * @param title 제목
 * @param description 배송 상세
 * @param memo 배달 메모
 * @param imageUrls 사진 목록
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Parcelize
public data class DeliveryDetail(
  public val deliveredAt: Long,
  public val title: String,
  public val description: String,
  public val memo: String,
  public val imageUrls: List<String>? = null,
) : Parcelable
