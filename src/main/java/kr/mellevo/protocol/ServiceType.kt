/*
 * Service types, each mapped to a zone detail string by toZoneDetailTypeString.
 */
package kr.mellevo.protocol

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ServiceType {
  @MemberAnnotation UNKNOWN_ZONE_SERVICE_TYPE,
  MELLEVO,
  DELIVERY,
  RETURN_BY_DELIVERY,
  ONE_WAY
}
