/*
 * Holds typed references to the views of the activity_kt_main layout: a LinearLayout root, sixteen
 * Buttons and thirteen TextViews. Callers either inflate the layout through one of the inflate
 * methods, which hand the new root to bind, or call bind directly on a view tree that is already
 * inflated. bind looks up each child by resource ID in a fixed order and builds the object only
 * once every lookup has succeeded; the first absent view aborts with a NullPointerException naming
 * its ID. All fields are final and set once in the constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot, while code that knows this type reads the layout's views straight from the public final
 * fields.
 */
public final class ActivityKtMainBinding implements ViewBinding {
    /**
     * The layout's top view, typed as LinearLayout because bind casts the view it receives to that
     * type; getRoot returns this same reference.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * This and each Button field below hold the child found under rootView for the matching btn_
     * ID in bind; none is null once bind returns, because bind refuses to build the object if any
     * lookup fails.
     */
    @NonNull
    public final Button btnDataDelete;

    @NonNull
    public final Button btnDeviceDataType;

    @NonNull
    public final Button btnDeviceStorageInfo;

    @NonNull
    public final Button btnDeviceStorageMode;

    @NonNull
    public final Button btnDisconnect;

    @NonNull
    public final Button btnGetDeviceStorageMode;

    @NonNull
    public final Button btnOriginalData;

    @NonNull
    public final Button btnRealtimeData;

    @NonNull
    public final Button btnRealtimeSpo2;

    @NonNull
    public final Button btnSdkVersion;

    @NonNull
    public final Button btnSetCalorie;

    @NonNull
    public final Button btnSetHeight;

    @NonNull
    public final Button btnSetStepsTime;

    @NonNull
    public final Button btnSetWeight;

    @NonNull
    public final Button btnStopRealtime;

    @NonNull
    public final Button btnSync;

    /**
     * The TextView fields from here on come from the tv_ IDs and are looked up in bind after every
     * button, in the same order as they are declared here.
     */
    @NonNull
    public final TextView tvBluetoothType;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvDataDelete;

    @NonNull
    public final TextView tvDeviceDataType;

    @NonNull
    public final TextView tvDeviceStorageInfo;

    @NonNull
    public final TextView tvDeviceStorageMode;

    @NonNull
    public final TextView tvGetDeviceStorageMode;

    @NonNull
    public final TextView tvSdkVersion;

    @NonNull
    public final TextView tvSetCalorie;

    @NonNull
    public final TextView tvSetHeight;

    @NonNull
    public final TextView tvSetStepsTime;

    @NonNull
    public final TextView tvSetWeight;

    @NonNull
    public final TextView tvStatus;

