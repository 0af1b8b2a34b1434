/*
 * Gives typed, non-null access to the views of the activity_author_details layout: a header image,
 * a nested title binding, a works-type list, three text views and a pager. The static factories
 * either fill in DataBindingUtil's default component or call ViewDataBinding.inflateInternal with
 * this layout id, while bind wraps a view already inflated from the layout. A subclass locates the
 * views and passes them to the constructor, which only stores them.
 */
package com.galsalor.res_author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_common.databinding.BaseTitleBinding;
import com.galsalor.res_author.R;

public abstract class ActivityAuthorDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headImage;

  /**
   * This field is a whole BaseTitleBinding from the common module, not a single view, so its own
   * views are reached through it.
   */
  @NonNull
  public final BaseTitleBinding include;

  @NonNull
  public final RecyclerView rvWorksTypeList;

  @NonNull
  public final TextView tvAuthorFollow;

  @NonNull
  public final TextView tvAuthorIntroduction;

  @NonNull
  public final TextView tvReadName;

  @NonNull
  public final ViewPager vpList;

  /**
   * The views must arrive in exactly this parameter order, since the constructor assigns them by
   * position.
   */
  protected ActivityAuthorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImage,
      BaseTitleBinding include,
      RecyclerView rvWorksTypeList,
      TextView tvAuthorFollow,
      TextView tvAuthorIntroduction,
      TextView tvReadName,
      ViewPager vpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.include = include;
    this.rvWorksTypeList = rvWorksTypeList;
    this.tvAuthorFollow = tvAuthorFollow;
    this.tvAuthorIntroduction = tvAuthorIntroduction;
    this.tvReadName = tvReadName;
    this.vpList = vpList;
  }

  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<ActivityAuthorDetailsBinding>inflateInternal(inflater, R.layout.activity_author_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root view receives no container layout parameters.
    return ViewDataBinding.<ActivityAuthorDetailsBinding>inflateInternal(inflater, R.layout.activity_author_details, null, false, component);
  }

  public static ActivityAuthorDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id and view is an
    // ActivityAuthorDetailsBinding; the mapper throws IllegalArgumentException when the view's tag
    // does not match the layout.
    return (ActivityAuthorDetailsBinding)bind(component, view, R.layout.activity_author_details);
  }
}
