/*
 * Abstract binding for the time grid cell layout. It holds the clickView, timeIcon and timeText
 * views, and offers static factories that inflate that layout or wrap an existing view of it. The
 * plain inflate and bind overloads pass the default DataBindingUtil component to their deprecated
 * counterparts, which hand the layout resource to the ViewDataBinding helpers.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public abstract class CellGridTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clickView;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * The views arrive already resolved and cast by the subclass. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected CellGridTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout clickView, AppCompatImageView timeIcon,
                                AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.timeIcon = timeIcon;
    this.timeText = timeText;
  }

  @NonNull
  public static CellGridTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellGridTimeBinding>inflateInternal(inflater, R.layout.cell_grid_time, root, attachToRoot, component);
  }

  @NonNull
  public static CellGridTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns the root view unattached and without parent layout
    // parameters.
    return ViewDataBinding.<CellGridTimeBinding>inflateInternal(inflater, R.layout.cell_grid_time, null, false, component);
  }

  public static CellGridTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGridTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of a cell_grid_time layout, so the binding
    // matches that resource.
    return (CellGridTimeBinding)bind(component, view, R.layout.cell_grid_time);
  }
}
