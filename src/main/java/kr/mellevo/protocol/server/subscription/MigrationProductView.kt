package kr.mellevo.protocol.server.subscription

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * Both fields default to null, so JSON lacking either key still builds a view.
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Parcelize
/**
 * 상품 이전 화면 정보
 */
data class MigrationProductView(
  /** 상품 이전 정보 **/
  val products: List<MigrationProduct>? = null,
  /** 이전 전 공통 안내 메세지 **/
  val information: List<String>? = null
) : Parcelable
