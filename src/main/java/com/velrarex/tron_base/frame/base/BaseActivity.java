/*
 * Base screen for the app's activities. onCreate builds the presenter and model from the
 * subclass's two type arguments through BasePresenter.create, then calls setLayout and then
 * processData, so processData can use the views setLayout made. onResume refreshes the shared
 * TronConfig.hasNet flag. setView either installs a view as is or stacks it under a title bar with
 * a back button and a hidden image, which getHeaderHolder exposes.
 */
package com.velrarex.tron_base.frame.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrarex.wallet.R;
import com.velrarex.wallet.common.config.TronConfig;

public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity {
  protected P mPresenter;
  private HeaderHolder headerHolder;

  public static class HeaderHolder {
    public ImageView ivQr;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before setLayout and processData so both can use mPresenter; the concrete class's
    // direct superclass must carry the presenter and model type arguments, or create cannot read
    // them.
    mPresenter = BasePresenter.create(this, this);
    setLayout();
    processData();
  }

  @Override
  protected void onResume() {
    super.onResume();
    NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    // A null info means no active network, so the flag becomes false.
    TronConfig.hasNet = info != null && info.isConnected();
  }

  protected abstract void setLayout();

  protected abstract void processData();

  /** Type 1: the view under the title bar; otherwise the view alone. */
  protected void setView(View view, int type) {
    if (type != 1) {
      setContentView(view);
      return;
    }
    LinearLayout bar = new LinearLayout(this);
    ImageButton back = new ImageButton(this);
    back.setImageResource(R.drawable.abc_ic_ab_back_material);
    back.setOnClickListener(v -> onLeftButtonClick());
    bar.addView(back);
    TextView title = new TextView(this);
    title.setText(getTitle());
    // Width 0 with weight 1 (height -2, WRAP_CONTENT) gives the title all space left between the
    // back button and the image.
    bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
    // headerHolder is only set on the type 1 path, so getHeaderHolder returns null for a screen
    // built with any other type.
    headerHolder = new HeaderHolder();
    headerHolder.ivQr = new ImageView(this);
    headerHolder.ivQr.setVisibility(View.GONE);
    bar.addView(headerHolder.ivQr);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(bar);
    // -1 is MATCH_PARENT on both sides, so the content fills the space under the bar.
    root.addView(view, -1, -1);
    setContentView(root);
  }

  public HeaderHolder getHeaderHolder() {
    return headerHolder;
  }

  protected void onLeftButtonClick() {
    finish();
  }

  public Context getIContext() {
    return this;
  }
}
