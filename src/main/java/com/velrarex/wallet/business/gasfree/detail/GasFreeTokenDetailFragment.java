/*
 * Fragment that shows a paged list of gas-free token transfers for one account and token, with
 * data supplied by an MVP presenter. processData reads the arguments, asks the presenter for the
 * first page, and sets up the adapter, item clicks, reload and load-more. The presenter answers
 * through updateGasDetail or updateGasDetailFailed with the page number and a partial-refresh
 * flag, and these switch between the loading placeholder, list, empty and no-network views.
 * pageNum is shared paging state: it is raised before a load-more request, reset on refresh and
 * stepped back when a later page fails.
 */
package com.velrarex.wallet.business.gasfree.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.gasfree.detail.adapter.GasFreeTokenDetailAdapter;
import com.velrarex.wallet.business.gasfree.detail.bean.GasFreeDetailDataBean;
import com.velrarex.wallet.business.gasfree.detail.bean.GasFreeTransfer;
import com.velrarex.wallet.business.gasfree.detail.bean.Transfer;
import com.velrarex.wallet.business.gasfree.detail.bean.Trc20Retrieved;
import com.velrarex.wallet.business.gasfree.detail.bean.Trc20Transfer;
import com.velrarex.wallet.business.gasfree.detail.mvp.GasFreeTokenDetailFragmentContract;
import com.velrarex.wallet.business.gasfree.detail.mvp.GasFreeTokenDetailFragmentModel;
import com.velrarex.wallet.business.gasfree.detail.mvp.GasFreeTokenDetailFragmentPresenter;
import com.velrarex.wallet.business.gasfree.transaction.GasFreeTransactionDetailActivity;
import com.velrarex.wallet.common.bean.token.TokenBean;
import com.velrarex.wallet.common.components.LoadMoreRecyclerView;
import com.velrarex.wallet.common.components.NoNetView;
import com.velrarex.wallet.common.components.RecycleViewDivider;
import com.velrarex.wallet.common.components.WrapContentLinearLayoutManager;
import com.velrarex.wallet.common.config.TronConfig;
import com.velrarex.wallet.common.utils.AnalyticsHelper;
import com.velrarex.wallet.common.utils.NoDoubleClickListener;
import com.velrarex.wallet.common.utils.UIUtils;
import com.velrarex.wallet.databinding.FgTokendetailContentBinding;
import com.velrarex.wallet.db.wallet.WalletUtils;

import java.util.ArrayList;

import org.tron.walletserver.Wallet;

public class GasFreeTokenDetailFragment extends BaseFragment<GasFreeTokenDetailFragmentPresenter, GasFreeTokenDetailFragmentModel> implements GasFreeTokenDetailFragmentContract.View {

    public static final String INDEX = "index";
    private AppCompatEditText etSearch;
    private int index;
    private TextView tvNoData;
    private FgTokendetailContentBinding binding;
    private Wallet wallet;
    private String accountAddress;
    private String tokenAddress;
    public static final int INIT_PAGE_NUM = 1;
    private int pageNum = INIT_PAGE_NUM;
    private int pageSize = 10;

    private LoadMoreRecyclerView rlContent;
    private GasFreeTokenDetailAdapter adapter;
    private View llNoDataView;
    private View llShastaView;
    private View placeHolderView;
    private TokenBean tokenBean;
    private View root;
    private String gasFreeAddress;
    private View noNetContainer;
    private NoNetView noNetView;

