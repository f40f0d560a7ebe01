/*
 * Converts Location to and from Google Maps LatLng, Naver Maps LatLng and Android's Location.
 * Polygon tests use PolyUtil on Google coordinates, while distance and offset use Naver
 * coordinates. Location's constructor takes longitude first and both LatLng types take latitude
 * first, so each conversion swaps the order.
 */
@file:JvmName("LocationExtKt")

package kr.mellevo.protocol

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.naver.maps.geometry.LatLng as NaverLatLng

// True when target lies inside the polygon formed by this list; false for a null or empty list.
@JvmName("containsInProtocolCoordList")
fun List<Location>?.containsLocation(target: Location): Boolean {
    var contains = false
    if (this != null && !isEmpty()) {
        // The final true tells PolyUtil to treat the polygon's edges as geodesic lines.
        contains = PolyUtil.containsLocation(target.toLatLng(), map { it.toLatLng() }, true)
    }
    return contains
}

fun Location.distanceTo(other: Location): Double {
    val l1 = toNaverLatLng()
    val l2 = other.toNaverLatLng()
    return l1.distanceTo(l2)
}

/**
 * Returns a Naver LatLng rather than a Location, so call toLocation on the result to convert back.
 */
fun Location.offset(northMeter: Double, eastMeter: Double): NaverLatLng {
    val origin = toNaverLatLng()
    return origin.offset(northMeter, eastMeter)
}

fun Location.toLatLng(): LatLng = LatLng(lat, lng)

fun android.location.Location.toLocation(): Location = Location(longitude, latitude)

fun Location.toNaverLatLng(): NaverLatLng = NaverLatLng(lat, lng)

fun LatLng.toLocation(): Location = Location(longitude, latitude)

fun NaverLatLng.toLocation(): Location = Location(longitude, latitude)
