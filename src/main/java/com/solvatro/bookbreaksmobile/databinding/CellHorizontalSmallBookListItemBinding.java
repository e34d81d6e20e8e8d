/*
 * Binds the small horizontal book cell layout to a book, a click listener and an image loader, and
 * keeps direct references to the eight child views it needs. The three values are held in
 * protected fields that the concrete subclass writes through its setters, while the getters here
 * only return what was last stored. The static factories either inflate the layout or attach to a
 * view that already exists. Overloads without a component argument pass DataBindingUtil's default
 * component to the overloads that take one.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;
import com.solvatro.bookbreaksmobile.models.Book;

@SuppressWarnings("unused")
public abstract class CellHorizontalSmallBookListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authorTextView;

  @NonNull
  public final AppCompatButton button;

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
   * Null until setClickListener is called; the subclass setter assigns it and then schedules a
   * refresh of the views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Book mBook;

  /**
   * Only stored and returned here; the subclass setter assigns it but does not mark the views for
   * refresh.
   */
  @Bindable
  protected GlideImageLoader mGlideLoader;

  /**
   * The subclass supplies each view by taking it from its mapped view array, so every argument
   * here must match the view the field name refers to; _localFieldCount is the number of
   * observable fields watched and is passed to ViewDataBinding unchanged.
   */
  protected CellHorizontalSmallBookListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView authorTextView, AppCompatButton button,
      ProgressBar imageProgress, ImageView imageView, ImageView lockedImage,
      ImageView lockedOverlay, ImageView offlineImage, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTextView = authorTextView;
    this.button = button;
    this.imageProgress = imageProgress;
    this.imageView = imageView;
    this.lockedImage = lockedImage;
    this.lockedOverlay = lockedOverlay;
    this.offlineImage = offlineImage;
    this.titleTextView = titleTextView;
  }

  /**
   * Abstract so the subclass can record which part of the views is out of date when the value
   * changes.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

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

  /**
   * When a parent is given but attachToParent is false, LayoutInflater still uses the parent to
   * build layout params and returns the root without adding it, which is what a list adapter
   * needs.
   */
  @NonNull
  public static CellHorizontalSmallBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHorizontalSmallBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CellHorizontalSmallBookListItemBinding>inflateInternal(inflater, R.layout.cell_horizontal_small_book_list_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static CellHorizontalSmallBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHorizontalSmallBookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellHorizontalSmallBookListItemBinding>inflateInternal(inflater, R.layout.cell_horizontal_small_book_list_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static CellHorizontalSmallBookListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellHorizontalSmallBookListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (CellHorizontalSmallBookListItemBinding)bind(component, view, R.layout.cell_horizontal_small_book_list_item);
  }
}
