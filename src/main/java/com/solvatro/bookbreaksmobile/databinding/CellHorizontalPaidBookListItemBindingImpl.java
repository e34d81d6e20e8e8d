/*
 * Binds a PaidBook and a click listener to the horizontal paid book cell. The title goes to
 * titleText, the author string prefixed with "by " goes to authorText, and the listener goes to
 * the inner ConstraintLayout mboundView3. Setters OR a bit into mDirtyFlags (0x1 for the paid
 * book, 0x2 for the listener, 0x8 for a full refresh) and request a rebind. executeBindings
 * snapshots and clears those bits, then refreshes only the views whose masks match.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;
import com.solvatro.bookbreaksmobile.models.PaidBook;

public class CellHorizontalPaidBookListItemBindingImpl extends CellHorizontalPaidBookListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCard, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        // The card, image and progress views come from ids at slots 4 to 6. Slots 1 to 3 come from
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.imageProgress, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public CellHorizontalPaidBookListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 is the root, the inner click layout and the five views exposed by
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellHorizontalPaidBookListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map out of order: 2 is the author and 1 the title, and 6 the progress bar
        // ahead of 5 the image. Each cast must stay paired with its slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.authorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        // mboundView3 is the click target; the root mboundView0 never receives the listener.
        this.mboundView3.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 meets both masks, 0x9 and 0xa, so the first pass writes the texts and
                // the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6, 4 and 5 match the ids passed to notifyPropertyChanged. Any other id returns
        // false.
        if (6 == variableId) {
            setPaidBook((com.solvatro.bookbreaksmobile.models.PaidBook) variable);
        }
        else if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setGlideLoader((com.solvatro.bookbreaksmobile.glide.GlideImageLoader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaidBook(@Nullable PaidBook PaidBook) {
        this.mPaidBook = PaidBook;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is set before the bit, so the rebind that follows reads the new book.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setGlideLoader(@Nullable GlideImageLoader GlideLoader) {
        // This only stores the loader. No dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mGlideLoader = GlideLoader;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a setter call made during the view updates pending for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.solvatro.bookbreaksmobile.models.PaidBook paidBook = mPaidBook;
        java.lang.String paidBookAuthorString = null;
        java.lang.String paidBookTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String stringByPaidBookAuthorString = null;

        // Example: setPaidBook alone gives 0x1. Since 0x1 & 0x9 is nonzero, both texts refresh;
        // since 0x1 & 0xa is zero, the listener is untouched.
        if ((dirtyFlags & 0x9L) != 0) {



                // Unlike the large book cell, which reads fields directly, the values here come
                // through the getters.
                if (paidBook != null) {
                    // read com.solvatro.bookbreaksmobile.models.PaidBook.authorString
                    paidBookAuthorString = paidBook.getAuthorString();
                    // read com.solvatro.bookbreaksmobile.models.PaidBook.title
                    paidBookTitle = paidBook.getTitle();
                }
                // read ("by ") + (authorString)
                stringByPaidBookAuthorString = ("by ") + (paidBookAuthorString);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, stringByPaidBookAuthorString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paidBookTitle);
        }
        // Example: setClickListener alone gives 0x2, which only this mask, 0xa, accepts, so the
        // texts are not rewritten.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView3.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
