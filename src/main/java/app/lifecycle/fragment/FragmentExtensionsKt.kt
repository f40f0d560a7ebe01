package app.lifecycle.fragment

import androidx.fragment.app.FragmentManager
import app.logging.logError

/**
 * Shows this dialog fragment, logging and suppressing any IllegalStateException.
 * Returns null if showing failed.
 */
fun <T : LifecycleAppCompatDialogFragment> T.showSilent(
  manager: FragmentManager,
  tag: String?
): T? = try {
  // show commits a fragment transaction; committing after state is saved throws
  // IllegalStateException.
  this.apply {
    show(manager, tag)
  }
} catch (e: IllegalStateException) {
  // Only IllegalStateException is caught here; any other exception still propagates.
  e.logError(this)
  null
}
