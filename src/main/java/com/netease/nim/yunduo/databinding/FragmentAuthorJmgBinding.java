/*
 * Binding type for layout fragment_author_jmg: it holds the sixteen views of that layout that have
 * ids as public final fields, assigned once in the constructor, and offers static inflate and bind
 * entry points. Each overload without a component forwards to its deprecated twin with
 * DataBindingUtil's default component, and those twins call ViewDataBinding.inflateInternal or
 * bind with the layout id. FragmentAuthorJmgBindingImpl subclasses it and supplies the views.
 */
package com.netease.nim.yunduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.yunduo.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentAuthorJmgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llHomeSearch;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ViewPager vpAuthor;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * FragmentAuthorJmgBindingImpl passes 0. The view arguments must come in this parameter order,
   * which differs from the layout's id order.
   */
  protected FragmentAuthorJmgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      EditText etInput,
      View line1,
      View line2,
      View line3,
      LinearLayout llAll,
      LinearLayout llFollow,
      LinearLayout llHomeSearch,
      LinearLayout llRecommend,
      MagicIndicator magicIndicator,
      LinearLayout tableLayout,
      TextView tvAll,
      TextView tvBack,
      TextView tvFollow,
      TextView tvRecommend,
      ViewPager vpAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etInput = etInput;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llAll = llAll;
    this.llFollow = llFollow;
    this.llHomeSearch = llHomeSearch;
    this.llRecommend = llRecommend;
    this.magicIndicator = magicIndicator;
    this.tableLayout = tableLayout;
    this.tvAll = tvAll;
    this.tvBack = tvBack;
    this.tvFollow = tvFollow;
    this.tvRecommend = tvRecommend;
    this.vpAuthor = vpAuthor;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root only supplies
   * layout params for the layout's top view.
   */
  @NonNull
  public static FragmentAuthorJmgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorJmgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthorJmgBinding>inflateInternal(inflater, R.layout.fragment_author_jmg, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the layout's top view gets no layout params from one and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentAuthorJmgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorJmgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthorJmgBinding>inflateInternal(inflater, R.layout.fragment_author_jmg, null, false, component);
  }

  /**
   * For a view already inflated from fragment_author_jmg, such as a fragment's root; the layout id
   * tells the library which binding to build.
   */
  public static FragmentAuthorJmgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthorJmgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAuthorJmgBinding)bind(component, view, R.layout.fragment_author_jmg);
  }
}
