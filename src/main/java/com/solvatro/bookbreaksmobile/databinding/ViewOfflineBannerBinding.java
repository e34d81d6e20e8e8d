/*
 * Declares the typed handle for the offline banner layout: four public final view references, set
 * once in the constructor, and static factories. The inflate overloads all end in inflateInternal
 * with R.layout.view_offline_banner, and the shorter ones pass the default binding component. bind
 * wraps a view tree that was already inflated from that layout.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public abstract class ViewOfflineBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView learnMoreButton;

  /**
   * A container inside the banner. The banner's root is a separate FrameLayout, held privately by
   * the implementation.
   */
  @NonNull
  public final LinearLayout noNetworkLayout;

  @NonNull
  public final TextView noWifiText;

  @NonNull
  public final TextView reconnectButton;

  protected ViewOfflineBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView learnMoreButton, LinearLayout noNetworkLayout, TextView noWifiText,
      TextView reconnectButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnMoreButton = learnMoreButton;
    this.noNetworkLayout = noNetworkLayout;
    this.noWifiText = noWifiText;
    this.reconnectButton = reconnectButton;
  }

  @NonNull
  public static ViewOfflineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the globally set default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOfflineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewOfflineBannerBinding>inflateInternal(inflater, R.layout.view_offline_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOfflineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOfflineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the view is returned unattached and without parent
    // layout params.
    return ViewDataBinding.<ViewOfflineBannerBinding>inflateInternal(inflater, R.layout.view_offline_banner, null, false, component);
  }

  public static ViewOfflineBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOfflineBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for views inflated from view_offline_banner, because the layout id chooses the
    // binding class.
    return (ViewOfflineBannerBinding)bind(component, view, R.layout.view_offline_banner);
  }
}
