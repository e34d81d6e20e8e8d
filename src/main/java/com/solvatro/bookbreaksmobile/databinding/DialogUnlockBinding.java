/*
 * A typed handle to the dialog_unlock layout. It exposes the close TextView, a Material text input
 * layout with its edit text, a Material switch, and sendButton. sendButton is a nested
 * ViewRedButtonBinding for an included layout, not a view. Every inflate overload ends in
 * inflateInternal with R.layout.dialog_unlock, and the bind overloads wrap a tree that is already
 * inflated. The forms without a component use DataBindingUtil's default component. The subclass
 * builds the nested binding while it maps the views.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvatro.bookbreaksmobile.R;

public abstract class DialogUnlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Reach the included button's views through this binding, for example sendButton.getRoot(),
   * rather than by id on this layout.
   */
  @NonNull
  public final ViewRedButtonBinding sendButton;

  @NonNull
  public final SwitchMaterial settingSwitch;

  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * The arguments follow alphabetical name order, not slot order. The subclass passes the included
   * binding from slot 2 in the third position.
   */
  protected DialogUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, TextInputLayout inputLayout, ViewRedButtonBinding sendButton,
      SwitchMaterial settingSwitch, TextInputEditText textInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.inputLayout = inputLayout;
    this.sendButton = sendButton;
    this.settingSwitch = settingSwitch;
    this.textInputEditText = textInputEditText;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockBinding>inflateInternal(inflater, R.layout.dialog_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves the root detached and without layout params from a parent.
    return ViewDataBinding.<DialogUnlockBinding>inflateInternal(inflater, R.layout.dialog_unlock, null, false, component);
  }

  public static DialogUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_unlock tree for the cast to hold.
    return (DialogUnlockBinding)bind(component, view, R.layout.dialog_unlock);
  }
}
