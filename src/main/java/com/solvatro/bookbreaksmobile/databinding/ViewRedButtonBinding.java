/*
 * Declares the typed handle for the red button layout: five public final views, set once in the
 * constructor, and static factories for creating or attaching the binding. Each inflate overload
 * ends in inflateInternal with R.layout.view_red_button, and the shorter forms supply the default
 * binding component. bind wraps a tree that was already inflated from that layout.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvatro.bookbreaksmobile.R;

public abstract class ViewRedButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Holds the layout root itself, which the implementation takes from slot 0.
   */
  @NonNull
  public final FrameLayout clickView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ProgressBar progressIcon;

  /**
   * The views arrive already cast by the subclass. _localFieldCount is the number of observable
   * fields tracked, which is 0 for the implementation shown.
   */
  protected ViewRedButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buttonText, MaterialCardView cardView, FrameLayout clickView,
      ImageView lockIcon, ProgressBar progressIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.cardView = cardView;
    this.clickView = clickView;
    this.lockIcon = lockIcon;
    this.progressIcon = progressIcon;
  }

  @NonNull
  public static ViewRedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the inflated view.
    return ViewDataBinding.<ViewRedButtonBinding>inflateInternal(inflater, R.layout.view_red_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRedButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewRedButtonBinding>inflateInternal(inflater, R.layout.view_red_button, null, false, component);
  }

  public static ViewRedButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRedButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_red_button.
    return (ViewRedButtonBinding)bind(component, view, R.layout.view_red_button);
  }
}
