/*
 * Map position data (location, zoom level and diagonal) serialized through a Moshi adapter.
 */
package kr.mellevo.common.map.model

import com.squareup.moshi.JsonClass
import kr.mellevo.protocol.Location

@JsonClass(generateAdapter = true)
data class MapState(
    val latLng: Location,
    val zoomLevel: Double,
    val diagonal: Double,
)
