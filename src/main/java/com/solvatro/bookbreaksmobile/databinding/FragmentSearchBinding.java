/*
 * Exposes typed references to the search screen's views and included child bindings, and creates
 * instances from the fragment_search layout. Each inflate overload resolves a binding component
 * (the default one when none is given) and passes the layout id to inflateInternal. The bind
 * overloads attach to a view that has already been inflated. The fields are set once in the
 * constructor and, as annotated, are never null, so callers read them directly after inflate or
 * bind.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.solvatro.bookbreaksmobile.R;

/**
 * Concrete subclasses decide which inflated view or child binding goes into each of the twelve
 * final fields.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * The four CellGridTimeBinding fields are separate bindings for included cell_grid_time layouts
   * rather than plain views, so callers reach a cell's views through that child's own fields.
   */
  @NonNull
  public final CellGridTimeBinding fortyFiveMin;

  @NonNull
  public final CellGridTimeBinding infiniteMin;

  /**
   * Binding of the included offline banner layout; its views are reached through this child
   * binding.
   */
  @NonNull
  public final ViewOfflineBannerBinding offlineBanner;

  @NonNull
  public final ScrollView searchMenuContainer;

  @NonNull
  public final ConstraintLayout searchResultsContainer;

  @NonNull
  public final RecyclerView searchResultsList;

  @NonNull
  public final TextView searchResultsText;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CellGridTimeBinding sixtyMin;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final CellGridTimeBinding thirtyMin;

  /**
   * Passes the binding component, the root and the observed-field count up to ViewDataBinding,
   * then stores each argument exactly once, so the values given here are fixed for the life of the
   * binding.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, CellGridTimeBinding fortyFiveMin, CellGridTimeBinding infiniteMin,
      ViewOfflineBannerBinding offlineBanner, ScrollView searchMenuContainer,
      ConstraintLayout searchResultsContainer, RecyclerView searchResultsList,
      TextView searchResultsText, SearchView searchView, CellGridTimeBinding sixtyMin,
      TableLayout tableLayout, CellGridTimeBinding thirtyMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.fortyFiveMin = fortyFiveMin;
    this.infiniteMin = infiniteMin;
    this.offlineBanner = offlineBanner;
    this.searchMenuContainer = searchMenuContainer;
    this.searchResultsContainer = searchResultsContainer;
    this.searchResultsList = searchResultsList;
    this.searchResultsText = searchResultsText;
    this.searchView = searchView;
    this.sixtyMin = sixtyMin;
    this.tableLayout = tableLayout;
    this.thirtyMin = thirtyMin;
  }

  /**
   * Uses the app's default binding component; when attachToRoot is true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component and is marked deprecated; all inflation for this layout goes
   * through inflateInternal with R.layout.fragment_search.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the view is created detached, and any layout params from a
   * parent are not applied.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
