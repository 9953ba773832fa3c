/*
 * Binds the activity_schedule layout to typed fields. It uses the same nine ids and view types as
 * the production list binding, but inflates a different layout resource. inflate creates the tree
 * and defers to bind. bind resolves each id under the root and either returns a fully populated
 * instance or throws for the first id it cannot find. The instance is immutable once built.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.quarano.baziksschedule.R;

/**
 * The type Activity schedule binding.
 */
public final class ActivityScheduleBinding implements ViewBinding {
    /**
     * Private root of the inflated tree, exposed only through getRoot with its ConstraintLayout
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * None of the public view fields can be null in a constructed instance: bind returns before
     * the constructor whenever one lookup yields null.
     */
    @NonNull
    public final Button btnGoToSettings;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmptyEmoji;

    @NonNull
    public final TextView tvEmptySubtitle;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvHeaderSubtitle;

    @NonNull
    public final TextView tvHeaderTitle;

    /**
     * Only bind calls this constructor. The argument order must match the field order, and several
     * arguments share the TextView type, so swapping two of them would still compile.
     */
    private ActivityScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnGoToSettings, @NonNull LinearLayout emptyState,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvEmptyEmoji, @NonNull TextView tvEmptySubtitle,
            @NonNull TextView tvEmptyTitle, @NonNull TextView tvHeaderSubtitle,
            @NonNull TextView tvHeaderTitle) {
        this.rootView = rootView;
        this.btnGoToSettings = btnGoToSettings;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvEmptyEmoji = tvEmptyEmoji;
        this.tvEmptySubtitle = tvEmptySubtitle;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvHeaderSubtitle = tvHeaderSubtitle;
        this.tvHeaderTitle = tvHeaderTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching; the returned root is not yet part of any hierarchy.
     */
    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root itself;
        // attaching, if requested, is done on the next line with addView.
        View root = inflater.inflate(R.layout.activity_schedule, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because the parent is
        // dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScheduleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // When several views are missing, only the earliest in this alphabetical order is
        // reported. For example, with both tvEmptyTitle and tvHeaderTitle absent, id ends as
        // R.id.tvEmptyTitle.
        missingId: {
            id = R.id.btnGoToSettings;
            Button btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToSettings == null) {
                break missingId;
            }

            id = R.id.emptyState;
            LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvEmptyEmoji;
            TextView tvEmptyEmoji = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyEmoji == null) {
                break missingId;
            }

            id = R.id.tvEmptySubtitle;
            TextView tvEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptySubtitle == null) {
                break missingId;
            }

            id = R.id.tvEmptyTitle;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tvHeaderSubtitle;
            TextView tvHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderSubtitle == null) {
                break missingId;
            }

            id = R.id.tvHeaderTitle;
            TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast comes after the lookups, so a wrong root type gives
            // ClassCastException rather than the missing-view error.
            return new ActivityScheduleBinding((ConstraintLayout) rootView, btnGoToSettings,
                    emptyState, progressBar, recyclerView, tvEmptyEmoji, tvEmptySubtitle,
                    tvEmptyTitle, tvHeaderSubtitle, tvHeaderTitle);
        }
        // The name has the form package:type/entry, for example
        // app.quarano.baziksschedule:id/tvHeaderTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // Only a break from the labelled block reaches this point; a successful bind has already
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
