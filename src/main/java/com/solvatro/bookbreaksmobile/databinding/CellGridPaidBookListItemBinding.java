/*
 * Abstract binding for the cell_grid_paid_book_list_item layout. It exposes the image view and its
 * progress bar and keeps three bindable variables: the book, a click listener and a Glide image
 * loader. The concrete subclass writes the setters; the getters here just return the stored
 * fields. The inflate and bind overloads go through ViewDataBinding with this layout id and use
 * DataBindingUtil's default component when none is given.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;
import com.solvatro.bookbreaksmobile.models.PaidBook;

public abstract class CellGridPaidBookListItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView imageView;

  /**
   * Null until setPaidBook runs; the subclass reads it when rebinding the title and author text.
   */
  @Bindable
  protected PaidBook mPaidBook;

  /**
   * Null until set; the subclass attaches it to the root view on the next rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected GlideImageLoader mGlideLoader;

  protected CellGridPaidBookListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar imageProgress, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProgress = imageProgress;
    this.imageView = imageView;
  }

  /**
   * The concrete subclass stores the value and decides whether a rebind follows.
   */
  public abstract void setPaidBook(@Nullable PaidBook paidBook);

  @Nullable
  public PaidBook getPaidBook() {
    return mPaidBook;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setGlideLoader(@Nullable GlideImageLoader glideLoader);

  @Nullable
  public GlideImageLoader getGlideLoader() {
    return mGlideLoader;
  }

  @NonNull
  public static CellGridPaidBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridPaidBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding mapper picks the concrete binding class from this layout id, and the result
    // is cast to this type.
    return ViewDataBinding.<CellGridPaidBookListItemBinding>inflateInternal(inflater, R.layout.cell_grid_paid_book_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellGridPaidBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridPaidBookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view.
    return ViewDataBinding.<CellGridPaidBookListItemBinding>inflateInternal(inflater, R.layout.cell_grid_paid_book_list_item, null, false, component);
  }

  public static CellGridPaidBookListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGridPaidBookListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellGridPaidBookListItemBinding)bind(component, view, R.layout.cell_grid_paid_book_list_item);
  }
}
