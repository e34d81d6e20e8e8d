/*
 * Abstract binding for the large horizontal book list cell. It exposes its eight views as public
 * final fields and holds three bindable values: a click listener, a Book and a GlideImageLoader.
 * Their setters are abstract and are implemented by the concrete subclass, while the getters
 * simply return the stored fields. Static inflate and bind overloads route through the default
 * DataBindingUtil component to the ViewDataBinding helpers, using the
 * cell_horizontal_large_book_list_item layout.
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
import com.solvatro.bookbreaksmobile.models.Book;

public abstract class CellHorizontalLargeBookListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authorTextView;

  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView lockedImage;

  @NonNull
  public final ImageView lockedOverlay;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The subclass setter writes this field and also marks its dirty bit. Assigning the field
   * directly would skip the rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Book mBook;

  /**
   * Unlike the other two values, the subclass setter for this one only stores it and marks nothing
   * dirty.
   */
  @Bindable
  protected GlideImageLoader mGlideLoader;

  /**
   * Each view is stored exactly as given. The subclass decides which mapped slot feeds each
   * argument, so the order of its casts must match this parameter list.
   */
  protected CellHorizontalLargeBookListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView authorTextView, MaterialCardView imageCard,
      ProgressBar imageProgress, ImageView imageView, ImageView lockedImage,
      ImageView lockedOverlay, ImageView offlineImage, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTextView = authorTextView;
    this.imageCard = imageCard;
    this.imageProgress = imageProgress;
    this.imageView = imageView;
    this.lockedImage = lockedImage;
    this.lockedOverlay = lockedOverlay;
    this.offlineImage = offlineImage;
    this.titleTextView = titleTextView;
  }

  /**
   * The implementation stores the listener, ORs its dirty bit and requests a rebind, which sets
   * the listener on the cell's root view.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The implementation stores the book and schedules a rebind that writes its author name and
   * title into the two text views.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  /**
   * The implementation stores the loader without scheduling a rebind.
   */
  public abstract void setGlideLoader(@Nullable GlideImageLoader glideLoader);

  @Nullable
  public GlideImageLoader getGlideLoader() {
    return mGlideLoader;
  }

  @NonNull
  public static CellHorizontalLargeBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHorizontalLargeBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellHorizontalLargeBookListItemBinding>inflateInternal(inflater, R.layout.cell_horizontal_large_book_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellHorizontalLargeBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHorizontalLargeBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means no layout parameters come from a container.
    return ViewDataBinding.<CellHorizontalLargeBookListItemBinding>inflateInternal(inflater, R.layout.cell_horizontal_large_book_list_item, null, false, component);
  }

  public static CellHorizontalLargeBookListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellHorizontalLargeBookListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a cell_horizontal_large_book_list_item layout.
    return (CellHorizontalLargeBookListItemBinding)bind(component, view, R.layout.cell_horizontal_large_book_list_item);
  }
}
