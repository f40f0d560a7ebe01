/*
 * Builds a TimeoutException carrying an integer id, which is also put in front of the original
 * message.
 */
package kr.mellevo.common.feature.drive

import java.util.concurrent.TimeoutException

internal class TimeoutIdException(original: TimeoutException, val id: Int) : TimeoutException("(id: $id) ${original.message}")
