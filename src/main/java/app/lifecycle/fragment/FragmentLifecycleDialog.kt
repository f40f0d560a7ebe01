package app.lifecycle.fragment

import android.app.Dialog
import android.os.Bundle
import g.h.a.c.s.d_2

@Suppress("MemberVisibilityCanBePrivate")
abstract class FragmentLifecycleDialog : LifecycleAppCompatDialogFragment(),
    FragmentScopeProvider {

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // context!! throws if the fragment is not attached to a host.
    return d_2(context!!, theme)
  }
}
