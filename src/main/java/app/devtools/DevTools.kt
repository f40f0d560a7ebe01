/*
 * Two developer helpers for activities. The first adds a labelled button over the root view when
 * debug or developer flags are set. A long click hides the button, and a click runs a callback.
 * Both streams are throttled, send errors to the given ErrorHandler, and stop when the activity is
 * destroyed. The second calls hidden Activity methods through reflection to make the activity
 * translucent. Any failure is logged, toasted and reported to Crashlytics.
 */
package app.devtools

import android.app.Activity
import android.app.ActivityOptions
import android.view.ViewGroup
import app.binding.setVisible
import app.binding.throttleUi
import app.errors.ErrorHandler
import app.logging.logError
import app.lifecycle.autodispose.untilDestroy
import app.rx.view.clicks
import app.rx.view.longClicks
import app.lifecycle.activity.ActivityLifecycleProvider
import app.rx.operators.catchErrorFunctions
import app.rx.operators.onCatchResumeNext
import app.rx.operators.whenEnd
import io.reactivex.rxkotlin.Flowables
import app.rx.subscribe.subscribeBy
import app.chat.ui.BuildFlags
import app.ui.toastDebug
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kr.mellevo.common.LogHandledException
import kr.mellevo.lib.view.design.widget.DesignButton

fun <T> T.addDeveloperButton(
    buttonText: String,
    y: Int,
    errorFunctions: ErrorHandler,
    onClick: (Unit) -> Unit
): Unit where T : Activity, T : ActivityLifecycleProvider {
    // When neither flag is set, nothing is added and no streams are subscribed.
    if (BuildFlags.DEBUG || BuildFlags.QUALIFY) {
        (window.decorView.rootView as? ViewGroup)?.let { group ->
            DesignButton(this).apply {
                // The button is added straight to the root view, and translationY pushes it down
                // by y pixels, so callers can stack several buttons by giving each a different y.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                text = "DEV: $buttonText"
                translationY = y.toFloat()
            }.also(group::addView).run {
                // A long click hides the button
                longClicks()
                    .throttleUi()
                    .catchErrorFunctions(errorFunctions = errorFunctions)
                    .onCatchResumeNext()
                    .repeatWhen(Flowables.whenEnd())
                    .onBackpressureLatest()
                    .untilDestroy(this@addDeveloperButton)
                    .subscribeBy(errorFunctions.onError, onNext = { setVisible(false) })

                // Clicks are throttled to one per 500 ms. After an error, the chain resumes and
                // repeats instead of ending, so the button keeps working until the activity is
                // destroyed.
                clicks()
                    .throttleUi(500L)
                    .catchErrorFunctions(errorFunctions = errorFunctions)
                    .onCatchResumeNext()
                    .repeatWhen(Flowables.whenEnd())
                    .onBackpressureLatest()
                    .untilDestroy(this@addDeveloperButton)
                    .subscribeBy(errorFunctions.onError, onNext = onClick)
            }
        }
    }
}

/**
 * Calls the hidden Activity.convertToTranslucent through reflection.
 * Returns false if the reflection call failed.
 */
fun Activity.trickyConvertToTranslucent(): Boolean {
    // Stays true unless an exception is caught, even when no matching listener class is found and
    // nothing is invoked.
    var converted = true
    try {
        // The activity's own options are read reflectively so they can be passed to
        // convertToTranslucent.
        val method = Activity::class.java.getDeclaredMethod("getActivityOptions")
        method.isAccessible = true
        val options = method.invoke(this)

        // The nested listener type is looked up by simple name only to resolve the method
        // overload; the call then passes null as the listener.
        Activity::class.java.declaredClasses.asSequence()
            .filter { it.simpleName == "TranslucentConversionListener" }
            .map { Activity::class.java.getDeclaredMethod(
                    "convertToTranslucent", it, ActivityOptions::class.java) }
            .onEach { it.isAccessible = true }
            .forEach { it.invoke(this, null, options) }
    } catch (e: Exception) {
        // Every reflection failure is handled here: missing methods, access errors and exceptions
        // thrown by the invoked method.
        e.logError(this)
        e.toastDebug()
        Firebase.crashlytics.recordException(LogHandledException(e))
        converted = false
    }
    return converted
}
