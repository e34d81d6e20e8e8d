/*
 * Typed handle for the chapter reading screen. It exposes a title block (titleLayout, titleText,
 * authorText), a WebView and a ScrollView, the nav bar, and the nested binding of a bottom bar.
 * The inflate and bind overloads go to ViewDataBinding.inflateInternal or bind with
 * fragment_read_chapter, and the shorter ones add the default binding component. The concrete
 * subclass decides which inflated view fills each field.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.ui.custom_views.CustomNavBar;

public abstract class FragmentReadChapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorText;

  /**
   * A nested binding for the bottom bar layout; its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final ViewCustomBotbarBinding botBar;

  @NonNull
  public final CustomNavBar navBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * The parameters follow the field order, and the subclass must pass its casts in the same order.
   */
  protected FragmentReadChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorText, ViewCustomBotbarBinding botBar, CustomNavBar navBar,
      ScrollView scrollView, LinearLayout titleLayout, TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.botBar = botBar;
    this.navBar = navBar;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  /**
   * With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentReadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReadChapterBinding>inflateInternal(inflater, R.layout.fragment_read_chapter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached.
   */
  @NonNull
  public static FragmentReadChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReadChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReadChapterBinding>inflateInternal(inflater, R.layout.fragment_read_chapter, null, false, component);
  }

  /**
   * The view must come from fragment_read_chapter; the result is cast to this type.
   */
  public static FragmentReadChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadChapterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReadChapterBinding)bind(component, view, R.layout.fragment_read_chapter);
  }
}
