/*
 * Declares the binding for a theme grid cell. It holds the cell's image and text views and two
 * bindable inputs, a click listener and a category, whose setters subclasses supply. The static
 * inflate methods build a new instance from the cell_grid_theme layout. The bind methods wrap a
 * view that was already inflated from that layout. The overloads without a component pass the
 * default component from DataBindingUtil.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.models.Category;

public abstract class CellGridThemeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView themeImage;

  @NonNull
  public final AppCompatTextView themeText;

  /**
   * getClickListener returns this as it is, and subclasses supply the setter that assigns it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * getCategory returns this as it is. Its setter is abstract here.
   */
  @Bindable
  protected Category mCategory;

  protected CellGridThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView themeImage, AppCompatTextView themeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeImage = themeImage;
    this.themeText = themeText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCategory(@Nullable Category category);

  @Nullable
  public Category getCategory() {
    return mCategory;
  }

  @NonNull
  public static CellGridThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view and, when attachToRoot is true, also
    // receives it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellGridThemeBinding>inflateInternal(inflater, R.layout.cell_grid_theme, root, attachToRoot, component);
  }

  @NonNull
  public static CellGridThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellGridThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller has to add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<CellGridThemeBinding>inflateInternal(inflater, R.layout.cell_grid_theme, null, false, component);
  }

  public static CellGridThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellGridThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the cell_grid_theme layout id so the library can match the view to this binding type.
    // The result is then cast down.
    return (CellGridThemeBinding)bind(component, view, R.layout.cell_grid_theme);
  }
}
