/*
 * Checks ThreadChecker.checkMainThread: on the test's main thread it returns true, and on another
 * thread it returns false and sends an IllegalStateException to the observer.
 */
package app.threading

import io.reactivex.Observer
import io.reactivex.observers.TestObserver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThreadCheckerTest {

    @Test
    fun mainThreadPassesAndOtherThreadsGetAnError() {
        assertTrue(ThreadChecker.checkMainThread(TestObserver<Any>() as Observer<Any>))

        val observer = TestObserver<Any>()
        var passed = true
        // join() makes the new thread finish before passed and the observer are checked.
        Thread { passed = ThreadChecker.checkMainThread(observer as Observer<Any>) }.apply { start(); join() }
        assertFalse(passed)
        observer.assertError(IllegalStateException::class.java)
    }
}
