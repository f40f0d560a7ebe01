/*
 * Converts to a Maps LatLng, which takes latitude first, and to a Location.
 */
package kr.mellevo.protocol

import com.google.android.gms.maps.model.LatLng

fun AddressedLocation.toLatLng(): LatLng {
    return LatLng(lat, lng)
}

fun AddressedLocation.toLocation(): Location {
    return Location(lng, lat)
}
