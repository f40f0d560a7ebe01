/*
 * Lists the kinds of car product description, with UNKNOWN_CAR_PRODUCT_TYPE as the first constant.
 */
package kr.mellevo.protocol.pairing

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class CarProductDescriptionType { @MemberAnnotation UNKNOWN_CAR_PRODUCT_TYPE, SHORT_INTRODUCTION, SHARING_LOCATION, CAR_INTRODUCTION }
