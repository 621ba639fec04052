/*
 * Binds the fidelity dialog layout to typed references: a ConstraintLayout root holding a barcode
 * image, a card detail button and two card number text views. inflate builds the view tree and
 * hands it to bind, which looks each child up by id and only then constructs the binding. An
 * instance therefore always has all four views set, and a missing view makes bind throw instead of
 * returning a partial binding.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class FragmentFidelityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final Button cardDetailButton;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberText;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private FragmentFidelityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView barcodeImage, @NonNull Button cardDetailButton,
      @NonNull TextView cardNumber, @NonNull TextView cardNumberText) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.cardDetailButton = cardDetailButton;
    this.cardNumber = cardNumber;
    this.cardNumberText = cardNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFidelityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFidelityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fidelity_dialog, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFidelityDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // A break leaves this block with id still holding the resource that was not found; the return
    // inside is the only way out when all four views exist.
    missingId: {
      id = R.id.barcodeImage;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.cardDetailButton;
      Button cardDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailButton == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      return new FragmentFidelityDialogBinding((ConstraintLayout) rootView, barcodeImage,
          cardDetailButton, cardNumber, cardNumberText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing card
    // number view is reported by its cardNumber resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
