/*
 * Binds an empty-state layout that has no looked-up children, so the single emptyPage reference is
 * simply the root view itself.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.pairing.owner.R;

public final class RequestEmptyBinding implements ViewBinding {
  public final View rootView;

  /**
   * Same object as rootView, set by bind.
   */
  public final View emptyPage;

  public RequestEmptyBinding(View rootView, View emptyPage) {
    this.rootView = rootView;
    this.emptyPage = emptyPage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RequestEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RequestEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the inflated root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_request_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RequestEmptyBinding bind(View rootView) {
    // With no children to find, a null root is the one failure bind reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View emptyPage = rootView;

    return new RequestEmptyBinding(rootView, emptyPage);
  }
}
