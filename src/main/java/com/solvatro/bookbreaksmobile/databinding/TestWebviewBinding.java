/*
 * Exposes the single WebView of the test_webview layout and creates bindings for that layout. The
 * inflate overloads resolve a binding component (the default one unless given) and pass the layout
 * id to inflateInternal, and the bind overloads wrap a view that already exists. The constructor
 * stores the WebView once, and as annotated, it is not null afterwards.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;

public abstract class TestWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The WebView comes from the subclass, which takes it from the slot that mapBindings filled.
   */
  protected TestWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static TestWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestWebviewBinding>inflateInternal(inflater, R.layout.test_webview, root, attachToRoot, component);
  }

  @NonNull
  public static TestWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean no parent layout params are applied.
    return ViewDataBinding.<TestWebviewBinding>inflateInternal(inflater, R.layout.test_webview, null, false, component);
  }

  public static TestWebviewBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view that was inflated from test_webview.
    return (TestWebviewBinding)bind(component, view, R.layout.test_webview);
  }
}
