/*
 * Gives the installation screen typed access to its future and today buttons and its title. Either
 * inflate overload creates the view tree from the layout and passes it to bind, which resolves
 * each view by ID and throws before any instance is built if one is absent. getRoot returns the
 * ConstraintLayout to show or attach.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quarano.baziksschedule.R;

public final class ActivityInstallationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFuture;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after all three views have been found non-null.
   */
  private ActivityInstallationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFuture, @NonNull Button btnToday, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFuture = btnFuture;
    this.btnToday = btnToday;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false leaves attaching to the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstallationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnFuture;
      Button btnFuture = ViewBindings.findChildViewById(rootView, id);
      if (btnFuture == null) {
        break missingId;
      }

      id = R.id.btnToday;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityInstallationBinding((ConstraintLayout) rootView, btnFuture, btnToday,
          tvTitle);
    }
    // id holds the ID that failed: if btnFuture is absent, neither btnToday nor tvTitle is
    // searched and the message names btnFuture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
