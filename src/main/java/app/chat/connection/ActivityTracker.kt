/*
 * Tracks how many activities exist and which MainActivity instance is alive, using
 * application-wide activity lifecycle callbacks. init registers the nested callbacks object with
 * the application context. After that, create and destroy events adjust a shared atomic counter
 * and the held MainActivity reference. Before init is called, the count stays zero and the stack
 * check returns false.
 */
package app.chat.connection

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.devtools.App
import kr.mellevo.pairing.owner.feature.main.MainActivity
import java.util.concurrent.atomic.AtomicInteger

class ActivityTracker {
    private val lifecycleCallbacks = LifecycleCallbacks()
    val activityCount
        get() = lifecycleCallbacks.activityCount.get()

    fun init() {
        App.context.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     *  MainActivity 의 Stack 존재 여부 반환
     */
    fun isMainActivityInStack(): Boolean {
        // The safe call gives null when no MainActivity is held. Comparing with false then turns
        // both that null and a finishing instance into false.
        return lifecycleCallbacks.createdMainActivity?.isFinishing == false
    }

    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        var resumedActivity: Activity? = null
        var createdMainActivity: MainActivity? = null
        val activityCount = AtomicInteger(0)

        override fun onActivityPaused(activity: Activity) {
            // The field is cleared only when the pausing activity is the one recorded. A late
            // pause from another activity therefore leaves a newer resume in place.
            if (resumedActivity == activity) {
                resumedActivity = null
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {
            // The count is clamped at zero so that a destroy event with no matching create cannot
            // push it negative. This can happen for an activity created before init registered the
            // callbacks.
            if (activityCount.decrementAndGet() < 0) {
                activityCount.set(0)
            }
            // This is an identity comparison, so destroying some other MainActivity instance keeps
            // the current reference.
            if (createdMainActivity === activity) {
                createdMainActivity = null
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is MainActivity) {
                createdMainActivity = activity
            }
            activityCount.incrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {
            resumedActivity = activity
        }
    }
}
