/*
 * Holds typed references to the views of the activity_endpoint layout and builds them either from
 * a LayoutInflater or from an already inflated root. Both inflate overloads end in bind, which
 * looks up each required child by id on the root and either returns a fully populated binding or
 * throws. A caller therefore never gets an instance with a missing view. The root itself doubles
 * as the background field. The other children come in sets that share a suffix (Pairing,
 * PairingWeb, Rnd, Web2, Web4), each with a label, an edit field and an image button, and every
 * field is final and set once in the constructor.
 */
package app.request.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.mellevo.common.view.widget.MellevoToolbar;
import kr.mellevo.common.view.widget.design.DesignComponentButton;
import kr.mellevo.lib.view.design.widget.DesignConstraintLayout;
import kr.mellevo.lib.view.design.widget.DesignEditText;
import kr.mellevo.lib.view.design.widget.DesignImageButton;
import kr.mellevo.lib.view.design.widget.DesignTextView;
import kr.mellevo.lib.view.widget.FocusEaterView;
import kr.mellevo.pairing.owner.R;

public final class ActivityEndpointBinding implements ViewBinding {
  @NonNull
  public final DesignConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching for a
   * child, so changing the root's type affects both fields.
   */
  @NonNull
  public final DesignConstraintLayout background;

  @NonNull
  public final DesignComponentButton buttonConfirm;

  @NonNull
  public final DesignImageButton dictionaryPairing;

  @NonNull
  public final DesignImageButton dictionaryPairingWeb;

  @NonNull
  public final DesignImageButton dictionaryRnd;

  @NonNull
  public final DesignImageButton dictionaryWeb2;

  @NonNull
  public final DesignImageButton dictionaryWeb4;

  @NonNull
  public final DesignEditText editPairing;

  @NonNull
  public final DesignEditText editPairingWeb;

  @NonNull
  public final DesignEditText editRnd;

  @NonNull
  public final DesignEditText editWeb2;

  @NonNull
  public final DesignEditText editWeb4;

  @NonNull
  public final FocusEaterView focusEater;

  @NonNull
  public final DesignTextView labelPairing;

  @NonNull
  public final DesignTextView labelPairingWeb;

  @NonNull
  public final DesignTextView labelRnd;

  @NonNull
  public final DesignTextView labelWeb2;

  @NonNull
  public final DesignTextView labelWeb4;

  @NonNull
  public final DesignConstraintLayout scrollBody;

  @NonNull
  public final MellevoToolbar toolbar;

  /**
   * Stores the views as given and checks none of them; only bind guarantees they exist, so
   * building an instance directly skips that guarantee.
   */
  public ActivityEndpointBinding(@NonNull DesignConstraintLayout rootView,
      @NonNull DesignConstraintLayout background, @NonNull DesignComponentButton buttonConfirm,
      @NonNull DesignImageButton dictionaryPairing,
      @NonNull DesignImageButton dictionaryPairingWeb, @NonNull DesignImageButton dictionaryRnd,
      @NonNull DesignImageButton dictionaryWeb2, @NonNull DesignImageButton dictionaryWeb4,
      @NonNull DesignEditText editPairing, @NonNull DesignEditText editPairingWeb,
      @NonNull DesignEditText editRnd, @NonNull DesignEditText editWeb2,
      @NonNull DesignEditText editWeb4, @NonNull FocusEaterView focusEater,
      @NonNull DesignTextView labelPairing, @NonNull DesignTextView labelPairingWeb,
      @NonNull DesignTextView labelRnd, @NonNull DesignTextView labelWeb2,
      @NonNull DesignTextView labelWeb4, @NonNull DesignConstraintLayout scrollBody,
      @NonNull MellevoToolbar toolbar) {
    this.rootView = rootView;
    this.background = background;
    this.buttonConfirm = buttonConfirm;
    this.dictionaryPairing = dictionaryPairing;
    this.dictionaryPairingWeb = dictionaryPairingWeb;
    this.dictionaryRnd = dictionaryRnd;
    this.dictionaryWeb2 = dictionaryWeb2;
    this.dictionaryWeb4 = dictionaryWeb4;
    this.editPairing = editPairing;
    this.editPairingWeb = editPairingWeb;
    this.editRnd = editRnd;
    this.editWeb2 = editWeb2;
    this.editWeb4 = editWeb4;
    this.focusEater = focusEater;
    this.labelPairing = labelPairing;
    this.labelPairingWeb = labelPairingWeb;
    this.labelRnd = labelRnd;
    this.labelWeb2 = labelWeb2;
    this.labelWeb4 = labelWeb4;
    this.scrollBody = scrollBody;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DesignConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityEndpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards, so the parent only
   * supplies layout params during inflation; attachToParent true requires a non-null parent, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityEndpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_endpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the
    // inflated root is already inside the parent.
    return bind(root);
  }

