/*
 * Binds a drawer screen under a DrawerLayout root: a WebView, a URL edit text, a toolbar, a
 * loading component, a scroll view named drawerSideLayout and eight buttons. inflate builds the
 * layout and hands it to bind, which fetches each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The constructor only stores what bind
 * collected. drawerLayout and rootView refer to the same view, so either reaches the drawer.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.common.view.widget.MellevoToolbar;
import kr.mellevo.common.view.widget.design.loading.DesignComponentLinearLoading;
import kr.mellevo.lib.view.design.widget.DesignButton;
import kr.mellevo.lib.view.design.widget.DesignEditText;
import kr.mellevo.lib.view.design.widget.DesignScrollView;
import kr.mellevo.pairing.owner.R;

public final class WebViewDrawerBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;

    @NonNull
    public final DesignButton btnCouponBook;

    @NonNull
    public final DesignButton btnCredit;

    @NonNull
    public final DesignButton btnCs;

    @NonNull
    public final DesignButton btnFaq;

    @NonNull
    public final DesignButton btnInvite;

    @NonNull
    public final DesignButton btnNotification;

    @NonNull
    public final DesignButton btnRegulation;

    @NonNull
    public final DesignButton btnZone;

    /**
     * Same object as rootView; bind takes it from the root instead of looking it up.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final DesignScrollView drawerSideLayout;

    @NonNull
    public final DesignComponentLinearLoading loading;

    @NonNull
    public final MellevoToolbar toolbar;

    @NonNull
    public final DesignEditText urlEditText;

    @NonNull
    public final WebView webView;

    /**
     * Assigns the fifteen arguments without checks. bind passes the root twice, as rootView and as
     * drawerLayout.
     */
    public WebViewDrawerBinding(@NonNull DrawerLayout rootView, @NonNull DesignButton btnCouponBook,
            @NonNull DesignButton btnCredit, @NonNull DesignButton btnCs, @NonNull DesignButton btnFaq,
            @NonNull DesignButton btnInvite, @NonNull DesignButton btnNotification,
            @NonNull DesignButton btnRegulation, @NonNull DesignButton btnZone,
            @NonNull DrawerLayout drawerLayout, @NonNull DesignScrollView drawerSideLayout,
            @NonNull DesignComponentLinearLoading loading, @NonNull MellevoToolbar toolbar,
            @NonNull DesignEditText urlEditText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnCouponBook = btnCouponBook;
        this.btnCredit = btnCredit;
        this.btnCs = btnCs;
        this.btnFaq = btnFaq;
        this.btnInvite = btnInvite;
        this.btnNotification = btnNotification;
        this.btnRegulation = btnRegulation;
        this.btnZone = btnZone;
        this.drawerLayout = drawerLayout;
        this.drawerSideLayout = drawerSideLayout;
        this.loading = loading;
        this.toolbar = toolbar;
        this.urlEditText = urlEditText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes layout params only. With attachToParent true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_web_view2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The eight buttons are looked up first, then the root is cast, then the remaining four
     * children are found. A tree missing both btn_faq and web_view reports btn_faq, because that
     * break happens first.
     */
    @NonNull
    public static WebViewDrawerBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_coupon_book;
            DesignButton btnCouponBook = rootView.findViewById(id);
            if (btnCouponBook == null) {
                break missingId;
            }

            id = R.id.btn_credit;
            DesignButton btnCredit = rootView.findViewById(id);
            if (btnCredit == null) {
                break missingId;
            }

            id = R.id.btn_cs;
            DesignButton btnCs = rootView.findViewById(id);
            if (btnCs == null) {
                break missingId;
            }

            id = R.id.btn_faq;
            DesignButton btnFaq = rootView.findViewById(id);
            if (btnFaq == null) {
                break missingId;
            }

            id = R.id.btn_invite;
            DesignButton btnInvite = rootView.findViewById(id);
            if (btnInvite == null) {
                break missingId;
            }

            id = R.id.btn_notification;
            DesignButton btnNotification = rootView.findViewById(id);
            if (btnNotification == null) {
                break missingId;
            }

            id = R.id.btn_regulation;
            DesignButton btnRegulation = rootView.findViewById(id);
            if (btnRegulation == null) {
                break missingId;
            }

            id = R.id.btn_zone;
            DesignButton btnZone = rootView.findViewById(id);
            if (btnZone == null) {
                break missingId;
            }

            // The root itself serves as drawerLayout, so no lookup runs and id is not changed. A
            // root that is not a DrawerLayout throws ClassCastException here, before
            // drawer_side_layout and the later lookups run.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.drawer_side_layout;
            DesignScrollView drawerSideLayout = rootView.findViewById(id);
            if (drawerSideLayout == null) {
                break missingId;
            }

            // A failure from here on reports this id or a later one, never the root, since the
            // root has no lookup of its own.
            id = R.id.loading;
            DesignComponentLinearLoading loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MellevoToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.url_edit_text;
            DesignEditText urlEditText = rootView.findViewById(id);
            if (urlEditText == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // drawerLayout is the same object as the cast root passed first, so both fields refer
            // to one view.
            return new WebViewDrawerBinding((DrawerLayout) rootView, btnCouponBook, btnCredit, btnCs, btnFaq,
                    btnInvite, btnNotification, btnRegulation, btnZone, drawerLayout, drawerSideLayout, loading,
                    toolbar, urlEditText, webView);
        }
        // Reached only through a break. id names the first missing child, formatted as its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
