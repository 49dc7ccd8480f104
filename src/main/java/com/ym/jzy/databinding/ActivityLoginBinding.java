/*
 * Binds the activity_login layout, whose RelativeLayout root must contain eleven children: two
 * EditTexts, two Buttons, a CheckBox, a LinearLayout, an ImageView and four TextViews. The inflate
 * methods build the view tree and pass it to bind, which looks up each child by ID in order and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * absent ID.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

/**
 * The public final fields give direct typed access to the layout's views; getRoot exposes the
 * RelativeLayout to code that only knows the ViewBinding interface.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CheckBox agreement;

    /**
     * Typed as LinearLayout, a container; bind only checks that a view with this ID exists and
     * fits this type, not what it holds.
     */
    @NonNull
    public final LinearLayout agreementLayout;

    @NonNull
    public final TextView bottomTxt;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnSendCode;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final EditText phoneNumEdit;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final TextView userAgreement;

    @NonNull
    public final EditText verifyCodeEdit;

    /**
     * Takes the views as given with no checks of its own; bind is the path that guarantees every
     * argument was actually found in the layout.
     */
    public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agreement,
            @NonNull LinearLayout agreementLayout, @NonNull TextView bottomTxt,
            @NonNull Button btnLogin, @NonNull Button btnSendCode, @NonNull ImageView logo,
            @NonNull EditText phoneNumEdit, @NonNull TextView privacyPolicy,
            @NonNull TextView titleTxt, @NonNull TextView userAgreement,
            @NonNull EditText verifyCodeEdit) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.agreementLayout = agreementLayout;
        this.bottomTxt = bottomTxt;
        this.btnLogin = btnLogin;
        this.btnSendCode = btnSendCode;
        this.logo = logo;
        this.phoneNumEdit = phoneNumEdit;
        this.privacyPolicy = privacyPolicy;
        this.titleTxt = titleTxt;
        this.userAgreement = userAgreement;
        this.verifyCodeEdit = verifyCodeEdit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false lets LayoutInflater give the root layout params that fit
        // the parent without attaching it; attaching, when asked, is done by addView, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, because it is cast to that type when the binding is
     * built; any other root type fails with a ClassCastException after all eleven lookups succeed.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // IDs are checked sorted by name, so when several views are absent the message names
            // the earliest in this list, for example agreement before logo.
            id = R.id.agreement;
            CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            id = R.id.agreement_layout;
            LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (agreementLayout == null) {
                break missingId;
            }

            id = R.id.bottom_txt;
            TextView bottomTxt = ViewBindings.findChildViewById(rootView, id);
            if (bottomTxt == null) {
                break missingId;
            }

            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_send_code;
            Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.phone_num_edit;
            EditText phoneNumEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumEdit == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.title_txt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }

            id = R.id.verify_code_edit;
            EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeEdit == null) {
                break missingId;
            }

            // Argument order has to match the constructor's parameters, since several share a
            // type: swapping two TextViews such as privacyPolicy and titleTxt compiles but binds
            // each field to the other view.
            return new ActivityLoginBinding((RelativeLayout) rootView, agreement, agreementLayout,
                    bottomTxt, btnLogin, btnSendCode, logo, phoneNumEdit, privacyPolicy, titleTxt,
                    userAgreement, verifyCodeEdit);
        }
        // The failing ID is turned into its resource name so the exception message says which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