    /**
     * Builds the fragment with its arguments under the same keys that processData reads back, so a
     * key changed here must be changed there too. The index is passed on to the presenter and the
     * adapter to choose which list this tab shows.
     */
    public static Fragment getInstance(int index, String ownerAddress, String tokenAddress, String gasFreeAddress, TokenBean tokenBean) {
        GasFreeTokenDetailFragment fragment = new GasFreeTokenDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INDEX, index);
        bundle.putString("key_account_address", ownerAddress);
        bundle.putString("key_token_address", tokenAddress);
        bundle.putString("key_gas_free_address", gasFreeAddress);
        bundle.putParcelable("TRC", tokenBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void processData() {
        wallet = WalletUtils.getSelectedWallet();
        // With no arguments the addresses and tokenBean stay null and index stays 0, yet the
        // first-page request below is still sent.
        if (getArguments() != null) {
            index = getArguments().getInt(INDEX);
            accountAddress = getArguments().getString("key_account_address");
            tokenAddress = getArguments().getString("key_token_address");
            gasFreeAddress = getArguments().getString("key_gas_free_address");
            tokenBean = getArguments().getParcelable("TRC");
        }
        mPresenter.getTxList(pageNum, accountAddress, pageSize, tokenAddress, index);

        adapter = new GasFreeTokenDetailAdapter(getIContext(), tokenBean, new ArrayList<>(), index);
        adapter.setmItemClickListener(new GasFreeTokenDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The position indexes the adapter's current data. Each of the three known
                // subtypes opens the detail screen with its own type label. Any other Transfer
                // subtype opens nothing.
                Transfer item = adapter.getData().get(i);
                AnalyticsHelper.logEvent("GasFree_Token_Click7");
                if (item instanceof Trc20Retrieved){
                    Trc20Retrieved transfer = (Trc20Retrieved) item;
                    // Concatenating with an empty string turns the numeric value into text, so a
                    // value of 1500 is passed as "1500".
                    GasFreeTransactionDetailActivity.start(getActivity(), gasFreeAddress, "Trc20Retrieved", transfer,
                            tokenBean, transfer.getValue() + "");
                }else if (item instanceof Trc20Transfer){
                    Trc20Transfer transfer = (Trc20Transfer) item;
                    GasFreeTransactionDetailActivity.start(getActivity(), gasFreeAddress, "Trc20Transfer", transfer,
                            tokenBean, transfer.getValue() + "");
                }else if (item instanceof GasFreeTransfer){
                    GasFreeTransfer transfer = (GasFreeTransfer) item;
                    // GasFreeTransfer passes its amount through getAmount, whereas the two Trc20
                    // types use getValue.
                    GasFreeTransactionDetailActivity.start(getActivity(), gasFreeAddress, "GasFreeTransfer", transfer,
                            tokenBean, transfer.getAmount() + "");
                }
            }

        });
        rlContent.setLayoutManager(new WrapContentLinearLayoutManager(getIContext(), LinearLayoutManager.VERTICAL, false));
        rlContent.addItemDecoration(new RecycleViewDivider(getIContext(), LinearLayoutManager.VERTICAL,
                UIUtils.dip2px(1), getIContext().getResources().getColor(R.color.gray_eef3fd), UIUtils.dip2px(15)));
        rlContent.setAdapter(adapter);
        noNetView.setOnReloadClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Reload is delegated to the host activity, so this cast needs the fragment to be
                // hosted by GasFreeTokenDetailActivity. Showing the placeholder afterwards
                // matters: a first-page failure only switches to the no-network view while the
                // placeholder is visible.
                if (TronConfig.hasNet) {
                    ((GasFreeTokenDetailActivity)getActivity()).requestList();
                    showLoadingView();
                } else {
                    showNoNetView();
                }
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, rlContent);
        adapter.setPreLoadNumber(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // addTimer is called with the first page number only for tabs 0 and 1, so other tabs get
        // no such call on resume.
        if (index == 0 || index == 1) {
            mPresenter.addTimer(INIT_PAGE_NUM, accountAddress, pageSize, tokenAddress, index);
        }
    }

    private void loadMore() {
        // The page is raised before the request, and updateGasDetailFailed steps it back on
        // failure: page 2 becomes 3, and if that fails it returns to 2, so the next scroll asks
        // for 3 again.
        pageNum++;
        mPresenter.getTxList(pageNum, accountAddress, pageSize, tokenAddress, index);
    }

    /**
     * Resetting to the first page makes the reply take the page-one path in updateGasDetail, which
     * refills the list and calls hideRefresh.
     */
    public void onRefresh() {
        pageNum = INIT_PAGE_NUM;
        showLoadingView();
        mPresenter.getTxList(pageNum, accountAddress, pageSize, tokenAddress, index);
    }

    /**
     * Unlike the other view-state methods, this one leaves llShastaView's visibility as it was.
     */
    public void showNoNetView() {
        rlContent.setVisibility(View.GONE);
        placeHolderView.setVisibility(View.GONE);
        llNoDataView.setVisibility(View.GONE);
        noNetView.updateLoadingState(true);
        noNetContainer.setVisibility(View.VISIBLE);
    }

    public void showLoadingView() {
        llNoDataView.setVisibility(View.GONE);
        noNetContainer.setVisibility(View.GONE);
        llShastaView.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);
        placeHolderView.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        llNoDataView.setVisibility(View.GONE);
        noNetContainer.setVisibility(View.GONE);
        llShastaView.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        placeHolderView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        llNoDataView.setVisibility(View.VISIBLE);
        noNetContainer.setVisibility(View.GONE);
        llShastaView.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);
        placeHolderView.setVisibility(View.GONE);
    }

    @Override
    protected View setLayoutView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FgTokendetailContentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setType(0);
        mappingId();
        return view;
    }

    public void mappingId() {
        rlContent = binding.rlContent;
        llNoDataView = binding.llNodata;
        llShastaView = binding.llShasta;
        etSearch = binding.etSearch;
        tvNoData = binding.tvNoData;
        placeHolderView = binding.rlPlaceHolder;
        root = binding.root;
        noNetContainer = binding.tvNoNet;
        noNetView = binding.noNetView;
    }

    @Override
    public void updateGasDetail(boolean isPartRefresh, int num, GasFreeDetailDataBean gasFreeDetailDataBean) {
        // A null bean skips every list and view change, but a full first-page reply still reaches
        // hideRefresh below.
        if (gasFreeDetailDataBean != null) {
            // A partial refresh only updates items through updateSomeData and keeps the current
            // view state.
            if (isPartRefresh) {
                adapter.updateSomeData(gasFreeDetailDataBean.getTransfers());
            } else {
                // The flag passed to updateData is true only for the first page.
                if (num != INIT_PAGE_NUM) {
                    adapter.updateData(false, gasFreeDetailDataBean.getTransfers());
                } else {
                    adapter.updateData(true, gasFreeDetailDataBean.getTransfers());
                }
                // Empty and content are chosen from the adapter's total item count after the
                // update, so an empty later page still shows the list when earlier items exist.
                if (adapter.getItemCount() == 0) {
                    showEmptyView();
                } else {
                    showContentView();
                }
            }
        }
        // hideRefresh is called only for a full first-page reply, never for later pages or partial
        // refreshes.
        if (num == INIT_PAGE_NUM && !isPartRefresh) {
            mPresenter.hideRefresh();
        }
    }

    @Override
    public void updateGasDetailFailed(boolean isPartRefresh, int num) {
        // Failures of partial refreshes are ignored, so the list on screen stays unchanged.
        if (!isPartRefresh) {
            if (num == INIT_PAGE_NUM) {
                // The no-network view appears only while the placeholder is showing, so a failed
                // refresh over an existing list leaves that list visible.
                if (placeHolderView.getVisibility() == View.VISIBLE) {
                    showNoNetView();
                }
            } else {
                // Undoes the increment made in loadMore so the same page can be requested again,
                // and lets the adapter mark its load-more as failed.
                pageNum--;
                adapter.loadMoreFail();
            }
        }
    }
}
