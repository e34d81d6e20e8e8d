/*
 * Exposes the chapter bottom bar's finish text and its three chapter buttons, and creates bindings
 * for the view_custom_botbar layout. The inflate overloads resolve a binding component (the
 * default one unless given) and pass the layout id to inflateInternal, and the bind overloads wrap
 * a view that already exists. The chapter-reading binding holds one instance of this class as its
 * included botBar, and it invalidates, rebinds and sets the lifecycle owner of this binding
 * together with its own.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

/**
 * The four view fields are final, non-null AppCompat widgets, set once by the constructor.
 */
public abstract class ViewCustomBotbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView finishText;

  @NonNull
  public final AppCompatButton nextChapterButton;

  @NonNull
  public final AppCompatButton previousChapterButton;

  @NonNull
  public final AppCompatButton selectChapterButton;

  /**
   * Stores the text view and the three buttons once, after the base class is set up with the
   * component, root and observed-field count.
   */
  protected ViewCustomBotbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView finishText, AppCompatButton nextChapterButton,
      AppCompatButton previousChapterButton, AppCompatButton selectChapterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishText = finishText;
    this.nextChapterButton = nextChapterButton;
    this.previousChapterButton = previousChapterButton;
    this.selectChapterButton = selectChapterButton;
  }

  @NonNull
  public static ViewCustomBotbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot controls whether the bar is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomBotbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this type uses R.layout.view_custom_botbar.
    return ViewDataBinding.<ViewCustomBotbarBinding>inflateInternal(inflater, R.layout.view_custom_botbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomBotbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomBotbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the bar detached, and no parent layout params are applied.
    return ViewDataBinding.<ViewCustomBotbarBinding>inflateInternal(inflater, R.layout.view_custom_botbar, null, false, component);
  }

  public static ViewCustomBotbarBinding bind(@NonNull View view) {
    // Wraps a bar view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomBotbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from view_custom_botbar.
    return (ViewCustomBotbarBinding)bind(component, view, R.layout.view_custom_botbar);
  }
}
