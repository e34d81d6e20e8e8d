/*
 * Binds a Book and a click listener to the large horizontal cell. The author name and title go to
 * authorTextView and titleTextView, and the listener is set on the root ConstraintLayout. Setters
 * OR a bit into mDirtyFlags (0x1 for the listener, 0x2 for the book, 0x8 for a full refresh) and
 * request a rebind. executeBindings snapshots and clears the bits, then updates only the views
 * whose masks match. The image, progress, lock and offline views are captured by id but never
 * written here.
 */
package com.solvatro.bookbreaksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvatro.bookbreaksmobile.R;
import com.solvatro.bookbreaksmobile.glide.GlideImageLoader;
import com.solvatro.bookbreaksmobile.models.Book;

public class CellHorizontalLargeBookListItemBindingImpl extends CellHorizontalLargeBookListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCard, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.imageProgress, 5);
        sViewsWithIds.put(R.id.lockedOverlay, 6);
        sViewsWithIds.put(R.id.lockedImage, 7);
        // The six image-related views are found by id at slots 3 to 8. The title at slot 1 and the
        // author at slot 2 come from binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.offlineImage, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CellHorizontalLargeBookListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 is the root plus the eight views exposed by the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CellHorizontalLargeBookListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the constructor's parameter order. Slot 2 is the author and
        // slot 1 the title, slot 5 the progress bar ahead of slot 4 the image, and slot 7 the lock
        // image ahead of slot 6 the overlay. Each cast must stay paired with its slot.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.authorTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // The first pass therefore writes the texts and the listener even if no setter has been
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 meets both masks, 0xa and 0x9, so a full refresh rewrites the texts and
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
        // Ids 4, 2 and 5 match the ids passed to notifyPropertyChanged by the setters. An unknown
        // id returns false.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setBook((com.solvatro.bookbreaksmobile.models.Book) variable);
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
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBook(@Nullable Book Book) {
        this.mBook = Book;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setGlideLoader(@Nullable GlideImageLoader GlideLoader) {
        // This only stores the loader. No bit is set, no rebind is requested, and executeBindings
        // does not read it.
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
            // Taking the snapshot under the lock keeps bits set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String bookAuthorName = null;
        java.lang.String bookTitle = null;
        com.solvatro.bookbreaksmobile.models.Book book = mBook;

        // Example: setBook alone gives 0x2. Since 0x2 & 0xa is nonzero, the author and title are
        // read and written. A null book writes null to both text views.
        if ((dirtyFlags & 0xaL) != 0) {

                if (book != null) {
                    // read com.solvatro.bookbreaksmobile.models.Book.authorName
                    bookAuthorName = book.authorName;
                    // read com.solvatro.bookbreaksmobile.models.Book.title
                    bookTitle = book.title;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorTextView, bookAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, bookTitle);
        }
        // Example: setClickListener alone gives 0x1, which passes only this mask, so the text
        // views are not rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
