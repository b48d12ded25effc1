/*
 * A plain RecyclerView under its own name, inflatable from layouts; paging lives in the adapter.
 */
package com.velrarex.wallet.common.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecyclerView extends RecyclerView {
  public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
