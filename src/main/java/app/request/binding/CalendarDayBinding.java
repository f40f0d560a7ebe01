/*
 * Wraps the views of one calendar day cell: a check image, an inner day layout, an option frame, a
 * day text and a reserved tag. inflate builds the cell layout and delegates to bind, which
 * resolves the five children by id in order and throws on the first one missing. The constructor
 * only stores what bind found. The cell's root must be a DesignConstraintLayout for bind to
 * succeed.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignFrameLayout;
import kr.mellevo.lib.view.design.widget.DesignImageView;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

public final class CalendarDayBinding implements ViewBinding {
    @NonNull
    public final DesignConstraintLayout rootView;

    @NonNull
    public final DesignImageView dayCheck;

    @NonNull
    public final DesignConstraintLayout dayLayout;

    @NonNull
    public final DesignFrameLayout dayOptionLayout;

    @NonNull
    public final DesignTextView dayText;

    @NonNull
    public final DesignTextView tagReserved;

    /**
     * Assigns fields without validation. Callers other than bind must supply non-null views
     * themselves.
     */
    public CalendarDayBinding(@NonNull DesignConstraintLayout rootView, @NonNull DesignImageView dayCheck,
            @NonNull DesignConstraintLayout dayLayout, @NonNull DesignFrameLayout dayOptionLayout,
            @NonNull DesignTextView dayText, @NonNull DesignTextView tagReserved) {
        this.rootView = rootView;
        this.dayCheck = dayCheck;
        this.dayLayout = dayLayout;
        this.dayOptionLayout = dayOptionLayout;
        this.dayText = dayText;
        this.tagReserved = tagReserved;
    }

    @Override
    @NonNull
    public DesignConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params here. Attaching happens through addView
        // below when requested.
        View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The reported id is always the earliest missing one in the order day_check, day_layout,
     * day_option_layout, day_text, tag_reserved. A cell missing only tag_reserved fails after the
     * other four were found.
     */
    @NonNull
    public static CalendarDayBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.day_check;
            DesignImageView dayCheck = rootView.findViewById(id);
            if (dayCheck == null) {
                break missingId;
            }

            id = R.id.day_layout;
            DesignConstraintLayout dayLayout = rootView.findViewById(id);
            if (dayLayout == null) {
                break missingId;
            }

            id = R.id.day_option_layout;
            DesignFrameLayout dayOptionLayout = rootView.findViewById(id);
            if (dayOptionLayout == null) {
                break missingId;
            }

            id = R.id.day_text;
            DesignTextView dayText = rootView.findViewById(id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.tag_reserved;
            DesignTextView tagReserved = rootView.findViewById(id);
            if (tagReserved == null) {
                break missingId;
            }

            // A root that is not a DesignConstraintLayout fails here with ClassCastException.
            return new CalendarDayBinding((DesignConstraintLayout) rootView, dayCheck, dayLayout, dayOptionLayout,
                    dayText, tagReserved);
        }
        // id still holds the lookup that broke out, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
