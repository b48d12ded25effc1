/*
 * A compact mode switch for the wallet home screen: one inflated layout whose icon, label, text
 * colour and background are set from an integer mode, with the whole layout hidden in the
 * forbidden mode. Construction inflates the layout, wires the click handler and hides it, and only
 * then, when XML attributes are present, applies the mode those attributes give. A tap on the
 * background reports the current mode to the single registered listener, so callers decide what a
 * tap means for each mode.
 */
package com.velrarex.wallet.business.gasfree.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrarex.wallet.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WalletSwitchView extends FrameLayout {

    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchMode {
    }

    /**
     * The four mode values accepted by setMode; the switch in setMode has one case for each of
     * them.
     */
    public static final int MODE_GAS_FREE = 0;
    public static final int MODE_NORMAL = 1;
    public static final int MODE_ENTRANCE = 2;
    public static final int MODE_FORBIDDEN = 3;

    /**
     * Starts as forbidden, so a view built in code without attributes stays hidden and reports
     * this mode until setMode is called.
     */
    private int mode = MODE_FORBIDDEN;
    private Context context;

    public interface OnModeClickListener {
        void onModeClick(@WalletSwitchView.SwitchMode int mode);
    }

    private View mCurrentView;
    private OnModeClickListener mListener;

    public WalletSwitchView(Context context) {
        this(context, null);
    }

    /**
     * This constructor runs the three-argument one first, so the layout is inflated and the
     * context is stored before obtainAttributes calls setMode, which needs both.
     */
    public WalletSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        obtainAttributes(context, attrs);
    }

    /**
     * With no attributes nothing is applied; with attributes but no switchMode value the default
     * is gas-free, which shows the view.
     */
    private void obtainAttributes(Context context, AttributeSet attrs) {
        if (null == attrs)
            return;
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.WalletSwitchView, 0, 0);
        try {
            setMode(typedArray.getInt(R.styleable.WalletSwitchView_switchMode, MODE_GAS_FREE));
        } finally {
            // The TypedArray is recycled in finally so it is released even if setMode throws.
            typedArray.recycle();
        }
    }

    public WalletSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The order matters: the click handler looks up a child of the inflated layout, and hiding
     * last keeps the view gone until a visible mode is applied.
     */
    private void init() {
        initViews();
        setupClickListeners();
        hideView();
    }

    private void initViews() {
        mCurrentView = LayoutInflater.from(getContext())
                .inflate(R.layout.wallet_switch_layout, this, false);
        addView(mCurrentView);
    }

    private void setupClickListeners() {
        LinearLayout bgLayout = mCurrentView.findViewById(R.id.bg_layout);
        // The listener reads the mode field at tap time, so later setMode calls change what is
        // reported without rewiring the click.
        bgLayout.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onModeClick(mode);
            }
        });
    }

    private void hideView() {
        mCurrentView.setVisibility(View.GONE);
    }

    public void showView() {
        mCurrentView.setVisibility(View.VISIBLE);
    }

    /**
     * The field is stored before the switch, so a value outside the four modes is still recorded
     * and reported on click while the visuals and visibility stay as they were.
     */
    public void setMode(@SwitchMode int mode) {
        this.mode = mode;
        ImageView imageView = mCurrentView.findViewById(R.id.image_view_right);
        TextView textView = mCurrentView.findViewById(R.id.text_view);
        LinearLayout bgLayout = mCurrentView.findViewById(R.id.bg_layout);
        switch (mode) {
            case MODE_GAS_FREE:
                imageView.setImageResource(R.mipmap.back_gas_free);
                textView.setText(R.string.gas_free_wallet_home_title);
                textView.setTextColor(context.getResources().getColor(R.color.green_57));
                bgLayout.setBackgroundResource(R.drawable.roundborder_white_radius_3);
                showView();
                break;
            case MODE_NORMAL:
                imageView.setImageResource(R.mipmap.arrow_gas_free);
                textView.setText(R.string.gas_free_normal_wallet_home_title);
                textView.setTextColor(context.getResources().getColor(R.color.green_57));
                bgLayout.setBackgroundResource(R.drawable.roundborder_white_radius_3);
                showView();
                break;
            case MODE_ENTRANCE:
                imageView.setImageResource(R.mipmap.arrow_gas_free);
                textView.setText(R.string.gas_free_entrance);
                textView.setTextColor(context.getResources().getColor(R.color.green_57));
                bgLayout.setBackgroundResource(R.drawable.roundborder_white_radius_3);
                showView();
                break;
            // Only visibility changes here; the icon and text from the previous mode stay in place
            // and reappear if another mode shows the view.
            case MODE_FORBIDDEN:
                hideView();
                break;
        }
    }

    public void setOnModeClickListener(OnModeClickListener listener) {
        this.mListener = listener;
    }
}
