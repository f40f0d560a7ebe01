/*
 * Enumerates parking entrance methods; UNKNOWN_ENTRANCE_TYPE, the only value marked with
 * MemberAnnotation, is kept separate from NONE.
 */
package kr.mellevo.protocol.server

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ParkingEntranceType {
  @MemberAnnotation UNKNOWN_ENTRANCE_TYPE,
  MANAGER,
  REMOTE_CONTROL,
  PASSWORD,
  NUMBER_RECOGNITION,
  PARKING_STICKER,
  PARKING_CARD,
  LIFT,
  RFID_MANUAL,
  RFID_AUTO,
  MECHANICAL,
  NONE
}
