/*
 * Binds the row of seven weekday cells, where each cell is an included layout wrapped in its own
 * ViewCalendarDayBinding. bind finds each cell by id and binds it at once, in alphabetical order
 * from friday to wednesday rather than week order. It stops at the first failure. A missing cell
 * id leads to this class's exception, while a cell lacking its text view throws from
 * ViewCalendarDayBinding.bind. inflate creates the row and passes its root to bind.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignLinearLayout;
import kr.mellevo.pairing.owner.R;

public final class ViewCalendarDaysBinding implements ViewBinding {
  @NonNull
  public final DesignLinearLayout rootView;

  @NonNull
  public final ViewCalendarDayBinding friday;

  @NonNull
  public final ViewCalendarDayBinding monday;

  @NonNull
  public final ViewCalendarDayBinding saturday;

  @NonNull
  public final ViewCalendarDayBinding sunday;

  @NonNull
  public final ViewCalendarDayBinding thursday;

  @NonNull
  public final ViewCalendarDayBinding tuesday;

  @NonNull
  public final ViewCalendarDayBinding wednesday;

  /**
   * The parameters follow the same alphabetical order as the fields. Since all seven share one
   * type, passing them in week order would compile and silently store each cell under the wrong
   * day.
   */
  public ViewCalendarDaysBinding(@NonNull DesignLinearLayout rootView,
      @NonNull ViewCalendarDayBinding friday, @NonNull ViewCalendarDayBinding monday,
      @NonNull ViewCalendarDayBinding saturday, @NonNull ViewCalendarDayBinding sunday,
      @NonNull ViewCalendarDayBinding thursday, @NonNull ViewCalendarDayBinding tuesday,
      @NonNull ViewCalendarDayBinding wednesday) {
    this.rootView = rootView;
    this.friday = friday;
    this.monday = monday;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public DesignLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so bind receives the row's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_calendar_days_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every cell lookup, so a break leaves the id of the first absent cell. For
    // example, with friday present and monday absent, the exception names monday and no later day
    // is looked up.
    missingId: {
      id = R.id.friday;
      View friday = rootView.findViewById(id);
      if (friday == null) {
        break missingId;
      }
      // Binding right after the lookup means a friday cell without day_text throws here, naming
      // day_text, before the monday lookup runs.
      ViewCalendarDayBinding binding_friday = ViewCalendarDayBinding.bind(friday);

      id = R.id.monday;
      View monday = rootView.findViewById(id);
      if (monday == null) {
        break missingId;
      }
      ViewCalendarDayBinding binding_monday = ViewCalendarDayBinding.bind(monday);

      id = R.id.saturday;
      View saturday = rootView.findViewById(id);
      if (saturday == null) {
        break missingId;
      }
      ViewCalendarDayBinding binding_saturday = ViewCalendarDayBinding.bind(saturday);

      id = R.id.sunday;
      View sunday = rootView.findViewById(id);
      if (sunday == null) {
        break missingId;
      }
      ViewCalendarDayBinding binding_sunday = ViewCalendarDayBinding.bind(sunday);

      id = R.id.thursday;
      View thursday = rootView.findViewById(id);
      if (thursday == null) {
        break missingId;
      }
      ViewCalendarDayBinding binding_thursday = ViewCalendarDayBinding.bind(thursday);

      id = R.id.tuesday;
      View tuesday = rootView.findViewById(id);
      if (tuesday == null) {
        break missingId;
      }
      ViewCalendarDayBinding binding_tuesday = ViewCalendarDayBinding.bind(tuesday);

      id = R.id.wednesday;
      View wednesday = rootView.findViewById(id);
      if (wednesday == null) {
        break missingId;
      }
      ViewCalendarDayBinding binding_wednesday = ViewCalendarDayBinding.bind(wednesday);

      return new ViewCalendarDaysBinding((DesignLinearLayout) rootView, binding_friday,
          binding_monday, binding_saturday, binding_sunday, binding_thursday, binding_tuesday,
          binding_wednesday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
