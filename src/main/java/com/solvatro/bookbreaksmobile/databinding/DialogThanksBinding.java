/*
 * A typed handle to the dialog_thanks layout that exposes a plain View named backgroundOverlay and
 * the close TextView. Each inflate overload reaches inflateInternal with R.layout.dialog_thanks.
 * The overloads differ only in whether the root is attached to a given parent and which component
 * is passed. The bind overloads wrap a tree that has already been inflated. The forms without a
 * component argument substitute DataBindingUtil's default component.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public abstract class DialogThanksBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final TextView closeButton;

  /**
   * The fields are assigned once here and are final, so they always point at the views the
   * subclass mapped.
   */
  protected DialogThanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundOverlay, TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundOverlay = backgroundOverlay;
    this.closeButton = closeButton;
  }

  @NonNull
  public static DialogThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogThanksBinding>inflateInternal(inflater, R.layout.dialog_thanks, root, attachToRoot, component);
  }

  @NonNull
  public static DialogThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root without a parent's layout params.
    return ViewDataBinding.<DialogThanksBinding>inflateInternal(inflater, R.layout.dialog_thanks, null, false, component);
  }

  public static DialogThanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogThanksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a dialog_thanks tree, since the layout id is fixed.
    return (DialogThanksBinding)bind(component, view, R.layout.dialog_thanks);
  }
}
