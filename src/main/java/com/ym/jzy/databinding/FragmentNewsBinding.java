/*
 * Holds typed references to the views of the fragment_news layout so callers skip repeated id
 * lookups. Either inflate overload builds the tree from R.layout.fragment_news and hands its root
 * to bind. bind resolves all 29 child views by id and passes them, with the root, to the
 * constructor; it can also be called on a tree inflated elsewhere. Every reference is final and
 * set once, so an instance stays tied to the tree it was built from. A missing id stops
 * construction with an exception that names that id.
 */
package com.ym.jzy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ym.jzy.R;
import com.ym.jzy.widget.ClearEditText;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind fills it by casting the view it receives, so
   * a layout whose root is not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView deptRecyclerView;

  @NonNull
  public final RecyclerView doctorRecyclerView;

  @NonNull
  public final ClearEditText keywordEdit;

  @NonNull
  public final RecyclerView knowledgeRecyclerView;

  /**
   * A second SwipeRefreshLayout with its own id, separate from swipeRefreshLayout below; each is
   * bound independently.
   */
  @NonNull
  public final SwipeRefreshLayout knowledgeSwipeRefreshLayout;

  @NonNull
  public final TextView levelTxt;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llKnowledge;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final TextView orgAddressTxt;

  @NonNull
  public final TextView orgNameTxt;

  @NonNull
  public final RecyclerView orgRecyclerView;

  /**
   * The six RadioButton fields below are looked up by their own ids, not through this group, so
   * their placement inside it is decided by the layout alone.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDept;

  @NonNull
  public final RadioButton rbDeptInfo;

  @NonNull
  public final RadioButton rbDoctor;

  @NonNull
  public final RadioButton rbHomeKnowledge;

  @NonNull
  public final RadioButton rbIntroduce;

  @NonNull
  public final RadioButton rbNews;

  @NonNull
  public final LinearLayout servicePhoneLayout;

  @NonNull
  public final TextView servicePhoneTxt;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView systemTitleTxt;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Typed only as View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout zxdhLayout;

  @NonNull
  public final TextView zxdhTxt;

  public FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView deptRecyclerView,
      @NonNull RecyclerView doctorRecyclerView, @NonNull ClearEditText keywordEdit,
      @NonNull RecyclerView knowledgeRecyclerView,
      @NonNull SwipeRefreshLayout knowledgeSwipeRefreshLayout, @NonNull TextView levelTxt,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llKnowledge,
      @NonNull LinearLayout llNews, @NonNull RecyclerView newsRecyclerView,
      @NonNull TextView orgAddressTxt, @NonNull TextView orgNameTxt,
      @NonNull RecyclerView orgRecyclerView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbDept, @NonNull RadioButton rbDeptInfo, @NonNull RadioButton rbDoctor,
      @NonNull RadioButton rbHomeKnowledge, @NonNull RadioButton rbIntroduce,
      @NonNull RadioButton rbNews, @NonNull LinearLayout servicePhoneLayout,
      @NonNull TextView servicePhoneTxt, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView systemTitleTxt, @NonNull RecyclerView typeRecyclerView, @NonNull View view1,
      @NonNull WebView webView, @NonNull LinearLayout zxdhLayout, @NonNull TextView zxdhTxt) {
    this.rootView = rootView;
    this.deptRecyclerView = deptRecyclerView;
    this.doctorRecyclerView = doctorRecyclerView;
    this.keywordEdit = keywordEdit;
    this.knowledgeRecyclerView = knowledgeRecyclerView;
    this.knowledgeSwipeRefreshLayout = knowledgeSwipeRefreshLayout;
    this.levelTxt = levelTxt;
    this.llInfo = llInfo;
    this.llKnowledge = llKnowledge;
    this.llNews = llNews;
    this.newsRecyclerView = newsRecyclerView;
    this.orgAddressTxt = orgAddressTxt;
    this.orgNameTxt = orgNameTxt;
    this.orgRecyclerView = orgRecyclerView;
    this.radioGroup = radioGroup;
    this.rbDept = rbDept;
    this.rbDeptInfo = rbDeptInfo;
    this.rbDoctor = rbDoctor;
    this.rbHomeKnowledge = rbHomeKnowledge;
    this.rbIntroduce = rbIntroduce;
    this.rbNews = rbNews;
    this.servicePhoneLayout = servicePhoneLayout;
    this.servicePhoneTxt = servicePhoneTxt;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.systemTitleTxt = systemTitleTxt;
    this.typeRecyclerView = typeRecyclerView;
    this.view1 = view1;
    this.webView = webView;
    this.zxdhLayout = zxdhLayout;
    this.zxdhTxt = zxdhTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so inflate returns the layout root rather than parent;
    // a non-null parent is still used to build layout params for root.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // Attaching by hand keeps root as the view that bind receives; attachToParent true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView, in field order, and returns a binding only when
   * every lookup succeeds; otherwise it throws, so no partially filled binding is ever returned.
   */
  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed; for example, if both ll_news and web_view are absent, only ll_news is reported
    // because it is checked first.
    missingId: {
      id = R.id.dept_recycler_view;
      RecyclerView deptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deptRecyclerView == null) {
        break missingId;
      }

      id = R.id.doctor_recycler_view;
      RecyclerView doctorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (doctorRecyclerView == null) {
        break missingId;
      }

      id = R.id.keyword_edit;
      ClearEditText keywordEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordEdit == null) {
        break missingId;
      }

      id = R.id.knowledge_recycler_view;
      RecyclerView knowledgeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeRecyclerView == null) {
        break missingId;
      }

      id = R.id.knowledge_swipe_refresh_layout;
      SwipeRefreshLayout knowledgeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.level_txt;
      TextView levelTxt = ViewBindings.findChildViewById(rootView, id);
      if (levelTxt == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_knowledge;
      LinearLayout llKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (llKnowledge == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = ViewBindings.findChildViewById(rootView, id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.news_recycler_view;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.org_address_txt;
      TextView orgAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (orgAddressTxt == null) {
        break missingId;
      }

      id = R.id.org_name_txt;
      TextView orgNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (orgNameTxt == null) {
        break missingId;
      }

      id = R.id.org_recycler_view;
      RecyclerView orgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orgRecyclerView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_dept;
      RadioButton rbDept = ViewBindings.findChildViewById(rootView, id);
      if (rbDept == null) {
        break missingId;
      }

      id = R.id.rb_dept_info;
      RadioButton rbDeptInfo = ViewBindings.findChildViewById(rootView, id);
      if (rbDeptInfo == null) {
        break missingId;
      }

      id = R.id.rb_doctor;
      RadioButton rbDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rbDoctor == null) {
        break missingId;
      }

      id = R.id.rb_home_knowledge;
      RadioButton rbHomeKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeKnowledge == null) {
        break missingId;
      }

      id = R.id.rb_introduce;
      RadioButton rbIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rbIntroduce == null) {
        break missingId;
      }

      id = R.id.rb_news;
      RadioButton rbNews = ViewBindings.findChildViewById(rootView, id);
      if (rbNews == null) {
        break missingId;
      }

      id = R.id.service_phone_layout;
      LinearLayout servicePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneLayout == null) {
        break missingId;
      }

      id = R.id.service_phone_txt;
      TextView servicePhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneTxt == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.system_title_txt;
      TextView systemTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (systemTitleTxt == null) {
        break missingId;
      }

      id = R.id.type_recycler_view;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.zxdh_layout;
      LinearLayout zxdhLayout = ViewBindings.findChildViewById(rootView, id);
      if (zxdhLayout == null) {
        break missingId;
      }

      id = R.id.zxdh_txt;
      TextView zxdhTxt = ViewBindings.findChildViewById(rootView, id);
      if (zxdhTxt == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null; the cast is where a non-LinearLayout
      // root would throw.
      return new FragmentNewsBinding((LinearLayout) rootView, deptRecyclerView, doctorRecyclerView,
          keywordEdit, knowledgeRecyclerView, knowledgeSwipeRefreshLayout, levelTxt, llInfo,
          llKnowledge, llNews, newsRecyclerView, orgAddressTxt, orgNameTxt, orgRecyclerView,
          radioGroup, rbDept, rbDeptInfo, rbDoctor, rbHomeKnowledge, rbIntroduce, rbNews,
          servicePhoneLayout, servicePhoneTxt, swipeRefreshLayout, systemTitleTxt, typeRecyclerView,
          view1, webView, zxdhLayout, zxdhTxt);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
