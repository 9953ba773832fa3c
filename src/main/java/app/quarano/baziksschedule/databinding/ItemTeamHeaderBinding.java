/*
 * Gives typed access to the item_team_header row: a LinearLayout root holding date and team-name
 * text views. The inflate overloads create the row and hand it to bind. bind resolves both
 * children by id or throws a NullPointerException naming the absent one.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quarano.baziksschedule.R;

public final class ItemTeamHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMountingDate;

  @NonNull
  public final TextView tvTeamName;

  private ItemTeamHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMountingDate, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.tvMountingDate = tvMountingDate;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the row is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Adding to it happens after inflation and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break still carries the failing id. tvMountingDate is
    // looked up before tvTeamName.
    missingId: {
      id = R.id.tvMountingDate;
      TextView tvMountingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMountingDate == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemTeamHeaderBinding((LinearLayout) rootView, tvMountingDate, tvTeamName);
    }
    // For instance, a missing tvTeamName yields a message ending in package:id/tvTeamName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