  /**
   * Checks the children in the listed order and stops at the first absent one, so only that id is
   * reported even when several are missing.
   */
  @NonNull
  public static ActivityEndpointBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DesignConstraintLayout fails
      // with ClassCastException before a missing child could be reported.
      DesignConstraintLayout background = (DesignConstraintLayout) rootView;

      id = R.id.button_confirm;
      // findViewById searches the root and its descendants and is generic, so a view with the
      // right id but another class fails the implicit cast with ClassCastException here instead of
      // returning null.
      DesignComponentButton buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.dictionary_pairing;
      DesignImageButton dictionaryPairing = rootView.findViewById(id);
      if (dictionaryPairing == null) {
        break missingId;
      }

      id = R.id.dictionary_pairing_web;
      DesignImageButton dictionaryPairingWeb = rootView.findViewById(id);
      if (dictionaryPairingWeb == null) {
        break missingId;
      }

      id = R.id.dictionary_rnd;
      DesignImageButton dictionaryRnd = rootView.findViewById(id);
      if (dictionaryRnd == null) {
        break missingId;
      }

      id = R.id.dictionary_web2;
      DesignImageButton dictionaryWeb2 = rootView.findViewById(id);
      if (dictionaryWeb2 == null) {
        break missingId;
      }

      id = R.id.dictionary_web4;
      DesignImageButton dictionaryWeb4 = rootView.findViewById(id);
      if (dictionaryWeb4 == null) {
        break missingId;
      }

      id = R.id.edit_pairing;
      DesignEditText editPairing = rootView.findViewById(id);
      if (editPairing == null) {
        break missingId;
      }

      id = R.id.edit_pairing_web;
      DesignEditText editPairingWeb = rootView.findViewById(id);
      if (editPairingWeb == null) {
        break missingId;
      }

      // Example: if edit_rnd is absent, id is left at R.id.edit_rnd when the break fires, the
      // message ends with that id's resource name, and edit_web2 and every later lookup never run.
      id = R.id.edit_rnd;
      DesignEditText editRnd = rootView.findViewById(id);
      if (editRnd == null) {
        break missingId;
      }

      id = R.id.edit_web2;
      DesignEditText editWeb2 = rootView.findViewById(id);
      if (editWeb2 == null) {
        break missingId;
      }

      id = R.id.edit_web4;
      DesignEditText editWeb4 = rootView.findViewById(id);
      if (editWeb4 == null) {
        break missingId;
      }

      id = R.id.focus_eater;
      FocusEaterView focusEater = rootView.findViewById(id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.label_pairing;
      DesignTextView labelPairing = rootView.findViewById(id);
      if (labelPairing == null) {
        break missingId;
      }

      id = R.id.label_pairing_web;
      DesignTextView labelPairingWeb = rootView.findViewById(id);
      if (labelPairingWeb == null) {
        break missingId;
      }

      id = R.id.label_rnd;
      DesignTextView labelRnd = rootView.findViewById(id);
      if (labelRnd == null) {
        break missingId;
      }

      id = R.id.label_web2;
      DesignTextView labelWeb2 = rootView.findViewById(id);
      if (labelWeb2 == null) {
        break missingId;
      }

      id = R.id.label_web4;
      DesignTextView labelWeb4 = rootView.findViewById(id);
      if (labelWeb4 == null) {
        break missingId;
      }

      id = R.id.scroll_body;
      DesignConstraintLayout scrollBody = rootView.findViewById(id);
      if (scrollBody == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MellevoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new ActivityEndpointBinding((DesignConstraintLayout) rootView, background,
          buttonConfirm, dictionaryPairing, dictionaryPairingWeb, dictionaryRnd, dictionaryWeb2,
          dictionaryWeb4, editPairing, editPairingWeb, editRnd, editWeb2, editWeb4, focusEater,
          labelPairing, labelPairingWeb, labelRnd, labelWeb2, labelWeb4, scrollBody, toolbar);
    }
    // Runs only after a break; id still holds the value assigned just before the failed lookup,
    // and getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
