/*
 * Holds typed references to the views of the activity_appointments_snodo layout: a RelativeLayout
 * root, one Button and two TextViews. The inflate methods build the layout and pass its root to
 * bind. bind finds each required child by id and either returns a filled binding or throws, naming
 * the first id it could not find.
 */
package it.calrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calrafen.R;

public final class ActivityAppointmentsSnodoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind stores the root itself in this field.
   */
  @NonNull
  public final RelativeLayout activityWebView2;

  @NonNull
  public final Button btnAccediRegistrati;

  @NonNull
  public final TextView descrizione;

  @NonNull
  public final TextView intestazione;

  private ActivityAppointmentsSnodoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWebView2, @NonNull Button btnAccediRegistrati,
      @NonNull TextView descrizione, @NonNull TextView intestazione) {
    this.rootView = rootView;
    this.activityWebView2 = activityWebView2;
    this.btnAccediRegistrati = btnAccediRegistrati;
    this.descrizione = descrizione;
    this.intestazione = intestazione;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentsSnodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentsSnodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it. Attaching happens
    // separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_appointments_snodo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentsSnodoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, so the
    // exception below names the first missing view in lookup order. A root that is not a
    // RelativeLayout fails the cast here instead, with a ClassCastException.
    missingId: {
      RelativeLayout activityWebView2 = (RelativeLayout) rootView;

      id = R.id.btnAccediRegistrati;
      Button btnAccediRegistrati = ViewBindings.findChildViewById(rootView, id);
      if (btnAccediRegistrati == null) {
        break missingId;
      }

      id = R.id.descrizione;
      TextView descrizione = ViewBindings.findChildViewById(rootView, id);
      if (descrizione == null) {
        break missingId;
      }

      id = R.id.intestazione;
      TextView intestazione = ViewBindings.findChildViewById(rootView, id);
      if (intestazione == null) {
        break missingId;
      }

      return new ActivityAppointmentsSnodoBinding((RelativeLayout) rootView, activityWebView2,
          btnAccediRegistrati, descrizione, intestazione);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
