/*
 * A typed handle to the dialog_offline layout that exposes a plain View named backgroundOverlay
 * and the close TextView. The inflate overloads all reach inflateInternal with
 * R.layout.dialog_offline, either attached to a given parent or detached with a null parent. The
 * bind overloads wrap a tree that already exists. The forms without a component argument take
 * DataBindingUtil's default component before delegating to the deprecated ones.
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

public abstract class DialogOfflineBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundOverlay;

  @NonNull
  public final TextView closeButton;

  /**
   * backgroundOverlay is typed only as View, so callers get no widget-specific methods on it.
   */
  protected DialogOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundOverlay, TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundOverlay = backgroundOverlay;
    this.closeButton = closeButton;
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOfflineBinding>inflateInternal(inflater, R.layout.dialog_offline, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is not attached and receives no layout params from a
    // parent.
    return ViewDataBinding.<DialogOfflineBinding>inflateInternal(inflater, R.layout.dialog_offline, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of a dialog_offline tree, since the layout id is
   * fixed here.
   */
  public static DialogOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOfflineBinding)bind(component, view, R.layout.dialog_offline);
  }
}
