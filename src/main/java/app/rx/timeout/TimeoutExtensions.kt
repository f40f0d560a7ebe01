/*
 * Tags RxJava timeout errors with an error id. A plain TimeoutException is wrapped in a
 * TimeoutIdException carrying errorId. An error that is already a TimeoutIdException passes
 * through unchanged, so an inner id is not overwritten by an outer call. All other errors are
 * re-emitted as they are.
 */
package app.rx.timeout

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import kr.mellevo.common.feature.drive.TimeoutIdException
import java.util.concurrent.TimeoutException

fun <T : Any> Flowable<T>.replaceTimeoutException(
  errorId: Int
): Flowable<T> {
  return onErrorResumeNext(
    Function { t: Throwable ->
      if (t is TimeoutException && t !is TimeoutIdException) {
        Flowable.error(TimeoutIdException(t, errorId))
      } else {
        Flowable.error(t)
      }
    }
  )
}

fun <T : Any> Single<T>.replaceTimeoutException(
  errorId: Int
): Single<T> {
  return onErrorResumeNext(
    Function { t: Throwable ->
      if (t is TimeoutException && t !is TimeoutIdException) {
        Single.error(TimeoutIdException(t, errorId))
      } else {
        Single.error(t)
      }
    }
  )
}
