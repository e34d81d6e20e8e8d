/*
 * Abstract binding for the cell_grid_small_book_list_item layout. It holds four views found by id,
 * the image, its progress bar and two locked image views, plus three bindable variables: a click
 * listener, a Book and a Glide image loader. A concrete subclass writes the setters, and the
 * getters return the stored fields. The inflate and bind overloads work like those of the
 * paid-book cell but use this layout id.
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
import com.solvatro.bookbreaksmobile.models.Book;

public abstract class CellGridSmallBookListItemBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView lockedImage;

  @NonNull
  public final ImageView lockedOverlay;

  /**
   * Null until setClickListener is called on the concrete subclass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Book mBook;

  @Bindable
  protected GlideImageLoader mGlideLoader;

  /**
   * The subclass passes the views from its bindings array; each is assigned once and never
   * changes, since all four fields are final.
   */
  protected CellGridSmallBookListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar imageProgress, ImageView imageView, ImageView lockedImage,
      ImageView lockedOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProgress = imageProgress;
    this.imageView = imageView;
    this.lockedImage = lockedImage;
    this.lockedOverlay = lockedOverlay;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract here; the concrete binding decides whether setting the book marks anything dirty.
   */
  public abstract void setBook(@Nullable Book book);

  @Nullable
  public Book getBook() {
    return mBook;
  }

  public abstract void setGlideLoader(@Nullable GlideImageLoader glideLoader);

  @Nullable
  public GlideImageLoader getGlideLoader() {
    return mGlideLoader;
  }

  @NonNull
  public static CellGridSmallBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridSmallBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellGridSmallBookListItemBinding>inflateInternal(inflater, R.layout.cell_grid_small_book_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CellGridSmallBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridSmallBookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the root view.
    return ViewDataBinding.<CellGridSmallBookListItemBinding>inflateInternal(inflater, R.layout.cell_grid_small_book_list_item, null, false, component);
  }

  public static CellGridSmallBookListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGridSmallBookListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the mapper picks the concrete class by layout
    // id.
    return (CellGridSmallBookListItemBinding)bind(component, view, R.layout.cell_grid_small_book_list_item);
  }
}
