/*
 * View binding for a token detail tab: inflate builds the layout against the parent for layout
 * params, attaches it only when asked, and looks up each named view once into a field. The root
 * must be a FrameLayout; an id absent from the layout leaves its field null.
 */
package com.velrarex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.velrarex.wallet.R;
import com.velrarex.wallet.common.components.LoadMoreRecyclerView;
import com.velrarex.wallet.common.components.NoNetView;

public final class FgTokendetailContentBinding {
  public final AppCompatEditText etSearch;
  public final LinearLayout llNodata;
  public final LinearLayout llShasta;
  public final NoNetView noNetView;
  public final LoadMoreRecyclerView rlContent;
  public final ProgressBar rlPlaceHolder;
  public final FrameLayout root;
  public final FrameLayout tvNoNet;
  public final TextView tvNoData;

  private FgTokendetailContentBinding(FrameLayout rootView) {
    etSearch = rootView.findViewById(R.id.et_search);
    llNodata = rootView.findViewById(R.id.ll_nodata);
    llShasta = rootView.findViewById(R.id.ll_shasta);
    noNetView = rootView.findViewById(R.id.no_net_view);
    rlContent = rootView.findViewById(R.id.rl_content);
    rlPlaceHolder = rootView.findViewById(R.id.rl_place_holder);
    root = rootView;
    tvNoNet = rootView.findViewById(R.id.tv_no_net);
    tvNoData = rootView.findViewById(R.id.tv_no_data);
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static FgTokendetailContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it, so
    // the explicit addView below cannot add it twice.
    View root = inflater.inflate(R.layout.fg_tokendetail_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return new FgTokendetailContentBinding((FrameLayout) root);
  }
}
