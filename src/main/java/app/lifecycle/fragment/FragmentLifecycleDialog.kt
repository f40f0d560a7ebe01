/*
 * Gives lifecycle-tracked dialog fragments a bottom-sheet dialog built from the fragment's context
 * and theme.
 */
package app.lifecycle.fragment

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog

@Suppress("MemberVisibilityCanBePrivate")
abstract class FragmentLifecycleDialog : LifecycleAppCompatDialogFragment(),
    FragmentScopeProvider {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Throws if the fragment has no context at this point.
    return BottomSheetDialog(context!!, theme)
  }
}
