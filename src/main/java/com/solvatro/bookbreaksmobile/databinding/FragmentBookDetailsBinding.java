/*
 * A typed handle to the fragment_book_details layout. It exposes the title, author and label
 * TextViews, two RecyclerView lists, the cover ImageView with its progress bar, lock and offline
 * indicators, the CustomNavBar, and a WebView. It also exposes two nested bindings for included
 * button layouts. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_book_details. The bind overloads wrap a tree that is already inflated.
 * Overloads without a component take DataBindingUtil's default component. All fields are final and
 * are set once from the views the concrete subclass maps.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.ui.custom_views.CustomNavBar;

public abstract class FragmentBookDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView ebooksLabel;

  /**
   * One of two RecyclerViews in this layout. Each needs its own adapter and layout manager set by
   * the caller.
   */
  @NonNull
  public final RecyclerView ebooksList;

  /**
   * A nested binding for an included white button layout, not a view. Its root and views are
   * reached through this object.
   */
  @NonNull
  public final ViewWhiteButtonBinding favouriteButton;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView lockedImage;

  /**
   * Typed only as View, so it offers no widget-specific methods.
   */
  @NonNull
  public final View lockedOverlay;

  /**
   * A custom view type from the app's ui package, held here with its concrete class.
   */
  @NonNull
  public final CustomNavBar navBar;

  @NonNull
  public final TextView nextChapterDateLabel;

  @NonNull
  public final ImageView offlineImage;

  /**
   * A nested binding for an included red button layout, of the same type the unlock dialog uses
   * for its send button.
   */
  @NonNull
  public final ViewRedButtonBinding readButton;

  @NonNull
  public final TextView similarReadsLabel;

  /**
   * The second list, separate from ebooksList, so the two can hold different adapters.
   */
  @NonNull
  public final RecyclerView similarReadsList;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final TextView titleText;

  /**
   * A WebView held directly, so its settings and loading stay in the caller's hands.
   */
  @NonNull
  public final WebView webView;

  /**
   * The seventeen view arguments follow alphabetical name order and must line up one-to-one with
   * the field assignments below. The subclass decides which mapped slot feeds each one.
   */
  protected FragmentBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorText, TextView ebooksLabel, RecyclerView ebooksList,
      ViewWhiteButtonBinding favouriteButton, ProgressBar imageProgress, ImageView imageView,
      ImageView lockedImage, View lockedOverlay, CustomNavBar navBar,
      TextView nextChapterDateLabel, ImageView offlineImage, ViewRedButtonBinding readButton,
      TextView similarReadsLabel, RecyclerView similarReadsList, TextView summaryLabel,
      TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.ebooksLabel = ebooksLabel;
    this.ebooksList = ebooksList;
    this.favouriteButton = favouriteButton;
    this.imageProgress = imageProgress;
    this.imageView = imageView;
    this.lockedImage = lockedImage;
    this.lockedOverlay = lockedOverlay;
    this.navBar = navBar;
    this.nextChapterDateLabel = nextChapterDateLabel;
    this.offlineImage = offlineImage;
    this.readButton = readButton;
    this.similarReadsLabel = similarReadsLabel;
    this.similarReadsList = similarReadsList;
    this.summaryLabel = summaryLabel;
    this.titleText = titleText;
    this.webView = webView;
  }

  @NonNull
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attach flag through, so the caller chooses whether the root joins the
    // container at once.
    return ViewDataBinding.<FragmentBookDetailsBinding>inflateInternal(inflater, R.layout.fragment_book_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null parent and false leaves the root detached, with no layout params from
    // a parent.
    return ViewDataBinding.<FragmentBookDetailsBinding>inflateInternal(inflater, R.layout.fragment_book_details, null, false, component);
  }

  public static FragmentBookDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_book_details tree, since the layout id is
    // fixed here.
    return (FragmentBookDetailsBinding)bind(component, view, R.layout.fragment_book_details);
  }
}
