/*
 * Exposes the settings screen's Lottie loading animation and WebView under a constraint-layout
 * root. inflate creates the layout and delegates to bind. bind finds loading, then web_view, by id
 * and throws a NullPointerException with the resource name of whichever is missing first.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.pairing.owner.R;

public final class SettingBinding implements ViewBinding {
    @NonNull
    public final DesignConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final WebView webView;

    /**
     * Stores both views with no checks; bind guarantees both were found.
     */
    public SettingBinding(@NonNull DesignConstraintLayout rootView, @NonNull LottieAnimationView loading,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.loading = loading;
        this.webView = webView;
    }

    @Override
    @NonNull
    public DesignConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes layout params only. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both children are absent the message names loading, since that lookup runs first and
     * breaks before web_view is tried.
     */
    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.loading;
            LottieAnimationView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a DesignConstraintLayout or the cast throws ClassCastException.
            return new SettingBinding((DesignConstraintLayout) rootView, loading, webView);
        }
        // Converts the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
