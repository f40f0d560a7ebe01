/*
 * Names the car areas a state photo can belong to; parcels carry them by name.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarStateSection {
  @MemberAnnotation
  UNKNOWN_SECTION,
  FRONT,
  LEFT_FRONT,
  RIGHT_FRONT,
  REAR,
  LEFT_REAR,
  RIGHT_REAR,
  INNER,
  ETC,
}
