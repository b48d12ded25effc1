/*
 * Shows one transfer as text under the title bar. start packs the row, token, display amount, type
 * and gas-free address into the intent; processData reads them back and fills gas_free_tx_detail
 * with amount, parties, id and time, appending fee and state only for type GasFreeTransfer.
 * formatAmount and formatTime come from the list adapter, so both screens format alike.
 */
package com.velrarex.wallet.business.gasfree.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.tron_base.frame.base.BasePresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.gasfree.detail.bean.GasFreeTransfer;
import com.velrarex.wallet.business.gasfree.detail.bean.Transfer;
import com.velrarex.wallet.common.bean.token.TokenBean;
import com.velrarex.wallet.common.utils.UIUtils;

import static com.velrarex.wallet.business.gasfree.detail.adapter.GasFreeTokenDetailAdapter.formatAmount;
import static com.velrarex.wallet.business.gasfree.detail.adapter.GasFreeTokenDetailAdapter.formatTime;

public class GasFreeTransactionDetailActivity extends BaseActivity<BasePresenter, BaseModel> {
  private TextView tvDetail;

  public static void start(Activity activity, String gasFreeAddress, String type, Transfer transfer, TokenBean tokenBean, String amount) {
    activity.startActivity(new Intent(activity, GasFreeTransactionDetailActivity.class).putExtra("gas_free_address", gasFreeAddress)
        .putExtra("type", type).putExtra("transfer", transfer).putExtra("token", (Parcelable) tokenBean).putExtra("amount", amount));
  }

  @Override
  protected void setLayout() {
    tvDetail = new TextView(this);
    tvDetail.setPadding(UIUtils.dip2px(16), 0, UIUtils.dip2px(16), 0);
    setView(tvDetail, 1);
  }

  @Override
  protected void processData() {
    Intent intent = getIntent();
    Transfer transfer = (Transfer) intent.getSerializableExtra("transfer");
    TokenBean tokenBean = intent.getParcelableExtra("token");
    String text = getString(R.string.gas_free_tx_detail, formatAmount(intent.getStringExtra("amount"), tokenBean),
        transfer.getFrom(), transfer.getTo(), transfer.getId(), formatTime(transfer.getTimestamp()));
    // The type extra, not the row's class, decides this cast, so type GasFreeTransfer must come
    // with a GasFreeTransfer row.
    if ("GasFreeTransfer".equals(intent.getStringExtra("type"))) {
      GasFreeTransfer gasFree = (GasFreeTransfer) transfer;
      text += getString(R.string.gas_free_tx_fee_state, formatAmount(gasFree.getFee(), tokenBean), gasFree.getState());
    }
    tvDetail.setText(text);
  }
}
