/*
 * Binds a layout with no named children, keeping only its root so callers get a typed ViewBinding
 * for it.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import kr.mellevo.pairing.owner.R;

public final class RequestTailBinding implements ViewBinding {
  public final View rootView;

  public RequestTailBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RequestTailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RequestTailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_request_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RequestTailBinding bind(View rootView) {
    // Null is the only input bind rejects, since it has no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RequestTailBinding(rootView);
  }
}
