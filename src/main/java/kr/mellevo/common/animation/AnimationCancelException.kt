/*
 * RuntimeException subclass carrying only an optional message, no cause attached.
 */
package kr.mellevo.common.animation

class AnimationCancelException(message: String?) : RuntimeException(message)
