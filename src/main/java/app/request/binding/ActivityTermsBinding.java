/*
 * Binds the activity_terms layout: a confirm button, a linear container, a title checkbox with its
 * own container, four sub-checkboxes and a toolbar under a DesignConstraintLayout root. inflate
 * creates the root and passes it to bind, which resolves the nine children by id in the listed
 * order. A successful bind returns a binding with every field non-null. The first absent id ends
 * the search and is named in a NullPointerException.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.common.view.widget.MellevoToolbar;
import kr.mellevo.common.view.widget.SubTermsCheckBox;
import kr.mellevo.common.view.widget.TermsCheckBox;
import kr.mellevo.lib.view.design.widget.DesignButton;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignLinearLayout;
import kr.mellevo.pairing.owner.R;

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  public final DesignConstraintLayout rootView;

  @NonNull
  public final DesignButton buttonTermsConfirm;

  @NonNull
  public final DesignLinearLayout termsContainer;

  /**
   * The title checkbox and the four sub-checkboxes are separate fields; this binding only stores
   * them and links none of them to each other.
   */
  @NonNull
  public final TermsCheckBox termsTitle;

  @NonNull
  public final DesignConstraintLayout termsTitleContainer;

  @NonNull
  public final SubTermsCheckBox termsViewLocation;

  @NonNull
  public final SubTermsCheckBox termsViewPairing;

  @NonNull
  public final SubTermsCheckBox termsViewPrivacy;

  @NonNull
  public final SubTermsCheckBox termsViewProvidePrivacy;

  @NonNull
  public final MellevoToolbar toolbar;

  /**
   * Parameters are stored as given with no checks; only bind verifies that each view exists.
   */
  public ActivityTermsBinding(@NonNull DesignConstraintLayout rootView,
      @NonNull DesignButton buttonTermsConfirm, @NonNull DesignLinearLayout termsContainer,
      @NonNull TermsCheckBox termsTitle,
      @NonNull DesignConstraintLayout termsTitleContainer,
      @NonNull SubTermsCheckBox termsViewLocation,
      @NonNull SubTermsCheckBox termsViewPairing, @NonNull SubTermsCheckBox termsViewPrivacy,
      @NonNull SubTermsCheckBox termsViewProvidePrivacy, @NonNull MellevoToolbar toolbar) {
    this.rootView = rootView;
    this.buttonTermsConfirm = buttonTermsConfirm;
    this.termsContainer = termsContainer;
    this.termsTitle = termsTitle;
    this.termsTitleContainer = termsTitleContainer;
    this.termsViewLocation = termsViewLocation;
    this.termsViewPairing = termsViewPairing;
    this.termsViewPrivacy = termsViewPrivacy;
    this.termsViewProvidePrivacy = termsViewProvidePrivacy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does it when requested, so any parent only
    // supplies layout params at inflate time; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if it throws, the inflated root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // findViewById searches the whole tree under the root, so the checkboxes need not be direct
      // children to be found.
      id = R.id.button_terms_confirm;
      DesignButton buttonTermsConfirm = rootView.findViewById(id);
      if (buttonTermsConfirm == null) {
        break missingId;
      }

      id = R.id.terms_container;
      DesignLinearLayout termsContainer = rootView.findViewById(id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.terms_title;
      TermsCheckBox termsTitle = rootView.findViewById(id);
      if (termsTitle == null) {
        break missingId;
      }

      id = R.id.terms_title_container;
      DesignConstraintLayout termsTitleContainer = rootView.findViewById(id);
      if (termsTitleContainer == null) {
        break missingId;
      }

      id = R.id.terms_view_location;
      SubTermsCheckBox termsViewLocation = rootView.findViewById(id);
      if (termsViewLocation == null) {
        break missingId;
      }

      id = R.id.terms_view_pairing;
      SubTermsCheckBox termsViewPairing = rootView.findViewById(id);
      if (termsViewPairing == null) {
        break missingId;
      }

      id = R.id.terms_view_privacy;
      SubTermsCheckBox termsViewPrivacy = rootView.findViewById(id);
      if (termsViewPrivacy == null) {
        break missingId;
      }

      // Example: a layout with every view except terms_view_provide_privacy passes the first seven
      // checks, breaks here with id set to this value, and toolbar is never searched.
      id = R.id.terms_view_provide_privacy;
      SubTermsCheckBox termsViewProvidePrivacy = rootView.findViewById(id);
      if (termsViewProvidePrivacy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MellevoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTermsBinding((DesignConstraintLayout) rootView, buttonTermsConfirm,
          termsContainer, termsTitle, termsTitleContainer, termsViewLocation, termsViewPairing,
          termsViewPrivacy, termsViewProvidePrivacy, toolbar);
    }
    // getResourceName turns the failing id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
