/*
 * Base activity that records each lifecycle callback into one LifecycleSubject and exposes that
 * record as an event stream, the current event, AutoDispose converters and visible/invisible
 * flags. Every callback writes to support and every query reads from it, so a subclass that
 * overrides a callback must call super to keep binding and the flags correct.
 */
package app.lifecycle.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.lifecycle.autodispose.LifecycleSubject
import app.lifecycle.autodispose.LifecycleVisibilityProvider
import com.uber.autodispose.AutoDisposeConverter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function

open class BaseActivity : AppCompatActivity(),
    ActivityLifecycleProvider,
    LifecycleVisibilityProvider {
    override fun <T: Any> getAutoDisposeConverter(): AutoDisposeConverter<T> {
        return ActivityLifecycleProvider.AutoDisposeConverters.getAutoDisposeConverter(this)
    }
    override fun <T: Any> getAutoDisposeConverter(until: ActivityLifecycleEvent): AutoDisposeConverter<T> {
        return ActivityLifecycleProvider.AutoDisposeConverters.getAutoDisposeConverter(this,
            until)
    }

    /**
     * Shared by every callback and query below; internal, so other code in the same module can
     * also reach it.
     */
    internal val support = LifecycleSubject.create<ActivityLifecycleEvent>()

    final override fun lifecycleObservable(): Observable<ActivityLifecycleEvent> {
        return support.lifecycleObservable()
    }

    override fun isVisibleLifecycle(): Flowable<Boolean> {
        // LATEST keeps only the newest event when a subscriber falls behind, which is enough
        // because each flag depends only on the current event.
        return support.lifecycleObservable().toFlowable(BackpressureStrategy.LATEST)
            .map(VisibleMapper)
    }

    override fun isInvisibleLifecycle(): Flowable<Boolean> {
        return support.lifecycleObservable().toFlowable(BackpressureStrategy.LATEST)
            .map(InvisibleMapper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Emitted after super, as in onStart and onResume, so the activity is set up before
        // subscribers react.
        support.onLifecycle(ActivityLifecycleEvent.CREATE)
    }

    override fun onDestroy() {
        // Emitted before super, as in onPause and onStop, so bound streams end while the activity
        // is still intact.
        support.onLifecycle(ActivityLifecycleEvent.DESTROY)
        super.onDestroy()
    }

    override fun onPause() {
        support.onLifecycle(ActivityLifecycleEvent.PAUSE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        support.onLifecycle(ActivityLifecycleEvent.RESUME)
    }

    override fun onStart() {
        super.onStart()
        support.onLifecycle(ActivityLifecycleEvent.START)
    }

    override fun onStop() {
        support.onLifecycle(ActivityLifecycleEvent.STOP)
        super.onStop()
    }

    final override fun currentLifecycle(): ActivityLifecycleEvent? {
        return support.currentLifecycle()
    }

    object VisibleMapper: Function<ActivityLifecycleEvent, Boolean> {
        override fun apply(t: ActivityLifecycleEvent): Boolean {
            // PAUSE gives false here and also in InvisibleMapper, so neither flag is true while
            // the activity is paused.
            return t == ActivityLifecycleEvent.CREATE ||
                t == ActivityLifecycleEvent.START ||
                t == ActivityLifecycleEvent.RESUME
        }
    }

    object InvisibleMapper: Function<ActivityLifecycleEvent, Boolean> {
        override fun apply(t: ActivityLifecycleEvent): Boolean {
            return t == ActivityLifecycleEvent.STOP ||
                t == ActivityLifecycleEvent.DESTROY
        }
    }
}
