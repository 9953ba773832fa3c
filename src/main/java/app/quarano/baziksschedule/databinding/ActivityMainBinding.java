/*
 * Binds the start screen's layout, a ScrollView holding buttons for delivery, installation,
 * measurements, production and settings plus a title and subtitle. The inflate overloads build the
 * view tree and hand it to bind, which finds all seven views by ID in a fixed order and throws on
 * the first one absent, so every public field of a returned instance is set. Callers show getRoot
 * and attach click handlers through the button fields.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quarano.baziksschedule.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDelivery;

  @NonNull
  public final Button btnInstallation;

  @NonNull
  public final Button btnMeasurements;

  @NonNull
  public final Button btnProduction;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull Button btnDelivery,
      @NonNull Button btnInstallation, @NonNull Button btnMeasurements,
      @NonNull Button btnProduction, @NonNull Button btnSettings, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelivery = btnDelivery;
    this.btnInstallation = btnInstallation;
    this.btnMeasurements = btnMeasurements;
    this.btnProduction = btnProduction;
    this.btnSettings = btnSettings;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the inflater from attaching, since that
    // is done just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from this labelled block skips construction and reaches the error path with id set
    // to the missing view's ID.
    missingId: {
      id = R.id.btnDelivery;
      Button btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btnInstallation;
      Button btnInstallation = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallation == null) {
        break missingId;
      }

      id = R.id.btnMeasurements;
      Button btnMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasurements == null) {
        break missingId;
      }

      id = R.id.btnProduction;
      Button btnProduction = ViewBindings.findChildViewById(rootView, id);
      if (btnProduction == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the other screens, this root must be a ScrollView in the layout; any other type
      // makes this cast throw ClassCastException.
      return new ActivityMainBinding((ScrollView) rootView, btnDelivery, btnInstallation,
          btnMeasurements, btnProduction, btnSettings, tvSubtitle, tvTitle);
    }
    // Only the first gap is reported: with btnProduction missing, the three buttons before it were
    // found, btnSettings and both texts are never looked up, and the message names btnProduction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
