/*
 * Lists the product types a ProductOrder can carry; parceling stores each constant by its name.
 */
package kr.mellevo.protocol.server.subscription

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class ProductType {
  @MemberAnnotation
  UNKNOWN_PRODUCT_TYPE,
  DEPRECATED,
  FOR_SALE
}
