/*
 * A typed handle to the dialog_next_chapter layout that exposes the close TextView and subheader2
 * as final fields. Every inflate overload ends in inflateInternal with
 * R.layout.dialog_next_chapter. The bind overloads instead wrap a view tree that has already been
 * inflated. The overloads without a component argument fill in DataBindingUtil's default
 * component. The concrete subclass supplies the fields from its mapped view array.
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

public abstract class DialogNextChapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView subheader2;

  /**
   * The views arrive already cast by the subclass. _localFieldCount is the number of observable
   * fields the subclass watches, which is 0 here.
   */
  protected DialogNextChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, TextView subheader2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.subheader2 = subheader2;
  }

  @NonNull
  public static DialogNextChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNextChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNextChapterBinding>inflateInternal(inflater, R.layout.dialog_next_chapter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNextChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNextChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and inflated without layout
    // params from a parent.
    return ViewDataBinding.<DialogNextChapterBinding>inflateInternal(inflater, R.layout.dialog_next_chapter, null, false, component);
  }

  public static DialogNextChapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNextChapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a tree inflated from dialog_next_chapter.
    return (DialogNextChapterBinding)bind(component, view, R.layout.dialog_next_chapter);
  }
}
