/*
 * Binds the horizontal theme cell layout to a category and a click listener, and keeps references
 * to its image and its text view. The two values are held in protected fields that the concrete
 * subclass writes through its abstract setters, and the getters return them. The static factories
 * inflate the layout or attach to an existing view. Overloads without a component argument use
 * DataBindingUtil's default component.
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

@SuppressWarnings("unused")
public abstract class CellHorizontalThemeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView themeImage;

  @NonNull
  public final AppCompatTextView themeText;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Null until setCategory is called; the subclass reads the category's name from it and shows it
   * in themeText.
   */
  @Bindable
  protected Category mCategory;

  /**
   * The subclass passes views taken from its mapped array, and they must match the field names.
   */
  protected CellHorizontalThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * When a parent is given without attaching, it only supplies layout params; the caller adds the
   * root, for example a list adapter.
   */
  @NonNull
  public static CellHorizontalThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHorizontalThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CellHorizontalThemeBinding>inflateInternal(inflater, R.layout.cell_horizontal_theme, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container.
   */
  @NonNull
  public static CellHorizontalThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellHorizontalThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellHorizontalThemeBinding>inflateInternal(inflater, R.layout.cell_horizontal_theme, null, false, component);
  }

  /**
   * Wraps a view already inflated from the theme layout.
   */
  public static CellHorizontalThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellHorizontalThemeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellHorizontalThemeBinding)bind(component, view, R.layout.cell_horizontal_theme);
  }
}
