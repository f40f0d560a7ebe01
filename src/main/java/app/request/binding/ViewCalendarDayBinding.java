/*
 * Binds one calendar day cell, whose root must be a constraint layout holding a text view with id
 * day_text; bind throws a NullPointerException naming day_text when that view is absent.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

public final class ViewCalendarDayBinding implements ViewBinding {
  @NonNull
  public final DesignConstraintLayout rootView;

  @NonNull
  public final DesignTextView dayText;

  public ViewCalendarDayBinding(@NonNull DesignConstraintLayout rootView,
      @NonNull DesignTextView dayText) {
    this.rootView = rootView;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the cell layout unattached and adds it by hand, so bind gets the cell's own root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_calendar_day_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.day_text;
      DesignTextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      // The root is cast only after day_text is found, so a root of another type fails with a
      // ClassCastException instead.
      return new ViewCalendarDayBinding((DesignConstraintLayout) rootView, dayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
