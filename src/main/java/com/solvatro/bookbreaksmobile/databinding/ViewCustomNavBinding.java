/*
 * Declares the typed handle for the navigation-bar layout: ten public final view fields, filled
 * once by the constructor, plus static factories. Each inflate overload ends in inflateInternal
 * with R.layout.view_custom_nav, and the shorter forms pass the default binding component. bind
 * attaches the type to a view tree that was already inflated from that layout. Since the class is
 * abstract, every instance returned is a concrete subclass, such as the one built from
 * mapBindings.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public abstract class ViewCustomNavBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView logo;

  /**
   * Holds the layout's root view, which also carries an id; the implementation fills it from slot
   * 0.
   */
  @NonNull
  public final LinearLayout navBarBackgroundNormal;

  @NonNull
  public final AppCompatTextView navTitle;

  @NonNull
  public final ConstraintLayout notificationsButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ViewCustomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton backButton, ConstraintLayout backView, ImageView badge,
      ImageView closeButton, ImageView logo, LinearLayout navBarBackgroundNormal,
      AppCompatTextView navTitle, ConstraintLayout notificationsButton, ImageView settingsButton,
      ImageView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backView = backView;
    this.badge = badge;
    this.closeButton = closeButton;
    this.logo = logo;
    this.navBarBackgroundNormal = navBarBackgroundNormal;
    this.navTitle = navTitle;
    this.notificationsButton = notificationsButton;
    this.settingsButton = settingsButton;
    this.shareButton = shareButton;
  }

  @NonNull
  public static ViewCustomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent supplies the globally set component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_custom_nav and returns the binding created for it.
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ViewCustomNavBinding>inflateInternal(inflater, R.layout.view_custom_nav, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ViewCustomNavBinding>inflateInternal(inflater, R.layout.view_custom_nav, null, false, component);
  }

  public static ViewCustomNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomNavBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from view_custom_nav, because the layout id picks
    // which binding class is created.
    return (ViewCustomNavBinding)bind(component, view, R.layout.view_custom_nav);
  }
}
