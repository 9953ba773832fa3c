/*
 * Wraps the item_driver_header layout, whose root is itself the only bound view, a TextView.
 * inflate builds that view and passes it to bind. bind performs no id lookup: it checks for null
 * and casts the root, so rootView and tvDriverName hold the same object.
 */
package app.quarano.baziksschedule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.quarano.baziksschedule.R;

/**
 * The type Item driver header binding.
 */
public final class ItemDriverHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView; bind assigns the one cast view to both fields.
     */
    @NonNull
    public final TextView tvDriverName;

    private ItemDriverHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvDriverName) {
        this.rootView = rootView;
        this.tvDriverName = tvDriverName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDriverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDriverHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the TextView itself; attaching, if
        // asked for, follows on the next lines.
        View root = inflater.inflate(R.layout.item_driver_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDriverHeaderBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is not enforced at run time; a null root fails here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView tvDriverName = (TextView) rootView;

        return new ItemDriverHeaderBinding((TextView) rootView, tvDriverName);
    }
}
