/*
 * Declares the binding for the dialog_ad layout. It exposes four child views: the ad image, a
 * background overlay, a close button text view and a progress bar. It has one bindable input, a
 * GlideImageLoader, whose setter subclasses supply. The static inflate methods create the dialog's
 * views from the layout, and the bind methods wrap views already inflated from it. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;

public abstract class DialogAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adView;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View backgroundOverlay;

  /**
   * A TextView, so click handling and text come from the TextView API.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ProgressBar imageProgress;

  /**
   * getGlideLoader returns this as it is, and subclasses supply the setter that assigns it.
   */
  @Bindable
  protected GlideImageLoader mGlideLoader;

  protected DialogAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adView, View backgroundOverlay, TextView closeButton, ProgressBar imageProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.backgroundOverlay = backgroundOverlay;
    this.closeButton = closeButton;
    this.imageProgress = imageProgress;
  }

  public abstract void setGlideLoader(@Nullable GlideImageLoader glideLoader);

  @Nullable
  public GlideImageLoader getGlideLoader() {
    return mGlideLoader;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and it receives the inflated view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater, R.layout.dialog_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached, leaving it to the caller to place the root view.
    return ViewDataBinding.<DialogAdBinding>inflateInternal(inflater, R.layout.dialog_ad, null, false, component);
  }

  public static DialogAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the dialog_ad layout id so the library can match the view to this binding type.
    return (DialogAdBinding)bind(component, view, R.layout.dialog_ad);
  }
}
