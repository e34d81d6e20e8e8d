/*
 * Declares the binding for the dialog_favourite_add layout. It exposes no child views and has no
 * bindable inputs. The inflate methods create the layout's views, optionally under a parent. The
 * bind methods wrap views already inflated from it. The overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class DialogFavouriteAddBinding extends ViewDataBinding {
  /**
   * Only passes its arguments up, because this type keeps no fields of its own.
   */
  protected DialogFavouriteAddBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogFavouriteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and it receives the inflated view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavouriteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFavouriteAddBinding>inflateInternal(inflater, R.layout.dialog_favourite_add, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFavouriteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFavouriteAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached, so the caller has to place the root view itself, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogFavouriteAddBinding>inflateInternal(inflater, R.layout.dialog_favourite_add, null, false, component);
  }

  public static DialogFavouriteAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFavouriteAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the dialog_favourite_add layout id so the library can match the view to this binding
    // type, and then casts the result.
    return (DialogFavouriteAddBinding)bind(component, view, R.layout.dialog_favourite_add);
  }
}
