/*
 * Typed handle for the home screen. It exposes the lists, section layouts, text and nav bar views,
 * plus nested bindings for an offline banner and four cell_grid_time cells. The inflate and bind
 * overloads lead to ViewDataBinding.inflateInternal or bind with fragment_home, and the shorter
 * ones use the default binding component. The concrete subclass decides which inflated view or
 * nested binding lands in each field.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.ui.custom_views.CustomNavBar;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView continueReadingList;

  @NonNull
  public final LinearLayout featuredLayout;

  @NonNull
  public final RecyclerView featuredList;

  /**
   * The four time cells (fortyFiveMin, infiniteMin, sixtyMin, thirtyMin) share one layout, so only
   * their slot in the subclass tells them apart.
   */
  @NonNull
  public final CellGridTimeBinding fortyFiveMin;

  @NonNull
  public final CellGridTimeBinding infiniteMin;

  @NonNull
  public final CustomNavBar navBar;

  @NonNull
  public final RecyclerView newestReleaseList;

  @NonNull
  public final LinearLayout newestReleasesLayout;

  /**
   * A nested binding for the included offline banner, not a plain view.
   */
  @NonNull
  public final ViewOfflineBannerBinding offlineBanner;

  @NonNull
  public final CellGridTimeBinding sixtyMin;

  @NonNull
  public final TextView textContinue;

  @NonNull
  public final RecyclerView themeList;

  @NonNull
  public final CellGridTimeBinding thirtyMin;

  /**
   * The parameters follow the field order, and the subclass must pass its casts in that same
   * order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView continueReadingList, LinearLayout featuredLayout, RecyclerView featuredList,
      CellGridTimeBinding fortyFiveMin, CellGridTimeBinding infiniteMin, CustomNavBar navBar,
      RecyclerView newestReleaseList, LinearLayout newestReleasesLayout,
      ViewOfflineBannerBinding offlineBanner, CellGridTimeBinding sixtyMin, TextView textContinue,
      RecyclerView themeList, CellGridTimeBinding thirtyMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueReadingList = continueReadingList;
    this.featuredLayout = featuredLayout;
    this.featuredList = featuredList;
    this.fortyFiveMin = fortyFiveMin;
    this.infiniteMin = infiniteMin;
    this.navBar = navBar;
    this.newestReleaseList = newestReleaseList;
    this.newestReleasesLayout = newestReleasesLayout;
    this.offlineBanner = offlineBanner;
    this.sixtyMin = sixtyMin;
    this.textContinue = textContinue;
    this.themeList = themeList;
    this.thirtyMin = thirtyMin;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the tree stays detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must come from fragment_home; the result is cast to this type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
