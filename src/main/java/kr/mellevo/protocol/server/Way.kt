/*
 * Enumerates the Way values, with UNKNOWN_WAY first at ordinal zero.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class Way {
  @MemberAnnotation
  UNKNOWN_WAY,
  ROUND,
  ONEWAY,
  DELIVERY_ROUND,
  DELIVERY_ONEWAY,
  DELIVERY_REV
}
