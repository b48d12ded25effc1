/*
 * Robolectric tests of the gas-free screens. The intro test drives the create button through
 * account permissions, the multi-sign tip and offline state. The history tests copy a CSV of
 * transfers, serve it over a local HTTP server, point apiBaseUrl at it, and poll with waitFor,
 * which advances the main looper so worker results and the five-second refresh timer both land.
 */
package com.velrarex.wallet.business.gasfree;

import static com.velrarex.wallet.business.gasfree.detail.mvp.GasFreeTokenDetailFragmentModel.apiBaseUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.gasfree.bean.GasFreeTokenBean;
import com.velrarex.wallet.business.gasfree.components.WalletSwitchView;
import com.velrarex.wallet.business.gasfree.create.GasFreeIntroduceActivity;
import com.velrarex.wallet.business.gasfree.detail.GasFreeTokenDetailActivity;
import com.velrarex.wallet.business.gasfree.detail.adapter.GasFreeTokenDetailAdapter;
import com.velrarex.wallet.business.gasfree.transaction.GasFreeTransactionDetailActivity;
import com.velrarex.wallet.common.bean.token.TokenBean;
import com.velrarex.wallet.db.wallet.WalletUtils;

import gasfreeapi.GasFreeApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.tron.protos.Protocol;
import org.tron.walletserver.Wallet;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GasFreeTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Path csv = Path.of("target/transfers.csv");
  private GasFreeIntroduceActivity intro;
  private GasFreeTokenDetailActivity history;
  private View tab;
  private RecyclerView list;
  private GasFreeTokenDetailAdapter adapter;

  /**
   * A permission with count copies of one key; more than one key makes the account multi-sign.
   */
  private static Protocol.Permission keys(int count) {
    return new Protocol.Permission(Collections.nCopies(count, new Protocol.Key()));
  }

  /** Taps create on the intro; returns the screen it went to. */
  private String create(Protocol.Permission owner, Protocol.Permission... active) {
    GasFreeIntroduceActivity.start(app, true, new Protocol.Account(1, owner, List.of(active)));
    intro = Robolectric.buildActivity(GasFreeIntroduceActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    tap(intro.findViewById(R.id.btn_create));
    // A finishing intro means it moved on, so the next started activity names the target;
    // otherwise "" is returned.
    return intro.isFinishing() ? shadowOf(app).getNextStartedActivity().getComponent().getShortClassName() : "";
  }

  private static void tap(View view) {
    // Advances the fake clock two seconds first, so a one-second guard like NoDoubleClickListener
    // admits the tap; idle then runs what the click posted.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void introCreateGoesHomeAfterTheMultiSignTipIsConfirmedOncePerAddressAndNotOffline() {
    String home = ".business.gasfree.home.GasFreeHomeActivity";
    WalletUtils.setSelectedWallet(new Wallet("main", "TMulti"));
    assertEquals(home, create(keys(1), keys(1)));
    // An active permission with two keys makes the account multi-sign, so the tip shows and the
    // intro stays.
    assertEquals("", create(keys(1), keys(1), keys(2)));
    tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
    assertFalse(intro.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
    tap(intro.findViewById(R.id.btn_create));
    tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals(home, shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
    // The owner has two keys, yet home is expected at once, since the tip was already confirmed
    // for this address.
    assertEquals(home, create(keys(2)));
    // The next resume then sets TronConfig.hasNet false, so create must stay and toast net_error.
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    assertEquals("", create(keys(1)));
    assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());

    assertEquals(View.VISIBLE, intro.findViewById(R.id.btn_create).getVisibility());
    // With no stored language and a non-Chinese default locale, SpAPI reports English.
    assertEquals(R.mipmap.gas_free_create_en, shadowOf(((ImageView) intro.findViewById(R.id.iv_create)).getDrawable()).getCreatedFromResId());
    intro.getHeaderHolder().ivQr.performClick();
    assertEquals(app.getString(R.string.gas_free_help_url), shadowOf(app).getNextStartedActivity().getDataString());
    ((ViewGroup) intro.getHeaderHolder().ivQr.getParent()).getChildAt(0).performClick();
    // Child 0 of the title bar is the back button, whose click finished the screen.
    assertTrue(intro.isFinishing());
    // Built from a bare intent, without the create flag, so the button must be hidden.
    intro = Robolectric.buildActivity(GasFreeIntroduceActivity.class).setup().get();
    assertEquals(View.GONE, intro.findViewById(R.id.btn_create).getVisibility());
  }

  private static String text(WalletSwitchView view) {
    return ((TextView) view.findViewById(R.id.text_view)).getText().toString();
  }

  @Test
  public void walletSwitchViewShowsEachModeAndReportsTaps() {
    WalletSwitchView view = new WalletSwitchView(app);
    View bar = view.findViewById(R.id.bg_layout);
    int[] tapped = {-1};
    view.setOnModeClickListener(mode -> tapped[0] = mode);
    assertEquals(View.GONE, bar.getVisibility());
    view.setMode(WalletSwitchView.MODE_NORMAL);
    assertEquals(app.getString(R.string.gas_free_normal_wallet_home_title), text(view));
    bar.performClick();
    assertEquals(WalletSwitchView.MODE_NORMAL, tapped[0]);
    view.setMode(WalletSwitchView.MODE_FORBIDDEN);
    assertEquals(View.GONE, bar.getVisibility());
    // The switchMode attribute picks the initial text; without it the wallet home title shows.
    view = new WalletSwitchView(app, Robolectric.buildAttributeSet().addAttribute(R.attr.switchMode, "entrance").build());
    assertEquals(app.getString(R.string.gas_free_entrance), text(view));
    view = new WalletSwitchView(app, Robolectric.buildAttributeSet().build());
    assertEquals(app.getString(R.string.gas_free_wallet_home_title), text(view));
  }

  @Test
  public void toTokenBeanMapsTheTokenThatSurvivesAParcel() {
    GasFreeTokenBean bean = new GasFreeTokenBean();
    bean.setId("");
    bean.setContractAddress("TUsdt");
    bean.setTrxCount("12.5");
    Parcel parcel = Parcel.obtain();
    // The round trip goes through TokenBean's Serializable form.
    parcel.writeParcelable(bean.toTokenBean("TOwner"), 0);
    parcel.setDataPosition(0);
    TokenBean token = parcel.readParcelable(TokenBean.class.getClassLoader());
    assertEquals(bean.toTokenBean("TOwner"), token);
    assertEquals("null TOwner TUsdt 12.5", token.getId() + " " + token.getAddress() + " " + token.getContractAddress() + " " + token.getTrxCount());
    bean.setTrxCount("abc");
    assertThrows(NumberFormatException.class, () -> bean.toTokenBean("TOwner"));
  }

  private String serve() throws Exception {
    // Each serve resets the CSV from the stubs copy, so rows added by an earlier test do not carry
    // over.
    Files.copy(Path.of("stubs/gasfreeapi/transfers.csv"), csv, StandardCopyOption.REPLACE_EXISTING);
    // The server is started on port 0 and the port it bound is read from its address.
    return "http://127.0.0.1:" + GasFreeApiServer.start(0, csv).getAddress().getPort() + "/";
  }

  private void addRow(String id, long timestamp) throws Exception {
    Files.writeString(csv, "Trc20Transfer," + id + ",TUsdt,TPeerA,TOwner," + timestamp + ",1\n", StandardOpenOption.APPEND);
  }

  private static void waitFor(long stepMs, BooleanSupplier condition) throws InterruptedException {
    // Up to 300 rounds, each sleeping 10 ms of real time for worker threads and then advancing the
    // looper by stepMs; at 20 ms that is 6000 ms, past the 5000 ms period, so the timer fires; at
    // 0 the looper clock stands still.
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
    }
    assertTrue(condition.getAsBoolean());
  }

  private void openHistory(String tokenAddress) {
    TokenBean token = new TokenBean();
    token.setAddress("TOwner");
    token.setPrecision(6);
    token.setShortName("USDT");
    history = Robolectric.buildActivity(GasFreeTokenDetailActivity.class, new Intent(app, GasFreeTokenDetailActivity.class)
        .putExtra("owner_address", "TOwner").putExtra("token_address", tokenAddress).putExtra("gas_free_address", "TGasFree")
        .putExtra("token_bean", (Parcelable) token)).setup().get();
    tab = history.getSupportFragmentManager().getFragments().get(0).getView();
    list = tab.findViewById(R.id.rl_content);
    adapter = (GasFreeTokenDetailAdapter) list.getAdapter();
  }

  @Test
  public void historyPagesLoadTimerMergesAndTapOpensDetail() throws Exception {
    apiBaseUrl = serve();
    openHistory("TUsdt");
    waitFor(20, () -> adapter.getItemCount() == 11 && list.getVisibility() == View.VISIBLE);
    // This newer row can reach the list only through the timer's part refresh.
    addRow("tx13", 1765900000000L);
    waitFor(20, () -> adapter.getItemCount() == 12);
    // The merge puts the unseen row at 0, pushing the former first row, tx12, to 1.
    assertEquals("tx12", adapter.getData().get(1).getId());

    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    Intent detail = shadowOf(history).getNextStartedActivity();
    assertEquals("TGasFree", detail.getStringExtra("gas_free_address"));
    ViewGroup screen = (ViewGroup) shadowOf(Robolectric.buildActivity(GasFreeTransactionDetailActivity.class, detail).setup().get()).getContentView();
    // Child 1 is the detail text, under the title bar at child 0.
    String text = ((TextView) screen.getChildAt(1)).getText().toString();
    assertTrue(text, text.startsWith("Amount: 15 USDT") && text.endsWith("Fee: 1 USDT\nState: PROCESSING"));
  }

  @Test
  public void historyAsksAFailedNextPageAgain() throws Exception {
    String up = serve();
    for (int i = 20; i < 30; i++) {
      addRow("tx" + i, i);
    }
    apiBaseUrl = up;
    openHistory("TUsdt");
    waitFor(20, () -> adapter.getItemCount() == 20);
    apiBaseUrl = "http://127.0.0.1:1/"; // down
    // Scrolling to the end trips the load-more listener; the failed request is logged under
    // TronWallet by LogUtils.e.
    list.scrollBy(0, 10000);
    waitFor(0, () -> !ShadowLog.getLogsForTag("TronWallet").isEmpty()); // the clock stands: no timer refresh
    apiBaseUrl = up;
    // A small scroll fires onScrolled again, and the failed page must be asked for again, adding
    // one row.
    list.scrollBy(0, -10);
    waitFor(20, () -> adapter.getItemCount() == 21);
  }

  @Test
  public void historyFailedFirstPageShowsNoNetViewWhoseReloadRefreshesToTheEmptyView() throws Exception {
    apiBaseUrl = "http://127.0.0.1:1/";
    openHistory("TNone");
    waitFor(20, () -> tab.findViewById(R.id.tv_no_net).getVisibility() == View.VISIBLE);
    apiBaseUrl = serve();
    SwipeRefreshLayout refresh = history.findViewById(R.id.refresh_layout);
    // Set running so the test can see the reload stop it.
    refresh.setRefreshing(true);
    tab.findViewById(R.id.no_net_view).performClick();
    waitFor(20, () -> tab.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE && !refresh.isRefreshing());
  }
}
