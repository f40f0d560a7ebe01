/*
 * Flags a car class that is unavailable and whose error carries a recommendedInterval.
 */
package kr.mellevo.protocol

import kr.mellevo.protocol.server.CarClass

inline fun CarClass.needToAdjustTime(): Boolean = !available && error?.recommendedInterval != null
