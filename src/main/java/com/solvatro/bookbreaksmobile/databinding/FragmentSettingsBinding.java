/*
 * Exposes typed references to the settings screen's views and included button bindings, and
 * creates instances from the fragment_settings layout. The inflate overloads resolve a binding
 * component (the default one unless given) and pass the layout id to inflateInternal, and bind
 * attaches to a view that already exists. The constructor fills the final fields once, and as
 * annotated, they are not null afterwards.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.ui.custom_views.CustomNavBar;

/**
 * Three of the fields are ViewRedButtonBinding children for included view_red_button layouts, so a
 * button's views are reached through that child.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentAccessHeader;

  @NonNull
  public final TextView contentAccessText;

  /**
   * Binding for one included red button; the Impl subclass chooses which include this is.
   */
  @NonNull
  public final ViewRedButtonBinding emailButton;

  @NonNull
  public final SwitchMaterial featuredSwitch;

  @NonNull
  public final ViewRedButtonBinding feedbackButton;

  /**
   * The app's CustomNavBar view, found by id in the settings layout.
   */
  @NonNull
  public final CustomNavBar navBar;

  @NonNull
  public final SwitchMaterial newChapterSwitch;

  @NonNull
  public final ViewRedButtonBinding rateButton;

  /**
   * Stores each view or child binding exactly once after the base class is set up with the
   * component, root and observed-field count.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentAccessHeader, TextView contentAccessText, ViewRedButtonBinding emailButton,
      SwitchMaterial featuredSwitch, ViewRedButtonBinding feedbackButton, CustomNavBar navBar,
      SwitchMaterial newChapterSwitch, ViewRedButtonBinding rateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentAccessHeader = contentAccessHeader;
    this.contentAccessText = contentAccessText;
    this.emailButton = emailButton;
    this.featuredSwitch = featuredSwitch;
    this.feedbackButton = feedbackButton;
    this.navBar = navBar;
    this.newChapterSwitch = newChapterSwitch;
    this.rateButton = rateButton;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this class ends here or in the two-argument variant, always with
    // R.layout.fragment_settings.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and does not attach, so the caller places the returned root view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached, and no parent layout params
    // are applied.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Wraps a view that already exists, using the default component.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
