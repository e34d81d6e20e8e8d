/*
 * Binds the search result cell layout to a book, a click listener and an image loader, and keeps
 * references to its seven child views: the title and author texts, a progress bar and four images.
 * The values are held in protected fields that a concrete subclass writes through the abstract
 * setters, and the getters return them. The static factories inflate the cell_search layout or
 * attach to an existing view. Overloads without a component argument use DataBindingUtil's default
 * component.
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

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;
import com.solvatro.bookbreaksmobile.models.Book;

@SuppressWarnings("unused")
public abstract class CellSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView authorTextView2;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView lockedImage2;

  @NonNull
  public final ImageView lockedOverlay2;

  @NonNull
  public final ImageView offlineImage2;

  @NonNull
  public final AppCompatTextView titleTextView2;

  /**
   * Null until setClickListener is called; the setter is abstract, so whichever view receives the
   * listener is decided by the subclass.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Book mBook;

  /**
   * Held for callers through getGlideLoader; this class itself never reads it.
   */
  @Bindable
  protected GlideImageLoader mGlideLoader;

  /**
   * The subclass passes views taken from its mapped array, and each must match the field with the
   * same name.
   */
  protected CellSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView authorTextView2, ProgressBar imageProgress, ImageView imageView4,
      ImageView lockedImage2, ImageView lockedOverlay2, ImageView offlineImage2,
      AppCompatTextView titleTextView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTextView2 = authorTextView2;
    this.imageProgress = imageProgress;
    this.imageView4 = imageView4;
    this.lockedImage2 = lockedImage2;
    this.lockedOverlay2 = lockedOverlay2;
    this.offlineImage2 = offlineImage2;
    this.titleTextView2 = titleTextView2;
  }

  /**
   * Abstract so the subclass controls how a new value marks the views for refresh.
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
   * A parent passed without attaching only supplies layout params, and the caller adds the
   * returned root.
   */
  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CellSearchBinding>inflateInternal(inflater, R.layout.cell_search, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellSearchBinding>inflateInternal(inflater, R.layout.cell_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from the search cell layout instead of inflating a new one.
   */
  public static CellSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (CellSearchBinding)bind(component, view, R.layout.cell_search);
  }
}
