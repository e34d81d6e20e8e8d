/*
 * Holds direct references to the five views of the notification cell layout, with no bindable
 * variables, so callers set the text and click handling on these views themselves. The static
 * factories inflate the layout or attach to an existing view. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

@SuppressWarnings("unused")
public abstract class CellNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  /**
   * The concrete subclass fills this from slot 0 of its mapped array, so it is the layout's root
   * view.
   */
  @NonNull
  public final ConstraintLayout clickView;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final AppCompatTextView notificationBody;

  @NonNull
  public final AppCompatTextView timeLabel;

  /**
   * The subclass passes views taken from its mapped array, matched to each field by slot.
   */
  protected CellNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ConstraintLayout clickView, LinearLayout divider,
      AppCompatTextView notificationBody, AppCompatTextView timeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.clickView = clickView;
    this.divider = divider;
    this.notificationBody = notificationBody;
    this.timeLabel = timeLabel;
  }

  /**
   * A parent passed without attaching only supplies layout params; the caller adds the returned
   * root.
   */
  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CellNotificationBinding>inflateInternal(inflater, R.layout.cell_notification, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so no container layout params are applied.
   */
  @NonNull
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellNotificationBinding>inflateInternal(inflater, R.layout.cell_notification, null, false, component);
  }

  /**
   * Wraps a view already inflated from the notification layout.
   */
  public static CellNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellNotificationBinding)bind(component, view, R.layout.cell_notification);
  }
}