    /**
     * Stores each reference exactly as given, without any check; the non-null guarantee comes from
     * bind, so calling this directly with views from another layout skips those lookups.
     */
    public ActivityKtMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnDataDelete,
            @NonNull Button btnDeviceDataType, @NonNull Button btnDeviceStorageInfo,
            @NonNull Button btnDeviceStorageMode, @NonNull Button btnDisconnect,
            @NonNull Button btnGetDeviceStorageMode, @NonNull Button btnOriginalData,
            @NonNull Button btnRealtimeData, @NonNull Button btnRealtimeSpo2,
            @NonNull Button btnSdkVersion, @NonNull Button btnSetCalorie, @NonNull Button btnSetHeight,
            @NonNull Button btnSetStepsTime, @NonNull Button btnSetWeight,
            @NonNull Button btnStopRealtime, @NonNull Button btnSync, @NonNull TextView tvBluetoothType,
            @NonNull TextView tvData, @NonNull TextView tvDataDelete, @NonNull TextView tvDeviceDataType,
            @NonNull TextView tvDeviceStorageInfo, @NonNull TextView tvDeviceStorageMode,
            @NonNull TextView tvGetDeviceStorageMode, @NonNull TextView tvSdkVersion,
            @NonNull TextView tvSetCalorie, @NonNull TextView tvSetHeight,
            @NonNull TextView tvSetStepsTime, @NonNull TextView tvSetWeight, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.btnDataDelete = btnDataDelete;
        this.btnDeviceDataType = btnDeviceDataType;
        this.btnDeviceStorageInfo = btnDeviceStorageInfo;
        this.btnDeviceStorageMode = btnDeviceStorageMode;
        this.btnDisconnect = btnDisconnect;
        this.btnGetDeviceStorageMode = btnGetDeviceStorageMode;
        this.btnOriginalData = btnOriginalData;
        this.btnRealtimeData = btnRealtimeData;
        this.btnRealtimeSpo2 = btnRealtimeSpo2;
        this.btnSdkVersion = btnSdkVersion;
        this.btnSetCalorie = btnSetCalorie;
        this.btnSetHeight = btnSetHeight;
        this.btnSetStepsTime = btnSetStepsTime;
        this.btnSetWeight = btnSetWeight;
        this.btnStopRealtime = btnStopRealtime;
        this.btnSync = btnSync;
        this.tvBluetoothType = tvBluetoothType;
        this.tvData = tvData;
        this.tvDataDelete = tvDataDelete;
        this.tvDeviceDataType = tvDeviceDataType;
        this.tvDeviceStorageInfo = tvDeviceStorageInfo;
        this.tvDeviceStorageMode = tvDeviceStorageMode;
        this.tvGetDeviceStorageMode = tvGetDeviceStorageMode;
        this.tvSdkVersion = tvSdkVersion;
        this.tvSetCalorie = tvSetCalorie;
        this.tvSetHeight = tvSetHeight;
        this.tvSetStepsTime = tvSetStepsTime;
        this.tvSetWeight = tvSetWeight;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the same LinearLayout on every call, narrowed from the View type the interface
     * declares, so callers need no cast to use LinearLayout methods on the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so LayoutInflater has no parent to turn the root
     * element's layout_ attributes into layout params; the caller decides where the returned root
     * goes.
     */
    @NonNull
    public static ActivityKtMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, LayoutInflater uses it only to build layout params of the parent's
     * type for the new root; attaching is done separately by addView, and it happens before bind
     * runs, so the root is already inside the parent if bind then throws.
     */
    @NonNull
    public static ActivityKtMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching the view itself, which makes it return
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_kt_main, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it; the
        // one-argument inflate always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds all twenty-nine children beneath rootView one after another and returns a binding only
     * if each one is present; rootView itself must be a LinearLayout, because it is cast to that
     * type when the object is built.
     */
    @NonNull
    public static ActivityKtMainBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        // id is written just before each lookup, so when a break leaves the block it still holds
        // the ID that failed; the success path returns from inside the block and never reaches the
        // code after it.
        missingId: {
            // Lookups run sorted by ID name and stop at the first absent view, so only that one is
            // reported: with btn_data_delete present and btn_device_data_type absent, the break
            // fires on the second check and the message names btn_device_data_type, whatever else
            // is missing.
            id = R.id.btn_data_delete;
            Button btnDataDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDataDelete == null) {
                break missingId;
            }

            id = R.id.btn_device_data_type;
            Button btnDeviceDataType = ViewBindings.findChildViewById(rootView, id);
            if (btnDeviceDataType == null) {
                break missingId;
            }

