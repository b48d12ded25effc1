/*
 * Fetches one page of a token's transfer history with a blocking GET built on apiBaseUrl and turns
 * the JSON into Transfer subclasses. The body must be an object with a transfers array; each row's
 * type picks GasFreeTransfer, Trc20Retrieved or, for any other value, Trc20Transfer, and the
 * shared fields are filled afterwards. The I/O runs on the calling thread, so the presenter calls
 * it from a worker thread.
 */
package com.velrarex.wallet.business.gasfree.detail.mvp;

import com.velrarex.tron_base.frame.base.BaseModel;
import com.velrarex.wallet.business.gasfree.detail.bean.GasFreeDetailDataBean;
import com.velrarex.wallet.business.gasfree.detail.bean.GasFreeTransfer;
import com.velrarex.wallet.business.gasfree.detail.bean.Transfer;
import com.velrarex.wallet.business.gasfree.detail.bean.Trc20Retrieved;
import com.velrarex.wallet.business.gasfree.detail.bean.Trc20Transfer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class GasFreeTokenDetailFragmentModel extends BaseModel {
  /** The GasFree API; the stand-in in stubs/ listens here. */
  public static String apiBaseUrl = "http://localhost:8090/";

  public GasFreeDetailDataBean getTxList(int pageNum, String accountAddress, int pageSize, String tokenAddress, int index) throws Exception {
    URL url = new URL(String.format("%sapi/gasfree/transfers?accountAddress=%s&tokenAddress=%s&index=%d&pageNum=%d&pageSize=%d",
        apiBaseUrl, accountAddress, tokenAddress, index, pageNum, pageSize));
    JSONArray rows;
    try (InputStream in = url.openStream()) {
      // The \A delimiter makes the Scanner return the whole stream as one token; an empty body
      // makes next throw, and a missing key throws JSONException.
      rows = new JSONObject(new Scanner(in).useDelimiter("\\A").next()).getJSONArray("transfers");
    }
    GasFreeDetailDataBean bean = new GasFreeDetailDataBean();
    bean.setTransfers(new ArrayList<>());
    for (int i = 0; i < rows.length(); i++) {
      JSONObject row = rows.getJSONObject(i);
      Transfer transfer;
      String type = row.getString("type");
      if (type.equals("GasFreeTransfer")) {
        GasFreeTransfer gasFree = new GasFreeTransfer();
        gasFree.setAmount(row.getString("amount"));
        gasFree.setFee(row.getString("fee"));
        gasFree.setState(row.getString("state"));
        transfer = gasFree;
      } else {
        // Unknown types fall to Trc20Transfer rather than failing; a row lacking value still
        // throws.
        Trc20Transfer trc20 = type.equals("Trc20Retrieved") ? new Trc20Retrieved() : new Trc20Transfer();
        trc20.setValue(row.getString("value"));
        transfer = trc20;
      }
      transfer.setId(row.getString("id"));
      transfer.setFrom(row.getString("from"));
      transfer.setTo(row.getString("to"));
      transfer.setTimestamp(row.getLong("timestamp"));
      bean.getTransfers().add(transfer);
    }
    return bean;
  }
}
