/*
 * Binds the item_blood_fat layout, a RelativeLayout root holding four LinearLayout containers and
 * five TextViews. inflate creates the tree from R.layout.item_blood_fat and always goes through
 * bind. bind resolves all nine children by id, in field order, before calling the constructor.
 * Either all references are set or construction fails with an exception naming the first absent
 * id, so a caller never holds a binding with a null view.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;

public final class ItemBloodFatBinding implements ViewBinding {
  /**
   * Top of the tree; bind obtains it by casting, so the layout root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each of the four ll fields pairs by name with a txt field of the same suffix, but the two are
   * bound separately and this class does not link them.
   */
  @NonNull
  public final LinearLayout llHdl;

  @NonNull
  public final LinearLayout llLdl;

  @NonNull
  public final LinearLayout llTc;

  @NonNull
  public final LinearLayout llTg;

  /**
   * The only TextView without a matching ll container.
   */
  @NonNull
  public final TextView txtBfTime;

  @NonNull
  public final TextView txtHdl;

  @NonNull
  public final TextView txtLdl;

  @NonNull
  public final TextView txtTc;

  @NonNull
  public final TextView txtTg;

  /**
   * Stores the ten views without null checks; bind supplies only verified references.
   */
  public ItemBloodFatBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llHdl,
      @NonNull LinearLayout llLdl, @NonNull LinearLayout llTc, @NonNull LinearLayout llTg,
      @NonNull TextView txtBfTime, @NonNull TextView txtHdl, @NonNull TextView txtLdl,
      @NonNull TextView txtTc, @NonNull TextView txtTg) {
    this.rootView = rootView;
    this.llHdl = llHdl;
    this.llLdl = llLdl;
    this.llTc = llTc;
    this.llTg = llTg;
    this.txtBfTime = txtBfTime;
    this.txtHdl = txtHdl;
    this.txtLdl = txtLdl;
    this.txtTc = txtTc;
    this.txtTg = txtTg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBloodFatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBloodFatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root; parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_blood_fat, parent, false);
    // Adding the view manually after inflation keeps root as the view handed to bind; a null
    // parent with this flag set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all nine ids resolve beneath rootView; lookups run in field order and stop at
   * the first miss.
   */
  @NonNull
  public static ItemBloodFatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On break, id keeps the last value assigned, the one that failed; if ll_tc and txt_tg are
    // both missing, ll_tc is reported because it is checked earlier.
    missingId: {
      id = R.id.ll_hdl;
      LinearLayout llHdl = ViewBindings.findChildViewById(rootView, id);
      if (llHdl == null) {
        break missingId;
      }

      id = R.id.ll_ldl;
      LinearLayout llLdl = ViewBindings.findChildViewById(rootView, id);
      if (llLdl == null) {
        break missingId;
      }

      id = R.id.ll_tc;
      LinearLayout llTc = ViewBindings.findChildViewById(rootView, id);
      if (llTc == null) {
        break missingId;
      }

      id = R.id.ll_tg;
      LinearLayout llTg = ViewBindings.findChildViewById(rootView, id);
      if (llTg == null) {
        break missingId;
      }

      id = R.id.txt_bf_time;
      TextView txtBfTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBfTime == null) {
        break missingId;
      }

      id = R.id.txt_hdl;
      TextView txtHdl = ViewBindings.findChildViewById(rootView, id);
      if (txtHdl == null) {
        break missingId;
      }

      id = R.id.txt_ldl;
      TextView txtLdl = ViewBindings.findChildViewById(rootView, id);
      if (txtLdl == null) {
        break missingId;
      }

      id = R.id.txt_tc;
      TextView txtTc = ViewBindings.findChildViewById(rootView, id);
      if (txtTc == null) {
        break missingId;
      }

      id = R.id.txt_tg;
      TextView txtTg = ViewBindings.findChildViewById(rootView, id);
      if (txtTg == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null; a root of another type fails here with
      // ClassCastException.
      return new ItemBloodFatBinding((RelativeLayout) rootView, llHdl, llLdl, llTc, llTg,
          txtBfTime, txtHdl, txtLdl, txtTc, txtTg);
    }
    // Resolves the failed numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
