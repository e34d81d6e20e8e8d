/*
 * Declares the binding for the chip_search_time layout, whose root is one Chip exposed as chip. It
 * has no bindable inputs. inflate creates a new chip from the layout, with or without a parent.
 * bind wraps a chip that was already inflated from that layout. The overloads without a component
 * pass the default component from DataBindingUtil.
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

public abstract class ChipSearchTimeBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  protected ChipSearchTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  @NonNull
  public static ChipSearchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and it receives the chip as a child only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipSearchTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChipSearchTimeBinding>inflateInternal(inflater, R.layout.chip_search_time, root, attachToRoot, component);
  }

  @NonNull
  public static ChipSearchTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipSearchTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The chip is inflated unattached, so the caller has to place it in a view group.
    return ViewDataBinding.<ChipSearchTimeBinding>inflateInternal(inflater, R.layout.chip_search_time, null, false, component);
  }

  public static ChipSearchTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipSearchTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the chip_search_time layout id so the library can match the view to this binding
    // type, and then casts the result.
    return (ChipSearchTimeBinding)bind(component, view, R.layout.chip_search_time);
  }
}
