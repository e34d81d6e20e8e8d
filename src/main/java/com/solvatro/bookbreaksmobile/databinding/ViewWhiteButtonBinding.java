/*
 * Declares the typed handle for the white button layout: three public final views, set once in the
 * constructor, plus static factories. The inflate overloads end in inflateInternal with
 * R.layout.view_white_button, and the shorter ones use the default binding component. bind wraps a
 * tree that was already inflated from that layout.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public abstract class ViewWhiteButtonBinding extends ViewDataBinding {
  /**
   * The layout root itself; the implementation fills it from slot 0.
   */
  @NonNull
  public final FrameLayout buttonClick;

  @NonNull
  public final ImageView buttonIcon;

  @NonNull
  public final AppCompatTextView buttonText;

  protected ViewWhiteButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonClick, ImageView buttonIcon, AppCompatTextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClick = buttonClick;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
  }

  @NonNull
  public static ViewWhiteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWhiteButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWhiteButtonBinding>inflateInternal(inflater, R.layout.view_white_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWhiteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWhiteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the view comes back unattached and without parent layout params.
    return ViewDataBinding.<ViewWhiteButtonBinding>inflateInternal(inflater, R.layout.view_white_button, null, false, component);
  }

  public static ViewWhiteButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWhiteButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from view_white_button.
    return (ViewWhiteButtonBinding)bind(component, view, R.layout.view_white_button);
  }
}
