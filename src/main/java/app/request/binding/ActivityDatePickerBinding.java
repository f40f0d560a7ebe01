/*
 * Gives typed references to the date picker screen's views, including a nested binding for its row
 * of weekday cells. bind checks the ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. The coordinatorLayout field is not looked up: it is the root
 * itself. The days entry is bound by ViewCalendarDaysBinding, whose own checks can throw first.
 * inflate creates the layout and then goes through bind.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import kr.mellevo.common.view.widget.MellevoToolbar;
import kr.mellevo.lib.view.design.widget.DesignButton;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignCoordinatorLayout;
import kr.mellevo.lib.view.design.widget.DesignLinearLayout;
import kr.mellevo.lib.view.design.widget.DesignRecyclerView;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.lib.view.design.widget.DesignView;
import kr.mellevo.pairing.owner.R;

public final class ActivityDatePickerBinding implements ViewBinding {
  @NonNull
  public final DesignCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DesignButton button;

  @NonNull
  public final DesignRecyclerView calendarRecyclerView;

  /**
   * Holds the same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final DesignCoordinatorLayout coordinatorLayout;

  /**
   * Holds the child binding for the included weekday row rather than a view; its root is the view
   * found under R.id.days.
   */
  @NonNull
  public final ViewCalendarDaysBinding days;

  @NonNull
  public final DesignConstraintLayout daysLayout;

  @NonNull
  public final DesignView divider;

  @NonNull
  public final DesignLinearLayout dummyLayout;

  @NonNull
  public final DesignTextView dummySubTitle;

  @NonNull
  public final DesignTextView dummyTitle;

  @NonNull
  public final DesignConstraintLayout loading;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DesignTextView subTitle;

  @NonNull
  public final DesignTextView title;

  @NonNull
  public final MellevoToolbar toolbar;

  public ActivityDatePickerBinding(@NonNull DesignCoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DesignButton button,
      @NonNull DesignRecyclerView calendarRecyclerView,
      @NonNull DesignCoordinatorLayout coordinatorLayout, @NonNull ViewCalendarDaysBinding days,
      @NonNull DesignConstraintLayout daysLayout, @NonNull DesignView divider,
      @NonNull DesignLinearLayout dummyLayout, @NonNull DesignTextView dummySubTitle,
      @NonNull DesignTextView dummyTitle, @NonNull DesignConstraintLayout loading,
      @NonNull NestedScrollView scrollView, @NonNull DesignTextView subTitle,
      @NonNull DesignTextView title, @NonNull MellevoToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.calendarRecyclerView = calendarRecyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.days = days;
    this.daysLayout = daysLayout;
    this.divider = divider;
    this.dummyLayout = dummyLayout;
    this.dummySubTitle = dummySubTitle;
    this.dummyTitle = dummyTitle;
    this.loading = loading;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DesignCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so bind receives the layout's
    // own root and not the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was not
    // found. For example, with app_bar_layout and button present but calendar_recycler_view
    // absent, the exception names calendar_recycler_view.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button;
      DesignButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.calendar_recycler_view;
      DesignRecyclerView calendarRecyclerView = rootView.findViewById(id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      // No lookup is done for this field because the root is used directly. A root that is not
      // this layout type fails here with a ClassCastException before any later id is checked.
      DesignCoordinatorLayout coordinatorLayout = (DesignCoordinatorLayout) rootView;

      id = R.id.days;
      // Kept as a plain View because only its root is needed here; its children are checked by the
      // nested bind.
      View days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }
      // ViewCalendarDaysBinding.bind throws its own NullPointerException when a cell inside the
      // row is missing. The message can then name an inner id such as monday instead of an id from
      // this layout, and the lookups below are not reached.
      ViewCalendarDaysBinding binding_days = ViewCalendarDaysBinding.bind(days);

      id = R.id.days_layout;
      DesignConstraintLayout daysLayout = rootView.findViewById(id);
      if (daysLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      DesignView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dummy_layout;
      DesignLinearLayout dummyLayout = rootView.findViewById(id);
      if (dummyLayout == null) {
        break missingId;
      }

      id = R.id.dummy_sub_title;
      DesignTextView dummySubTitle = rootView.findViewById(id);
      if (dummySubTitle == null) {
        break missingId;
      }

      id = R.id.dummy_title;
      DesignTextView dummyTitle = rootView.findViewById(id);
      if (dummyTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      DesignConstraintLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      DesignTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      DesignTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MellevoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView; after the cast above it is the same object as
      // coordinatorLayout.
      return new ActivityDatePickerBinding((DesignCoordinatorLayout) rootView, appBarLayout, button,
          calendarRecyclerView, coordinatorLayout, binding_days, daysLayout, divider, dummyLayout,
          dummySubTitle, dummyTitle, loading, scrollView, subTitle, title, toolbar);
    }
    // Reached only for ids of this layout; a missing inner cell is reported by the nested bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
