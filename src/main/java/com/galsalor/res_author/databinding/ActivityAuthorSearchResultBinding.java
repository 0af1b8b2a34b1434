/*
 * Declares typed fields for the author search result layout, a FrameLayout and the included title
 * bar binding, along with the static calls that create them. Each overload without a component
 * first fills in DataBindingUtil's default component. Each inflate then reaches inflateInternal
 * with this layout's resource id. bind attaches to a view already inflated from that layout and
 * casts the result to this type.
 */
package com.galsalor.res_author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.res_author.R;

public abstract class ActivityAuthorSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final BaseTitleBinding include;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Both views are stored
   * as given and never reassigned.
   */
  protected ActivityAuthorSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      BaseTitleBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.include = include;
  }

  @NonNull
  public static ActivityAuthorSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAuthorSearchResultBinding>inflateInternal(inflater, R.layout.activity_author_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ActivityAuthorSearchResultBinding>inflateInternal(inflater, R.layout.activity_author_search_result, null, false, component);
  }

  public static ActivityAuthorSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_author_search_result.
    return (ActivityAuthorSearchResultBinding)bind(component, view, R.layout.activity_author_search_result);
  }
}
