/*
 * Treats a fee as discounted whenever its two prices differ, e.g. 10000 versus 8000.
 */
package kr.mellevo.protocol.server

val CarRentalFee.isDiscountedFee get() = originPrice != lowestPrice