            id = R.id.btn_device_storage_info;
            Button btnDeviceStorageInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnDeviceStorageInfo == null) {
                break missingId;
            }

            id = R.id.btn_device_storage_mode;
            Button btnDeviceStorageMode = ViewBindings.findChildViewById(rootView, id);
            if (btnDeviceStorageMode == null) {
                break missingId;
            }

            id = R.id.btn_disconnect;
            Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (btnDisconnect == null) {
                break missingId;
            }

            id = R.id.btn_get_device_storage_mode;
            Button btnGetDeviceStorageMode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetDeviceStorageMode == null) {
                break missingId;
            }

            id = R.id.btn_original_data;
            Button btnOriginalData = ViewBindings.findChildViewById(rootView, id);
            if (btnOriginalData == null) {
                break missingId;
            }

            id = R.id.btn_realtime_data;
            Button btnRealtimeData = ViewBindings.findChildViewById(rootView, id);
            if (btnRealtimeData == null) {
                break missingId;
            }

            id = R.id.btn_realtime_spo2;
            Button btnRealtimeSpo2 = ViewBindings.findChildViewById(rootView, id);
            if (btnRealtimeSpo2 == null) {
                break missingId;
            }

            id = R.id.btn_sdk_version;
            Button btnSdkVersion = ViewBindings.findChildViewById(rootView, id);
            if (btnSdkVersion == null) {
                break missingId;
            }

            id = R.id.btn_set_calorie;
            Button btnSetCalorie = ViewBindings.findChildViewById(rootView, id);
            if (btnSetCalorie == null) {
                break missingId;
            }

            id = R.id.btn_set_height;
            Button btnSetHeight = ViewBindings.findChildViewById(rootView, id);
            if (btnSetHeight == null) {
                break missingId;
            }

            id = R.id.btn_set_steps_time;
            Button btnSetStepsTime = ViewBindings.findChildViewById(rootView, id);
            if (btnSetStepsTime == null) {
                break missingId;
            }

            id = R.id.btn_set_weight;
            Button btnSetWeight = ViewBindings.findChildViewById(rootView, id);
            if (btnSetWeight == null) {
                break missingId;
            }

            id = R.id.btn_stop_realtime;
            Button btnStopRealtime = ViewBindings.findChildViewById(rootView, id);
            if (btnStopRealtime == null) {
                break missingId;
            }

            id = R.id.btn_sync;
            Button btnSync = ViewBindings.findChildViewById(rootView, id);
            if (btnSync == null) {
                break missingId;
            }

            // The TextView lookups start only after all sixteen buttons were found, so a layout
            // lacking both a button and a TextView reports the button.
            id = R.id.tv_bluetooth_type;
            TextView tvBluetoothType = ViewBindings.findChildViewById(rootView, id);
            if (tvBluetoothType == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = ViewBindings.findChildViewById(rootView, id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_data_delete;
            TextView tvDataDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDataDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_data_type;
            TextView tvDeviceDataType = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceDataType == null) {
                break missingId;
            }

            id = R.id.tv_device_storage_info;
            TextView tvDeviceStorageInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceStorageInfo == null) {
                break missingId;
            }

            id = R.id.tv_device_storage_mode;
            TextView tvDeviceStorageMode = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceStorageMode == null) {
                break missingId;
            }

            id = R.id.tv_get_device_storage_mode;
            TextView tvGetDeviceStorageMode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetDeviceStorageMode == null) {
                break missingId;
            }

            id = R.id.tv_sdk_version;
            TextView tvSdkVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvSdkVersion == null) {
                break missingId;
            }

            id = R.id.tv_set_calorie;
            TextView tvSetCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvSetCalorie == null) {
                break missingId;
            }

            id = R.id.tv_set_height;
            TextView tvSetHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvSetHeight == null) {
                break missingId;
            }

            id = R.id.tv_set_steps_time;
            TextView tvSetStepsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSetStepsTime == null) {
                break missingId;
            }

            id = R.id.tv_set_weight;
            TextView tvSetWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvSetWeight == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly: the Button
            // parameters all share one type and the TextView parameters another, so a swapped pair
            // still compiles but binds the wrong view to a field.
            return new ActivityKtMainBinding((LinearLayout) rootView, btnDataDelete,
                    btnDeviceDataType, btnDeviceStorageInfo, btnDeviceStorageMode, btnDisconnect,
                    btnGetDeviceStorageMode, btnOriginalData, btnRealtimeData, btnRealtimeSpo2,
                    btnSdkVersion, btnSetCalorie, btnSetHeight, btnSetStepsTime, btnSetWeight,
                    btnStopRealtime, btnSync, tvBluetoothType, tvData, tvDataDelete,
                    tvDeviceDataType, tvDeviceStorageInfo, tvDeviceStorageMode,
                    tvGetDeviceStorageMode, tvSdkVersion, tvSetCalorie, tvSetHeight,
                    tvSetStepsTime, tvSetWeight, tvStatus);
        }
        // getResourceName turns the numeric ID back into its full package:type/entry name, so the
        // message shows the view's name as written in the resources rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers of bind and of both inflate
        // methods never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
