/*
 * Exposes the 22 views of the activity_settings layout as typed fields. These are the server and
 * CRM input fields with their wrapping TextInputLayouts, the notification switches, the buttons, a
 * divider and the text labels. inflate creates the tree from the layout resource and passes it to
 * bind. bind looks up each id under the root in alphabetical order and constructs the instance
 * only if all 22 are found; otherwise it throws with the name of the first missing one. Fields are
 * final and are set once by the private constructor.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The type Activity settings binding.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The layout root is a ScrollView, which getRoot returns with that type; bind casts the passed
     * root to it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field below holds a non-null view, since bind reaches the constructor only after
     * every lookup has succeeded.
     */
    @NonNull
    public final Button btnNotificationSettings;

    @NonNull
    public final Button btnSave;

    /**
     * Held only as View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * The edit texts and the TextInputLayouts are separate fields with separate ids, and bind
     * requires both of each pair to exist.
     */
    @NonNull
    public final TextInputEditText etCrmLogin;

    @NonNull
    public final TextInputEditText etCrmPassword;

    @NonNull
    public final TextInputEditText etServerIp;

    @NonNull
    public final TextInputEditText etServerPort;

    @NonNull
    public final TextInputLayout layoutCrmLogin;

    @NonNull
    public final TextInputLayout layoutCrmPassword;

    @NonNull
    public final TextInputLayout layoutServerIp;

    @NonNull
    public final TextInputLayout layoutServerPort;

    /**
     * Four switches share one type, so any code that sets or reads them relies on the field name
     * alone to pick the right category.
     */
    @NonNull
    public final SwitchMaterial switchNotifyDelivery;

    @NonNull
    public final SwitchMaterial switchNotifyMeasurements;

    @NonNull
    public final SwitchMaterial switchNotifyMounting;

    @NonNull
    public final SwitchMaterial switchNotifyProduction;

    @NonNull
    public final TextView tvFirstLaunchHint;

    @NonNull
    public final TextView tvNotificationStatus;

    @NonNull
    public final TextView tvNotificationTitle;

    @NonNull
    public final TextView tvNotifyCategoriesTitle;

    @NonNull
    public final TextView tvPreviewLabel;

    @NonNull
    public final TextView tvPreviewUrl;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are stored positionally in the declared field order. Many share a type (four
     * TextInputEditText, four TextInputLayout, four SwitchMaterial, seven TextView), so a swapped
     * pair such as etServerIp and etServerPort would compile and bind the wrong view.
     */
    private ActivitySettingsBinding(@NonNull ScrollView rootView,
            @NonNull Button btnNotificationSettings, @NonNull Button btnSave,
            @NonNull View divider, @NonNull TextInputEditText etCrmLogin,
            @NonNull TextInputEditText etCrmPassword, @NonNull TextInputEditText etServerIp,
            @NonNull TextInputEditText etServerPort, @NonNull TextInputLayout layoutCrmLogin,
            @NonNull TextInputLayout layoutCrmPassword, @NonNull TextInputLayout layoutServerIp,
            @NonNull TextInputLayout layoutServerPort,
            @NonNull SwitchMaterial switchNotifyDelivery,
            @NonNull SwitchMaterial switchNotifyMeasurements,
            @NonNull SwitchMaterial switchNotifyMounting,
            @NonNull SwitchMaterial switchNotifyProduction, @NonNull TextView tvFirstLaunchHint,
            @NonNull TextView tvNotificationStatus, @NonNull TextView tvNotificationTitle,
            @NonNull TextView tvNotifyCategoriesTitle, @NonNull TextView tvPreviewLabel,
            @NonNull TextView tvPreviewUrl, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNotificationSettings = btnNotificationSettings;
        this.btnSave = btnSave;
        this.divider = divider;
        this.etCrmLogin = etCrmLogin;
        this.etCrmPassword = etCrmPassword;
        this.etServerIp = etServerIp;
        this.etServerPort = etServerPort;
        this.layoutCrmLogin = layoutCrmLogin;
        this.layoutCrmPassword = layoutCrmPassword;
        this.layoutServerIp = layoutServerIp;
        this.layoutServerPort = layoutServerPort;
        this.switchNotifyDelivery = switchNotifyDelivery;
        this.switchNotifyMeasurements = switchNotifyMeasurements;
        this.switchNotifyMounting = switchNotifyMounting;
        this.switchNotifyProduction = switchNotifyProduction;
        this.tvFirstLaunchHint = tvFirstLaunchHint;
        this.tvNotificationStatus = tvNotificationStatus;
        this.tvNotificationTitle = tvNotificationTitle;
        this.tvNotifyCategoriesTitle = tvNotifyCategoriesTitle;
        this.tvPreviewLabel = tvPreviewLabel;
        this.tvPreviewUrl = tvPreviewUrl;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching; the caller places the returned ScrollView
     * into a hierarchy itself.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the ScrollView root, not the parent;
        // the parent argument still gives the inflater a parent to build layout params from.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // A true attachToParent with a null parent fails here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups follow alphabetical order of the id names, from btnNotificationSettings to
        // tvTitle. For example, if etServerPort and tvPreviewUrl are both missing, the break
        // happens at etServerPort, and tvPreviewUrl is never checked or reported.
        missingId: {
            id = R.id.btnNotificationSettings;
            Button btnNotificationSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnNotificationSettings == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.divider;
            // Any view type is accepted here because the result is kept as View.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.etCrmLogin;
            // The lookup result is cast to the declared type, so a view with this id that is not a
            // TextInputEditText fails with ClassCastException instead of taking the missing-view
            // path.
            TextInputEditText etCrmLogin = ViewBindings.findChildViewById(rootView, id);
            if (etCrmLogin == null) {
                break missingId;
            }

            id = R.id.etCrmPassword;
            TextInputEditText etCrmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etCrmPassword == null) {
                break missingId;
            }

            id = R.id.etServerIp;
            TextInputEditText etServerIp = ViewBindings.findChildViewById(rootView, id);
            if (etServerIp == null) {
                break missingId;
            }

            id = R.id.etServerPort;
            TextInputEditText etServerPort = ViewBindings.findChildViewById(rootView, id);
            if (etServerPort == null) {
                break missingId;
            }

            id = R.id.layoutCrmLogin;
            TextInputLayout layoutCrmLogin = ViewBindings.findChildViewById(rootView, id);
            if (layoutCrmLogin == null) {
                break missingId;
            }

            id = R.id.layoutCrmPassword;
            TextInputLayout layoutCrmPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutCrmPassword == null) {
                break missingId;
            }

            id = R.id.layoutServerIp;
            TextInputLayout layoutServerIp = ViewBindings.findChildViewById(rootView, id);
            if (layoutServerIp == null) {
                break missingId;
            }

            id = R.id.layoutServerPort;
            TextInputLayout layoutServerPort = ViewBindings.findChildViewById(rootView, id);
            if (layoutServerPort == null) {
                break missingId;
            }

            id = R.id.switchNotifyDelivery;
            SwitchMaterial switchNotifyDelivery = ViewBindings.findChildViewById(rootView, id);
            if (switchNotifyDelivery == null) {
                break missingId;
            }

            id = R.id.switchNotifyMeasurements;
            SwitchMaterial switchNotifyMeasurements = ViewBindings.findChildViewById(rootView, id);
            if (switchNotifyMeasurements == null) {
                break missingId;
            }

            id = R.id.switchNotifyMounting;
            SwitchMaterial switchNotifyMounting = ViewBindings.findChildViewById(rootView, id);
            if (switchNotifyMounting == null) {
                break missingId;
            }

            id = R.id.switchNotifyProduction;
            SwitchMaterial switchNotifyProduction = ViewBindings.findChildViewById(rootView, id);
            if (switchNotifyProduction == null) {
                break missingId;
            }

            id = R.id.tvFirstLaunchHint;
            TextView tvFirstLaunchHint = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstLaunchHint == null) {
                break missingId;
            }

            id = R.id.tvNotificationStatus;
            TextView tvNotificationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationStatus == null) {
                break missingId;
            }

            id = R.id.tvNotificationTitle;
            TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTitle == null) {
                break missingId;
            }

            id = R.id.tvNotifyCategoriesTitle;
            TextView tvNotifyCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifyCategoriesTitle == null) {
                break missingId;
            }

            id = R.id.tvPreviewLabel;
            TextView tvPreviewLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewLabel == null) {
                break missingId;
            }

            id = R.id.tvPreviewUrl;
            TextView tvPreviewUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewUrl == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ScrollView cast happens only after all 22 lookups pass; a different root type
            // fails here with ClassCastException.
            return new ActivitySettingsBinding((ScrollView) rootView, btnNotificationSettings,
                    btnSave, divider, etCrmLogin, etCrmPassword, etServerIp, etServerPort,
                    layoutCrmLogin, layoutCrmPassword, layoutServerIp, layoutServerPort,
                    switchNotifyDelivery, switchNotifyMeasurements, switchNotifyMounting,
                    switchNotifyProduction, tvFirstLaunchHint, tvNotificationStatus,
                    tvNotificationTitle, tvNotifyCategoriesTitle, tvPreviewLabel, tvPreviewUrl,
                    tvTitle);
        }
        // The name has the form package:type/entry, for example
        // app.quarano.baziksschedule:id/etServerPort.
        String missingId = rootView.getResources().getResourceName(id);
        // Only a break from the block reaches this point; the resource name of the failed id is
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
