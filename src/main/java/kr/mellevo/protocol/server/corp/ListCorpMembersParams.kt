/*
 * Holds the optional search query and paging values for a corp member list request; each of them
 * defaults to null.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import proguard.annotation.KeepClassMembers

/**
 * Moshi, kotlinx serialization and Parcelable each map this same class.
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class ListCorpMembersParams(
    /**
     * 검색 조건
     */
    val query: FindListCorpMemberQuery? = null,
    /**
     * 원하는 페이지
     */
    val page: Int32Value? = null,
    /**
     * 페이지 크기
     */
    val pageSize: Int32Value? = null
) : Parcelable
