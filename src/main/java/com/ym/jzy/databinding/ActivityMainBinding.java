/*
 * Binds the activity_main layout: a RelativeLayout root holding a FrameLayout, a RadioGroup, four
 * RadioButtons and one TextView. bind checks all seven by ID, sorted by name, and the inflate
 * methods pass freshly inflated views through it, so any binding they return has every field set;
 * the first absent view ends in a NullPointerException naming it.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbHome;

    @NonNull
    public final RadioButton rbHomeCare;

    @NonNull
    public final RadioButton rbMy;

    @NonNull
    public final RadioButton rbNews;

    /**
     * Typed as TextView, so the view with ID rb_referral may be any TextView subclass, a
     * RadioButton included; the assignment in bind fails with a ClassCastException if it is not a
     * TextView.
     */
    @NonNull
    public final TextView rbReferral;

    /**
     * Stores the references without checking them; bind is what ensures each one was really found
     * under the root.
     */
    public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentLayout,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHome,
            @NonNull RadioButton rbHomeCare, @NonNull RadioButton rbMy, @NonNull RadioButton rbNews,
            @NonNull TextView rbReferral) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.radioGroup = radioGroup;
        this.rbHome = rbHome;
        this.rbHomeCare = rbHomeCare;
        this.rbMy = rbMy;
        this.rbNews = rbNews;
        this.rbReferral = rbReferral;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params here; when attachToParent is
        // true it must be non-null, because addView is then called on it before bind runs.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        // id is set before each lookup so the code after the block can report which one failed;
        // the success path returns from within the block.
        missingId: {
            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.rb_home;
            RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
            if (rbHome == null) {
                break missingId;
            }

            id = R.id.rb_home_care;
            RadioButton rbHomeCare = ViewBindings.findChildViewById(rootView, id);
            if (rbHomeCare == null) {
                break missingId;
            }

            id = R.id.rb_my;
            RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
            if (rbMy == null) {
                break missingId;
            }

            id = R.id.rb_news;
            RadioButton rbNews = ViewBindings.findChildViewById(rootView, id);
            if (rbNews == null) {
                break missingId;
            }

            id = R.id.rb_referral;
            TextView rbReferral = ViewBindings.findChildViewById(rootView, id);
            if (rbReferral == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, and arguments must follow the
            // constructor's order, since the four RadioButton parameters share one type.
            return new ActivityMainBinding((RelativeLayout) rootView, contentLayout, radioGroup,
                    rbHome, rbHomeCare, rbMy, rbNews, rbReferral);
        }
        // getResourceName turns the failing numeric ID into its resource name, giving a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
