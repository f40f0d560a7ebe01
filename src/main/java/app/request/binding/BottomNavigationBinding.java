/*
 * Holds typed references to the views of the bottom navigation layout, so callers reach them
 * through fields instead of looking up ids. Each inflate overload creates the layout and passes
 * the new tree to bind. bind finds every required child by id, in a fixed order. If a child is
 * missing it stops there with a NullPointerException naming it; otherwise it passes all the views
 * to the constructor. The binding stores only these references and keeps neither the inflater nor
 * the parent.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignImageView;
import kr.mellevo.lib.view.design.widget.DesignLinearLayout;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.pairing.owner.R;

/**
 * Four button, icon and text groups are exposed. The message button is a constraint layout while
 * the other three buttons are linear layouts. unreadCount is a separate text view field alongside
 * them.
 */
public final class BottomNavigationBinding implements ViewBinding {
    @NonNull
    public final DesignConstraintLayout rootView;

    @NonNull
    public final DesignLinearLayout incomeButton;

    @NonNull
    public final DesignImageView incomeIcon;

    @NonNull
    public final DesignTextView incomeText;

    @NonNull
    public final DesignConstraintLayout messageButton;

    @NonNull
    public final DesignImageView messageIcon;

    @NonNull
    public final DesignTextView messageText;

    @NonNull
    public final DesignLinearLayout requestButton;

    @NonNull
    public final DesignImageView requestIcon;

    @NonNull
    public final DesignTextView requestText;

    @NonNull
    public final DesignLinearLayout settingButton;

    @NonNull
    public final DesignImageView settingIcon;

    @NonNull
    public final DesignTextView settingText;

    @NonNull
    public final DesignTextView unreadCount;

    /**
     * Stores each argument as given, with no checks. bind is the path that guarantees every
     * argument is non-null, because it finds each view before calling here.
     */
    public BottomNavigationBinding(@NonNull DesignConstraintLayout rootView,
            @NonNull DesignLinearLayout incomeButton, @NonNull DesignImageView incomeIcon,
            @NonNull DesignTextView incomeText, @NonNull DesignConstraintLayout messageButton,
            @NonNull DesignImageView messageIcon, @NonNull DesignTextView messageText,
            @NonNull DesignLinearLayout requestButton, @NonNull DesignImageView requestIcon,
            @NonNull DesignTextView requestText, @NonNull DesignLinearLayout settingButton,
            @NonNull DesignImageView settingIcon, @NonNull DesignTextView settingText,
            @NonNull DesignTextView unreadCount) {
        this.rootView = rootView;
        this.incomeButton = incomeButton;
        this.incomeIcon = incomeIcon;
        this.incomeText = incomeText;
        this.messageButton = messageButton;
        this.messageIcon = messageIcon;
        this.messageText = messageText;
        this.requestButton = requestButton;
        this.requestIcon = requestIcon;
        this.requestText = requestText;
        this.settingButton = settingButton;
        this.settingIcon = settingIcon;
        this.settingText = settingText;
        this.unreadCount = unreadCount;
    }

    /**
     * Returns the same outer constraint layout that bind received, which callers attach or set as
     * content.
     */
    @Override
    @NonNull
    public DesignConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build layout params that match
        // that parent's type. Attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.bottom_navigation_owner, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, so when several children are absent the message names the
     * first one. For example, a tree lacking both income_icon and unread_count fails with
     * income_icon, because id still holds that value at the break.
     */
    @NonNull
    public static BottomNavigationBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.income_button;
            DesignLinearLayout incomeButton = rootView.findViewById(id);
            if (incomeButton == null) {
                break missingId;
            }

            id = R.id.income_icon;
            DesignImageView incomeIcon = rootView.findViewById(id);
            if (incomeIcon == null) {
                break missingId;
            }

            id = R.id.income_text;
            DesignTextView incomeText = rootView.findViewById(id);
            if (incomeText == null) {
                break missingId;
            }

            id = R.id.message_button;
            DesignConstraintLayout messageButton = rootView.findViewById(id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.message_icon;
            DesignImageView messageIcon = rootView.findViewById(id);
            if (messageIcon == null) {
                break missingId;
            }

            id = R.id.message_text;
            DesignTextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.request_button;
            DesignLinearLayout requestButton = rootView.findViewById(id);
            if (requestButton == null) {
                break missingId;
            }

            id = R.id.request_icon;
            DesignImageView requestIcon = rootView.findViewById(id);
            if (requestIcon == null) {
                break missingId;
            }

            id = R.id.request_text;
            DesignTextView requestText = rootView.findViewById(id);
            if (requestText == null) {
                break missingId;
            }

            id = R.id.setting_button;
            DesignLinearLayout settingButton = rootView.findViewById(id);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.setting_icon;
            DesignImageView settingIcon = rootView.findViewById(id);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.setting_text;
            DesignTextView settingText = rootView.findViewById(id);
            if (settingText == null) {
                break missingId;
            }

            id = R.id.unread_count;
            DesignTextView unreadCount = rootView.findViewById(id);
            if (unreadCount == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the tree's top view is not a
            // DesignConstraintLayout, even when every child was found.
            return new BottomNavigationBinding((DesignConstraintLayout) rootView, incomeButton, incomeIcon,
                    incomeText, messageButton, messageIcon, messageText, requestButton, requestIcon, requestText,
                    settingButton, settingIcon, settingText, unreadCount);
        }
        // Reached only after a break. id holds the failed lookup, and its resource name replaces
        // the raw integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
