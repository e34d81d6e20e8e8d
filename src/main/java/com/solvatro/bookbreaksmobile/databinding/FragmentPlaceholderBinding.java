/*
 * Typed handle for the placeholder screen. It exposes no views of its own and only offers inflate
 * and bind overloads tied to the fragment_placeholder layout. The shorter overloads add the
 * default binding component, and the others go to ViewDataBinding.inflateInternal or bind.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public abstract class FragmentPlaceholderBinding extends ViewDataBinding {
  protected FragmentPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaceholderBinding>inflateInternal(inflater, R.layout.fragment_placeholder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaceholderBinding>inflateInternal(inflater, R.layout.fragment_placeholder, null, false, component);
  }

  /**
   * The view must come from fragment_placeholder; the result is cast to this type.
   */
  public static FragmentPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlaceholderBinding)bind(component, view, R.layout.fragment_placeholder);
  }
}
