/*
 * A zone is available if any car is free or its service types include delivery.
 */
package kr.mellevo.protocol.server

import kr.mellevo.protocol.ServiceType

fun Zone.isAvailable(): Boolean {
  val hasAvailableCar = availableCarCount > 0
  val delivery = serviceTypes.orEmpty().asSequence().any { type -> type == ServiceType.DELIVERY }
  return (hasAvailableCar || delivery)
}
