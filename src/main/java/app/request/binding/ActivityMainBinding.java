/*
 * Binds the activity_main layout: a bottom navigation view, an included navigation section and a
 * view pager under a DesignConstraintLayout root. bind looks up the children in order. For the
 * included section it wraps the found view in its own BottomNavigationBinding, so callers reach
 * that section's inner views through the nested object.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignViewPager;
import kr.mellevo.pairing.owner.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DesignConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Holds the nested binding made from the view found under bottom_navigation_owner, not that view
   * itself.
   */
  @NonNull
  public final BottomNavigationBinding bottomNavigationOwner;

  @NonNull
  public final DesignViewPager pager;

  public ActivityMainBinding(@NonNull DesignConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull BottomNavigationBinding bottomNavigationOwner, @NonNull DesignViewPager pager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationOwner = bottomNavigationOwner;
    this.pager = pager;
  }

  @Override
  @NonNull
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_owner;
      View bottomNavigationOwner = rootView.findViewById(id);
      if (bottomNavigationOwner == null) {
        break missingId;
      }
      // The nested bind runs before pager is looked up, so anything it throws surfaces ahead of a
      // missing pager; its result, not the raw view, goes into the constructor.
      BottomNavigationBinding binding_bottomNavigationOwner = BottomNavigationBinding.bind(bottomNavigationOwner);

      id = R.id.pager;
      DesignViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityMainBinding((DesignConstraintLayout) rootView, bottomNavigation,
          binding_bottomNavigationOwner, pager);
    }
    // id names whichever of the three ids broke the block; an exception thrown inside the nested
    // bind does not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
