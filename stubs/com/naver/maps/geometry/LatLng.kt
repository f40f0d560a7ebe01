// A stand-in for the map SDK's LatLng (not served here): a coordinate with the distance and offset
// that the project calls, on a spherical earth.
package com.naver.maps.geometry

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

data class LatLng(val latitude: Double, val longitude: Double) {

    /**
     * Great-circle distance to other, in meters.
     */
    fun distanceTo(other: LatLng): Double {
        val lat1 = Math.toRadians(latitude)
        val lat2 = Math.toRadians(other.latitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(other.longitude - longitude)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS * asin(min(1.0, sqrt(h)))
    }

    /**
     * The point northMeter to the north and eastMeter to the east of this one.
     */
    fun offset(northMeter: Double, eastMeter: Double): LatLng {
        val dLat = Math.toDegrees(northMeter / EARTH_RADIUS)
        val dLng = Math.toDegrees(eastMeter / (EARTH_RADIUS * cos(Math.toRadians(latitude))))
        return LatLng(latitude + dLat, longitude + dLng)
    }

    companion object {
        private const val EARTH_RADIUS = 6_371_000.0
    }
}
