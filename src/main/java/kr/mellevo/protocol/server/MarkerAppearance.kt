/*
 * Lists the appearance values a marker can have, with UNKNOWN_MARKER_APPEARANCE as the annotated
 * first entry.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class MarkerAppearance {
  @MemberAnnotation
  UNKNOWN_MARKER_APPEARANCE,
  MELLEVO_ZONE_APPEARANCE,
  AIRPORT_APPEARANCE,
  TADA_APPEARANCE,
}
