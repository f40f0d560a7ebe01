/*
 * Binds the activity_sign_in layout, which exposes one button under a DesignConstraintLayout root;
 * inflate builds the root and bind resolves the button by id or throws naming it.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignButton;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.pairing.owner.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  public final DesignConstraintLayout rootView;

  @NonNull
  public final DesignButton buttonSignIn;

  public ActivitySignInBinding(@NonNull DesignConstraintLayout rootView,
      @NonNull DesignButton buttonSignIn) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
  }

  @Override
  @NonNull
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps attaching out of the inflater; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_sign_in;
      // A view with this id that is not a DesignButton fails the implicit cast with
      // ClassCastException instead of reaching the null check.
      DesignButton buttonSignIn = rootView.findViewById(id);
      if (buttonSignIn == null) {
        break missingId;
      }

      return new ActivitySignInBinding((DesignConstraintLayout) rootView, buttonSignIn);
    }
    // With a single lookup, id here can only be R.id.button_sign_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
