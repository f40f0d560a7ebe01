/*
 * Binds the activity_loading_only layout: a background view, a circle image, a message text and a
 * loading component under a DesignConstraintLayout root. inflate produces the root and hands it to
 * bind. bind fetches the four children by id in order and throws, naming the first one that is
 * absent.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.common.view.widget.design.loading.DesignComponentBasicLoading;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignImageView;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

public final class ActivityLoadingOnlyBinding implements ViewBinding {
  @NonNull
  public final DesignConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View background;

  @NonNull
  public final DesignImageView centerCircleBackground;

  @NonNull
  public final DesignTextView message;

  @NonNull
  public final DesignComponentBasicLoading progress;

  public ActivityLoadingOnlyBinding(@NonNull DesignConstraintLayout rootView,
      @NonNull View background, @NonNull DesignImageView centerCircleBackground,
      @NonNull DesignTextView message, @NonNull DesignComponentBasicLoading progress) {
    this.rootView = rootView;
    this.background = background;
    this.centerCircleBackground = centerCircleBackground;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches through the inflater; the addView below does
    // that when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loading_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingOnlyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is not checked or cast until construction, so a root of the wrong class fails
      // only after all four lookups succeed.
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.center_circle_background;
      DesignImageView centerCircleBackground = rootView.findViewById(id);
      if (centerCircleBackground == null) {
        break missingId;
      }

      id = R.id.message;
      DesignTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      DesignComponentBasicLoading progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityLoadingOnlyBinding((DesignConstraintLayout) rootView, background,
          centerCircleBackground, message, progress);
    }
    // Example: with message missing but background and center_circle_background present, the third
    // check breaks with id equal to R.id.message, that resource name ends the exception text, and
    // progress is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
