package kr.mellevo.protocol

import app.annotations.a
import proguard.annotation.KeepClassMembers

/**
 * Members are kept from shrinking and renaming, so constant names stay usable by name.
 */
@KeepClassMembers
enum class Os {
  @a
  UNKNOWN_OS,

  IOS,

  ANDROID;
}
