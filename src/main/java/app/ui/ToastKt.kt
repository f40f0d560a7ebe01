/*
 * Shows text or an error's message to the user, as a dialog when a usable context is available and
 * as a toast otherwise, and every helper returns its receiver so calls can chain. The CharSequence
 * overloads do the work: the Throwable alertOrToast turns the error into text with
 * getServiceMessage and hands it to them, while the toast helpers pass the receiver and a length
 * to ToastHelper. Dialogs must be shown on the main thread, so calls from other threads are
 * reposted to the main looper.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.bundle.isAliveActivity
import app.chat.ui.getServiceMessage
import app.permissions.StyledAlertDialog
import app.permissions.shouldShowRequestPermissionRationaleCompat
import app.thread.ThreadUtils
import kr.mellevo.pairing.owner.R

fun <T> T.alertOrToast(
    context: Context?,
    theme: Int? = null
): T where T : CharSequence {
    // A null context, or one that fails the isAliveActivity check, falls through to the short
    // toast at the end.
    context?.takeIf { it.isAliveActivity() }?.let {
        // The retry posted below runs this whole check again after 50 ms, so a context that no
        // longer passes isAliveActivity by then gets a toast instead.
        if (ThreadUtils.isMain) {
            try {
                val builder: AlertDialog.Builder = if (theme != null) {
                    StyledAlertDialog(it, themeResId = theme)
                } else {
                    StyledAlertDialog(it)
                }
                builder
                    .setTitle(R.string.alert_title_oh)
                    .setMessage(this)
                    .setPositiveButton(R.string.confirm, null)
                    .show()
            } catch (nothing: Exception) {
                // Any exception while building or showing the dialog falls back to a short toast,
                // so the text still reaches the user.
                this.toastShort()
            }
        } else {
            // Dialogs can only be shown on the main thread, so retry there.
            Handler(Looper.getMainLooper()).postDelayed(
                { this.alertOrToast(context, theme) },
                /*delayMillis =*/ 50L
            )
        }
    } ?: run {
        this.toastShort()
    }
    return this
}

inline fun <T> T.toastDebug(): T where T : CharSequence {
    ToastHelper.debug(this)
    return this
}

inline fun Activity.toastIfBlockedRequestPermissionRationale(
    permission: String,
    @StringRes message: Int
) {
    toastIfBlockedRequestPermissionRationale(
        permission = permission,
        message = getString(message)
    )
}

inline fun Activity.toastIfBlockedRequestPermissionRationale(
    permission: String,
    message: CharSequence
) {
    // The message is shown only when the rationale check returns false; otherwise nothing is
    // shown.
    if (!shouldShowRequestPermissionRationaleCompat(permission)) {
        message.toastShort()
    }
}

inline fun <T> T.toastLong(): T where T : CharSequence {
    ToastHelper.show(this, Toast.LENGTH_LONG)
    return this
}

inline fun <T> T.toastShort(): T where T : CharSequence {
    ToastHelper.show(this, Toast.LENGTH_SHORT)
    return this
}

inline fun <T> T.alertOrToast(
    context: Context?,
    theme: Int? = null
): T where T : Throwable {
    this.getServiceMessage(context = context).alertOrToast(
        context = context,
        theme = theme
    )
    return this
}

inline fun <T> T.toastDebug(): T where T : Throwable {
    ToastHelper.debug(this)
    return this
}

inline fun <T> T.toastLong(): T where T : Throwable {
    ToastHelper.show(this, Toast.LENGTH_LONG)
    return this
}

inline fun <T> T.toastShort(): T where T : Throwable {
    ToastHelper.show(this, Toast.LENGTH_SHORT)
    return this
}
