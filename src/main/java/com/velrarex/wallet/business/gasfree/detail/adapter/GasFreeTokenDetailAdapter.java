/*
 * Binds a token's transfers, one TextView row each, and drives paging. updateData appends or
 * replaces a page and records whether the server ran out; updateSomeData merges a refresh by id,
 * replacing known rows and putting unseen ones on top; the scroll listener asks for the next page
 * when the tail shows. loadingMore and loadEnd are the flags that gate that request.
 */
package com.velrarex.wallet.business.gasfree.detail.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.gasfree.detail.bean.GasFreeTransfer;
import com.velrarex.wallet.business.gasfree.detail.bean.Transfer;
import com.velrarex.wallet.business.gasfree.detail.bean.Trc20Transfer;
import com.velrarex.wallet.common.bean.token.TokenBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GasFreeTokenDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  private final Context context;
  private final TokenBean tokenBean;
  private final List<Transfer> data;
  private OnItemClickListener mItemClickListener;
  /**
   * How many rows from the end count as the tail: with 20 rows and 1, seeing position 19 triggers
   * a load.
   */
  private int preLoadNumber = 1;
  private boolean loadingMore;
  private boolean loadEnd;

  /**
   * data is held by reference, so the caller and getData share the adapter's list.
   */
  public GasFreeTokenDetailAdapter(Context context, TokenBean tokenBean, List<Transfer> data, int index) {
    this.context = context;
    this.tokenBean = tokenBean;
    this.data = data;
  }

  /**
   * Shifts the raw integer left by the token's precision and drops trailing zeros: raw "1234500"
   * with precision 6 gives 1.2345, then the short name is appended; a non-numeric raw throws
   * NumberFormatException.
   */
  public static String formatAmount(String raw, TokenBean tokenBean) {
    return new BigDecimal(raw).movePointLeft(tokenBean.getPrecision()).stripTrailingZeros().toPlainString()
        + " " + tokenBean.getShortName();
  }

  public static CharSequence formatTime(long timestamp) {
    // Formats epoch milliseconds in the device's time zone.
    return DateFormat.format("yyyy-MM-dd HH:mm:ss", timestamp);
  }

  public void setmItemClickListener(OnItemClickListener listener) {
    mItemClickListener = listener;
  }

  public List<Transfer> getData() {
    return data;
  }

  public void updateData(boolean replace, List<Transfer> list) {
    if (replace) {
      data.clear();
    }
    data.addAll(list);
    loadingMore = false;
    // An empty page marks the end and stops the scroll listener asking; a non-empty page reopens
    // paging.
    loadEnd = list.isEmpty();
    notifyDataSetChanged();
  }

  public void updateSomeData(List<Transfer> list) {
    List<Transfer> newRows = new ArrayList<>();
    for (Transfer transfer : list) {
      int position = -1;
      for (int i = 0; i < data.size() && position < 0; i++) {
        // position stays -1 until an id matches, and a match ends the loop.
        position = data.get(i).getId().equals(transfer.getId()) ? i : -1;
      }
      if (position < 0) {
        newRows.add(transfer);
      } else {
        data.set(position, transfer);
      }
    }
    // Unseen rows go on top in incoming order: incoming [tx13, tx12] with tx12 known gives tx13 at
    // 0, tx12 replaced in place. Paging flags are left untouched.
    data.addAll(0, newRows);
    notifyDataSetChanged();
  }

  /** Asks once as the last preLoadNumber rows show, again after updateData or loadMoreFail. */
  public void setOnLoadMoreListener(Runnable listener, RecyclerView recyclerView) {
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        // The RecyclerView needs a LinearLayoutManager or subclass for this cast.
        int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
        // An empty list never triggers, so the first page must be loaded by other means.
        if (!loadingMore && !loadEnd && !data.isEmpty() && last >= data.size() - preLoadNumber) {
          loadingMore = true;
          // loadingMore is set first so further scrolls do not repeat the request; the listener
          // then runs later on the main thread, outside the scroll callback.
          view.post(listener);
        }
      }
    });
  }

  public void setPreLoadNumber(int preLoadNumber) {
    this.preLoadNumber = preLoadNumber;
  }

  public void loadMoreFail() {
    loadingMore = false;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gasfree_transfer, parent, false)) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Transfer transfer = data.get(position);
    // A row is outgoing when its sender is the token's address; the counterpart shown is then the
    // receiver, otherwise the sender.
    boolean sent = transfer.getFrom().equals(tokenBean.getAddress());
    // Any row that is not a GasFreeTransfer is read as a Trc20Transfer, Trc20Retrieved included.
    String amount = transfer instanceof GasFreeTransfer ? ((GasFreeTransfer) transfer).getAmount() : ((Trc20Transfer) transfer).getValue();
    // Only GasFree rows carry a state; others pass an empty one to the format string.
    String state = transfer instanceof GasFreeTransfer ? ((GasFreeTransfer) transfer).getState() : "";
    ((TextView) holder.itemView).setText(context.getString(sent ? R.string.gas_free_sent_row : R.string.gas_free_received_row,
        sent ? transfer.getTo() : transfer.getFrom(), formatAmount(amount, tokenBean), formatTime(transfer.getTimestamp()), state));
    holder.itemView.setOnClickListener(v -> {
      if (mItemClickListener != null) {
        // Reads the position at click time, not bind time, so it stays right after rows shift.
        mItemClickListener.onItemClick(v, holder.getAdapterPosition());
      }
    });
  }

  @Override
  public int getItemCount() {
    return data.size();
  }
}
