/*
 * RxJava Action whose run does nothing, for callbacks that need no work.
 */
package app.rx.operators

import io.reactivex.functions.Action

object NoOpRunnable : Action { override fun run() { } }
