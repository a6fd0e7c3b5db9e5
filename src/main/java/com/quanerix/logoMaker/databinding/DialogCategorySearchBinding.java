/*
 * Binds the dialog_category_search layout, a RelativeLayout root holding a RecyclerView and an
 * AppCompat SearchView, to typed fields. inflate produces the tree and bind resolves both ids in
 * turn. The constructor runs only after both lookups succeed, so neither field is ever null.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class DialogCategorySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final SearchView searchView;

  private DialogCategorySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewCategory, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.recyclerViewCategory = recyclerViewCategory;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; whether the view is added depends on the flag below.
    View root = inflater.inflate(R.layout.dialog_category_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategorySearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and leads to the throw, with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.recyclerView_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The lookup is generic, so a view of a different class under this id fails with
      // ClassCastException at this assignment.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new DialogCategorySearchBinding((RelativeLayout) rootView, recyclerViewCategory,
          searchView);
    }
    // The full resource name, not the raw integer id, goes into the message, so the missing view
    // can be identified in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
