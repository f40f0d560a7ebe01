/*
 * Binds the activity_hold layout, whose only referenced view is the root, so there are no child
 * lookups and no missing-view message.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.pairing.owner.R;

public final class ActivityHoldBinding implements ViewBinding {
  @NonNull
  public final DesignConstraintLayout rootView;

  public ActivityHoldBinding(@NonNull DesignConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoldBinding bind(@NonNull View rootView) {
    // With no child to find, the only check is this explicit null test; a root of another class
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHoldBinding((DesignConstraintLayout) rootView);
  }
}
