/*
 * Abstract binding for the horizontal paid book list cell. It exposes five views as public final
 * fields and stores a click listener, a PaidBook and a GlideImageLoader, whose setters are left
 * abstract for the concrete subclass. Getters return the stored fields unchanged. The static
 * inflate and bind overloads pass the default DataBindingUtil component down to the
 * ViewDataBinding helpers with the cell_horizontal_paid_book_list_item layout.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;
import com.solvatro.bookbreaksmobile.models.PaidBook;

public abstract class CellHorizontalPaidBookListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The subclass setter writes this field, marks its dirty bit and requests a rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass reads the title and author string from this object through its getters on each
   * text refresh.
   */
  @Bindable
  protected PaidBook mPaidBook;

  /**
   * The subclass setter only stores this value, without marking anything dirty.
   */
  @Bindable
  protected GlideImageLoader mGlideLoader;

  /**
   * Each view is stored as given. The subclass chooses which mapped slot feeds each parameter.
   */
  protected CellHorizontalPaidBookListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView authorText, MaterialCardView imageCard,
      ProgressBar imageProgress, ImageView imageView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.imageCard = imageCard;
    this.imageProgress = imageProgress;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  /**
   * The implementation sets the listener on an inner ConstraintLayout, not on the root view.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The implementation schedules a rebind that writes "by " plus the author string and the title
   * into the two text views.
   */
  public abstract void setPaidBook(@Nullable PaidBook paidBook);

  @Nullable
  public PaidBook getPaidBook() {
    return mPaidBook;
  }

  public abstract void setGlideLoader(@Nullable GlideImageLoader glideLoader);

  @Nullable
  public GlideImageLoader getGlideLoader() {
    return mGlideLoader;
  }

  @NonNull
  public static CellHorizontalPaidBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHorizontalPaidBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding for it.
    return ViewDataBinding.<CellHorizontalPaidBookListItemBinding>inflateInternal(inflater, R.layout.cell_horizontal_paid_book_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellHorizontalPaidBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHorizontalPaidBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached root with no container layout parameters.
    return ViewDataBinding.<CellHorizontalPaidBookListItemBinding>inflateInternal(inflater, R.layout.cell_horizontal_paid_book_list_item, null, false, component);
  }

  public static CellHorizontalPaidBookListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellHorizontalPaidBookListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a cell_horizontal_paid_book_list_item layout.
    return (CellHorizontalPaidBookListItemBinding)bind(component, view, R.layout.cell_horizontal_paid_book_list_item);
  }
}
