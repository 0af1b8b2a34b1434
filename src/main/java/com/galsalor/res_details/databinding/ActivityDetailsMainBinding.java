/*
 * Exposes the views of the activity_details_main layout: a refreshable list, an audio bar, and a
 * bottom menu with an input field and four image buttons. It also exposes a nested binding for an
 * included title layout. Callers obtain the binding by inflating the layout or by binding to an
 * already inflated tree. Each overload without a component fetches DataBindingUtil's default
 * component, and the full overload passes R.layout.activity_details_main to ViewDataBinding.
 */
package com.galsalor.res_details.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galsalor.lib_common.databinding.BaseTitleBinding;

import com.galsalor.res_details.R;

public abstract class ActivityDetailsMainBinding extends ViewDataBinding {
  /**
   * The root LinearLayout of the layout; the subclass takes it from slot 0.
   */
  @NonNull
  public final LinearLayout admParent;

  @NonNull
  public final ImageView btnCollection;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final EditText etInput;

  /**
   * This field is not a view but the binding of the included base_title layout. Its rebinds and
   * lifecycle owner are driven from this binding.
   */
  @NonNull
  public final BaseTitleBinding include;

  /**
   * Views of the audio bar: layoutAudio holds ivAudioStatus and ivAudioClose.
   */
  @NonNull
  public final ImageView ivAudioClose;

  @NonNull
  public final ImageView ivAudioStatus;

  @NonNull
  public final LinearLayout layoutAudio;

  /**
   * llMenu holds etInput and the comment, like, collection and share buttons.
   */
  @NonNull
  public final LinearLayout llMenu;

  /**
   * The SwipeRefreshLayout srlLayout wraps the RecyclerView rvDetails.
   */
  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  /**
   * Arguments are ordered by field name, not by position in the layout. The subclass reorders the
   * slots, so btnCollection receives slot 11 although it comes first.
   */
  protected ActivityDetailsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout admParent,
      ImageView btnCollection,
      ImageView btnComment,
      ImageView btnLike,
      ImageView btnShare,
      EditText etInput,
      BaseTitleBinding include,
      ImageView ivAudioClose,
      ImageView ivAudioStatus,
      LinearLayout layoutAudio,
      LinearLayout llMenu,
      RecyclerView rvDetails,
      SwipeRefreshLayout srlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admParent = admParent;
    this.btnCollection = btnCollection;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.etInput = etInput;
    this.include = include;
    this.ivAudioClose = ivAudioClose;
    this.ivAudioStatus = ivAudioStatus;
    this.layoutAudio = layoutAudio;
    this.llMenu = llMenu;
    this.rvDetails = rvDetails;
    this.srlLayout = srlLayout;
  }

  @NonNull
  public static ActivityDetailsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true, then returns the binding
    // created for it.
    return ViewDataBinding.<ActivityDetailsMainBinding>inflateInternal(inflater, R.layout.activity_details_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller must attach the returned root view.
    return ViewDataBinding.<ActivityDetailsMainBinding>inflateInternal(inflater, R.layout.activity_details_main, null, false, component);
  }

  public static ActivityDetailsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_details_main.
    return (ActivityDetailsMainBinding)bind(component, view, R.layout.activity_details_main);
  }
}
