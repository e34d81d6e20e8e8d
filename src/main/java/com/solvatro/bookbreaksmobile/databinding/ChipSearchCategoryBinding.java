/*
 * Declares the binding for the chip_search_category layout, whose root is a single Chip exposed as
 * chip. It has no bindable inputs, so building an instance is all it does. inflate creates a new
 * chip from the layout, optionally under a parent. bind wraps a chip that was already inflated
 * from the layout. The overloads without a component use the default component from
 * DataBindingUtil.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.solvatro.bookbreaksmobile.R;

public abstract class ChipSearchCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  protected ChipSearchCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  @NonNull
  public static ChipSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and it receives the chip as a child only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChipSearchCategoryBinding>inflateInternal(inflater, R.layout.chip_search_category, root, attachToRoot, component);
  }

  @NonNull
  public static ChipSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipSearchCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller has to add the returned chip to a hierarchy
    // itself.
    return ViewDataBinding.<ChipSearchCategoryBinding>inflateInternal(inflater, R.layout.chip_search_category, null, false, component);
  }

  public static ChipSearchCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipSearchCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the chip_search_category layout id so the library can match the view to this binding
    // type, and then casts the result down.
    return (ChipSearchCategoryBinding)bind(component, view, R.layout.chip_search_category);
  }
}
