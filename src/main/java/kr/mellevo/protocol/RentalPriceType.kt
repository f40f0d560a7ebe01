/*
 * Kinds of charge a RentalPrice can carry, with UNKNOWN_PRICE_TYPE declared first.
 */
package kr.mellevo.protocol

import app.annotations.MemberAnnotation

import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class RentalPriceType {
  @MemberAnnotation UNKNOWN_PRICE_TYPE,
  RENTAL_FEE,
  DELIVERY_FEE,
  RETURN_FEE,
  INSURANCE_FEE,
  HIPASS,
  DRIVING_FEE
}
