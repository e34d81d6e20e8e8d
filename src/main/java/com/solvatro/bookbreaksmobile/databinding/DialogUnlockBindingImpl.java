/*
 * Fills DialogUnlockBinding from one mapBindings walk over the dialog_unlock tree. That walk also
 * creates the nested binding for the view_red_button layout included in the LinearLayout. The
 * constructor registers that nested binding as a child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass their effect on to sendButton, so the parent and
 * the included button refresh together. The dialog itself binds no data, so its own pass only
 * clears mDirtyFlags before running the child's pass.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvatro.bookbreaksmobile.R;

public class DialogUnlockBindingImpl extends DialogUnlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 7 matches the slot count used in mapBindings: the root, the LinearLayout, the include,
    // and four id views.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The view in slot 1, the LinearLayout, holds one include named view_red_button. mapBindings
    // places that include's binding in slot 2 and inflates its tree from R.layout.view_red_button.
    sIncludes.setIncludes(1,
        new String[] {"view_red_button"},
        new int[] {2},
        new int[] {R.layout.view_red_button});
    // The ids take slots 3 to 6, after the two container slots and the include slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeButton, 3);
    sViewsWithIds.put(R.id.inputLayout, 4);
    sViewsWithIds.put(R.id.textInputEditText, 5);
    sViewsWithIds.put(R.id.settingSwitch, 6);
  }
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;

  public DialogUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 7 equals the IncludedLayouts size. Both counts must be raised together if a view is
    // added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogUnlockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextInputLayout) bindings[4]
        , (ViewRedButtonBinding) bindings[2]
        , (SwitchMaterial) bindings[6]
        , (TextInputEditText) bindings[5]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The LinearLayout that hosts the include is kept only so its marker tag can be cleared.
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers the included binding as a child, so this binding can drive its refresh.
    setContainedBinding(this.sendButton);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The child is invalidated before requestRebind, so the scheduled pass finds work in both
    // bindings.
    sendButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child's pending state counts too, even when this binding's own flag is already 0.
    if (sendButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without this forward, the included button would not get the lifecycle owner set on the
    // dialog.
    sendButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The child's pass runs after this binding clears its own flag, so one executePendingBindings
    // call refreshes both.
    executeBindingsOn(sendButton);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
