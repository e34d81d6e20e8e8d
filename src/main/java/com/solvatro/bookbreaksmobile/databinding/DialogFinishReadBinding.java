/*
 * Declares the binding for the dialog_finish_read layout. It exposes a close button text view and
 * a TableLayout named ebooksList, and it has no bindable inputs. The inflate methods create the
 * layout's views, optionally under a parent. The bind methods wrap views already inflated from the
 * layout. The overloads without a component pass DataBindingUtil's default component.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public abstract class DialogFinishReadBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  /**
   * A TableLayout, so rows are added as TableRow children through the ViewGroup API.
   */
  @NonNull
  public final TableLayout ebooksList;

  protected DialogFinishReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, TableLayout ebooksList) {
    // Passes its arguments up, then stores the two views handed in by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.ebooksList = ebooksList;
  }

  @NonNull
  public static DialogFinishReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and it receives the inflated view as a child only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFinishReadBinding>inflateInternal(inflater, R.layout.dialog_finish_read, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFinishReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFinishReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to put the root view in place.
    return ViewDataBinding.<DialogFinishReadBinding>inflateInternal(inflater, R.layout.dialog_finish_read, null, false, component);
  }

  public static DialogFinishReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFinishReadBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the dialog_finish_read layout id so the library can match the view to this binding
    // type, and then casts the result down.
    return (DialogFinishReadBinding)bind(component, view, R.layout.dialog_finish_read);
  }
}
