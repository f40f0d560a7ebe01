package kr.mellevo.protocol.pairing

import app.annotations.a
import proguard.annotation.KeepClassMembers

/**
 * The constant names are the JSON values, and KeepClassMembers stops ProGuard from renaming them.
 */
@KeepClassMembers
enum class CarProductDescriptionType { @a UNKNOWN_CAR_PRODUCT_TYPE, SHORT_INTRODUCTION, SHARING_LOCATION, CAR_INTRODUCTION }
