/*
 * Maps each ServiceType to a zone detail string; the exhaustive when makes a new constant a
 * compile error here.
 */
package kr.mellevo.protocol

import app.errors.emptyString

fun ServiceType.toZoneDetailTypeString(): String = run {
  when (this) {
    ServiceType.MELLEVO,
    ServiceType.UNKNOWN_ZONE_SERVICE_TYPE -> emptyString()
    ServiceType.DELIVERY,
    ServiceType.RETURN_BY_DELIVERY -> "delivery"
    ServiceType.ONE_WAY -> "oneway"
  }
}
