/*
 * Binds the activity_owner_full_screen_image layout, whose root is a DesignCoordinatorLayout
 * holding a PhotoView and a toolbar. bind casts the root, looks up photo_view and then toolbar,
 * and either returns the binding or throws naming the first absent id.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import kr.mellevo.common.view.widget.MellevoToolbar;
import kr.mellevo.lib.view.design.widget.DesignCoordinatorLayout;
import kr.mellevo.pairing.owner.R;

public final class ActivityOwnerFullScreenImageBinding implements ViewBinding {
  @NonNull
  public final DesignCoordinatorLayout rootView;

  /**
   * Same object as rootView under a second name; bind fills it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final DesignCoordinatorLayout coordinatorLayout;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final MellevoToolbar toolbar;

  public ActivityOwnerFullScreenImageBinding(@NonNull DesignCoordinatorLayout rootView,
      @NonNull DesignCoordinatorLayout coordinatorLayout, @NonNull PhotoView photoView,
      @NonNull MellevoToolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.photoView = photoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DesignCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnerFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnerFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_owner_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnerFullScreenImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // before a missing view could be reported.
      DesignCoordinatorLayout coordinatorLayout = (DesignCoordinatorLayout) rootView;

      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MellevoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityOwnerFullScreenImageBinding((DesignCoordinatorLayout) rootView,
          coordinatorLayout, photoView, toolbar);
    }
    // Example: if the layout lacks toolbar, photo_view is found, id is then set to R.id.toolbar,
    // and the break lands here with that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
