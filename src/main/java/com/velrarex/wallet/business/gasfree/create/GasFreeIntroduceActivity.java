/*
 * An introduction screen for the gas-free wallet that can lead the user on to the gas-free home
 * screen. Two launch paths pass whether creation is offered and, in the account-based one, whether
 * the account uses multi-signature, which is found through an asynchronous permission check before
 * the activity starts. The base activity first calls setLayout to bind views and wire clicks, then
 * processData reads the launch flags, passes the create flag to the presenter and picks a
 * language-specific image. The create button checks the network, shows a one-time warning per
 * wallet address for multi-signature accounts, then opens the home screen and closes this one.
 */
package com.velrarex.wallet.business.gasfree.create;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.gasfree.home.GasFreeHomeActivity;
import com.velrarex.wallet.common.components.GasFreeTransferTipPopupView;
import com.velrarex.wallet.common.config.TronConfig;
import com.velrarex.wallet.common.utils.AccountPermissionUtils;
import com.velrarex.wallet.common.utils.NoDoubleClickListener2;
import com.velrarex.wallet.common.utils.ToastUtil;
import com.velrarex.wallet.common.utils.UIUtils;
import com.velrarex.wallet.databinding.AcGasfreeIntroduceBinding;
import com.velrarex.wallet.db.SpAPI;
import com.velrarex.wallet.db.wallet.WalletUtils;

import org.tron.protos.Protocol;
import org.tron.walletserver.Wallet;

public class GasFreeIntroduceActivity extends BaseActivity<GasFreeIntroducePresenter, GasFreeIntroduceModel> implements GasFreeIntroduceContract.View {

    Button createButton;
    ImageView ivCreate;
    public boolean isCreate = false;
    public boolean isMulti = false;

    public static String IS_CREATE = "is_create";
    public static String IS_MUL = "is_mul";

    private AcGasfreeIntroduceBinding binding;

    /**
     * The activity is started inside the callback, so it opens only once the permission check
     * reports back, with the multi-sign result stored as IS_MUL.
     */
    public static void start(Context context, boolean isCreateGasfree, Protocol.Account account) {
        AccountPermissionUtils.isAccountPermissionMultiSign(context, account, (isMultiSign, activation) -> {
            Intent intent = new Intent(context, GasFreeIntroduceActivity.class);
            intent.putExtra(IS_CREATE, isCreateGasfree);
            intent.putExtra(IS_MUL, isMultiSign);
            context.startActivity(intent);
        });
    }

    /**
     * IS_MUL is not set here, so processData reads it as false and the multi-sign warning is never
     * shown on this path.
     */
    public static void start(Context context, boolean isCreateGasfree) {
        Intent intent = new Intent(context, GasFreeIntroduceActivity.class);
        intent.putExtra(IS_CREATE, isCreateGasfree);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        // mappingId and setClick read views from this binding, so they must run after it is
        // created and in this order, because setClick uses createButton.
        binding = AcGasfreeIntroduceBinding.inflate(getLayoutInflater());
        setView(binding.getRoot(), 1);
        mappingId();
        setClick();
        initTitleBar();
    }

    private void initTitleBar() {
        getHeaderHolder().ivQr.setVisibility(View.VISIBLE);
        getHeaderHolder().ivQr.setImageDrawable(getDrawable(R.drawable.ripple_gasfree_title_tip_btn));
        getHeaderHolder().ivQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.toGasFreeHelpDetail(getIContext());
            }
        });
    }

    @Override
    protected void onLeftButtonClick() {
        super.onLeftButtonClick();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the destroyed activity no longer holds its view hierarchy.
        binding = null;
    }

    public void mappingId() {
        createButton = binding.btnCreate;
        ivCreate = binding.ivCreate;
    }

    @Override
    protected void processData() {
        // Without an intent both flags keep their defaults of false.
        if (getIntent() != null) {
            isCreate = getIntent().getBooleanExtra(IS_CREATE, false);
            isMulti = getIntent().getBooleanExtra(IS_MUL, false);
        }
        // showCreateBtn is this view's method for changing the create button's visibility.
        mPresenter.isShowCreateBtn(isCreate);
        // A stored language value of "2" picks one of the two create images; every other value,
        // including none, picks the other.
        if ("2".equals(SpAPI.THIS.useLanguage())) {
            ivCreate.setImageResource(R.mipmap.gas_free_create_ch);
        } else {
            ivCreate.setImageResource(R.mipmap.gas_free_create_en);
        }
    }

    public void setClick() {
        NoDoubleClickListener2 noDoubleClickListener2 = new NoDoubleClickListener2() {
            @Override
            protected void onNoDoubleClick(View view) {
                int id = view.getId();
                // Only the create button is given this listener, so other ids fall through with no
                // action.
                if (id == R.id.btn_create) {
                    Wallet selectedWallet = WalletUtils.getSelectedWallet();
                    try {
                        if (!TronConfig.hasNet) {
                            ToastUtil.getInstance().show(GasFreeIntroduceActivity.this, R.string.net_error);
                            return;
                        }

                        // The warning is shown only for multi-signature accounts whose address has
                        // not yet been marked as shown; isMulti is checked first, so the wallet
                        // address is read only when it is true.
                        if (isMulti && !SpAPI.THIS.isGasMulCheckShowed(selectedWallet.getAddress())) {
                            GasFreeTransferTipPopupView.show(GasFreeIntroduceActivity.this, new GasFreeTransferTipPopupView.OnConfirmClickListener() {
                                @Override
                                public void confirm() {
                                    // The address is marked as shown only when the user confirms,
                                    // so dismissing the warning without confirming shows it again
                                    // next time.
                                    SpAPI.THIS.setGasFreeMulCheckShowed(selectedWallet.getAddress(), true);
                                    GasFreeHomeActivity.start(GasFreeIntroduceActivity.this);
                                    finish();
                                }
                            });
                        } else {
                            GasFreeHomeActivity.start(GasFreeIntroduceActivity.this);
                            finish();
                        }
                    } catch (Exception e) {
                        GasFreeHomeActivity.start(GasFreeIntroduceActivity.this);
                        finish();
                        LogUtils.e(e);
                    }
                }
            }
        };
        createButton.setOnClickListener(noDoubleClickListener2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showCreateBtn(boolean isShowCreateBtn) {
        createButton.setVisibility(isShowCreateBtn ? View.VISIBLE : View.GONE);
    }
}
