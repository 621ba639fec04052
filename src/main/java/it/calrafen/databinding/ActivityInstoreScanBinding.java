/*
 * Binds the activity_instore_scan layout, whose ConstraintLayout root must contain a Button with
 * id btn_inserimento_manuale. inflate creates the layout without attaching it and passes the root
 * to bind. bind returns the binding or throws, naming the missing id.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityInstoreScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInserimentoManuale;

  private ActivityInstoreScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInserimentoManuale) {
    this.rootView = rootView;
    this.btnInserimentoManuale = btnInserimentoManuale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstoreScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstoreScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to the parent below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_instore_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstoreScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view, the error path runs only when btn_inserimento_manuale is absent, and
    // id then holds exactly that id.
    missingId: {
      id = R.id.btn_inserimento_manuale;
      Button btnInserimentoManuale = ViewBindings.findChildViewById(rootView, id);
      if (btnInserimentoManuale == null) {
        break missingId;
      }

      return new ActivityInstoreScanBinding((ConstraintLayout) rootView, btnInserimentoManuale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
