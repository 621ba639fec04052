/*
 * Holds typed references to the views of the activity_fidelity_advantages layout, so callers need
 * not look them up by id. Both inflate overloads only create the view tree and then hand it to
 * bind. bind finds each required child, builds the four nested bindings, and either returns a
 * fully filled instance or throws. Because the constructor is private, every instance comes from
 * bind, so each public field is non-null once an instance exists.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityFidelityAdvantagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the argento child view; that view's own children are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ViewFidelityArgentoBinding argento;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ViewFidelityBronzoBinding bronzo;

  @NonNull
  public final ViewFidelityOroBinding oro;

  @NonNull
  public final ViewFidelityPlatinoBinding platino;

  @NonNull
  public final TextView titleText;

  private ActivityFidelityAdvantagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFidelityArgentoBinding argento, @NonNull ImageView backButton,
      @NonNull ViewFidelityBronzoBinding bronzo, @NonNull ViewFidelityOroBinding oro,
      @NonNull ViewFidelityPlatinoBinding platino, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.argento = argento;
    this.backButton = backButton;
    this.bronzo = bronzo;
    this.oro = oro;
    this.platino = platino;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFidelityAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFidelityAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done afterwards with addView, which throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_fidelity_advantages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFidelityAdvantagesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the first view that was not found, and the message below reports it.
    missingId: {
      id = R.id.argento;
      View argento = ViewBindings.findChildViewById(rootView, id);
      if (argento == null) {
        break missingId;
      }
      ViewFidelityArgentoBinding binding_argento = ViewFidelityArgentoBinding.bind(argento);

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bronzo;
      View bronzo = ViewBindings.findChildViewById(rootView, id);
      if (bronzo == null) {
        break missingId;
      }
      ViewFidelityBronzoBinding binding_bronzo = ViewFidelityBronzoBinding.bind(bronzo);

      id = R.id.oro;
      View oro = ViewBindings.findChildViewById(rootView, id);
      if (oro == null) {
        break missingId;
      }
      ViewFidelityOroBinding binding_oro = ViewFidelityOroBinding.bind(oro);

      id = R.id.platino;
      View platino = ViewBindings.findChildViewById(rootView, id);
      if (platino == null) {
        break missingId;
      }
      ViewFidelityPlatinoBinding binding_platino = ViewFidelityPlatinoBinding.bind(platino);

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityFidelityAdvantagesBinding((ConstraintLayout) rootView, binding_argento,
          backButton, binding_bronzo, binding_oro, binding_platino, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
