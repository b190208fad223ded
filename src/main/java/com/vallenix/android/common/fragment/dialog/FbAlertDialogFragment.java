package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ColorResources;
import unnamed.DialogDelegate;
import unnamed.DialogEvent;
import unnamed.DimensionUtils;
import unnamed.DrawableRes3;
import unnamed.LayoutRes2;
import unnamed.PositiveClickEvent;
import unnamed.StringRes;
import unnamed.StringUtils;
import unnamed.StyleRes;

@Deprecated
public abstract class FbAlertDialogFragment extends FbDialogFragment {

    @BindView
    ViewGroup dialogContent;

    @BindView
    TextView titleView;

    @BindView
    TextView messageView;

    @BindView
    TextView negativeBtn;

    @BindView
    ShadowButton positiveBtn;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getFbActivity(), StyleRes.Fb_Dialog);

        final View view = LayoutInflater.from(getFbActivity()).inflate(getLayoutId(), null);
        dialog.setContentView(view);
        dialog.setCancelable(k());
        r(k());
        if (k()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    g();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        ButterKnife.bind(this, view);

        if (StringUtils.isBlank(getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(getTitle());
        }
        if (TextUtils.isEmpty(getMessage())) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(getMessage());
        }

        updateButtonSizes();

        if (TextUtils.isEmpty(getPositiveText())) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setText(getPositiveText());
        }
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onNegativeClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onPositiveClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialogContent.setBackgroundResource(DrawableRes3.dialog_bg);
        titleView.setTextColor(getResources().getColor(ColorResources.dialog_title));
        messageView.setTextColor(getResources().getColor(ColorResources.dialog_title));

        return dialog;
    }

    public void updateButtonSizes() {
        if (TextUtils.isEmpty(getNegativeText())) {
            negativeBtn.setVisibility(View.GONE);
            positiveBtn.setWidth(DimensionUtils.dp(160));
            positiveBtn.setHeight(DimensionUtils.dp(40));
        } else {
            positiveBtn.setWidth(DimensionUtils.dp(120));
            positiveBtn.setHeight(DimensionUtils.dp(40));
            negativeBtn.setWidth(DimensionUtils.dp(120));
            negativeBtn.setHeight(DimensionUtils.dp(40));
            negativeBtn.setText(getNegativeText());
        }
    }

    @Override
    public DialogDelegate createDelegate() {
        return new DialogDelegate(this);
    }

    public int getLayoutId() {
        return LayoutRes2.alert_dialog_default;
    }

    public String getTitle() {
        return null;
    }

    public CharSequence getMessage() {
        return null;
    }

    public CharSequence getPositiveText() {
        return getString(StringRes.ok);
    }

    public CharSequence getNegativeText() {
        return getString(StringRes.cancel);
    }

    public void onPositiveClick() {
        g();
        DialogEvent event = new PositiveClickEvent(this);
        event.setArguments(getArguments());
        delegate.postEvent(event);
    }

    public void onNegativeClick() {
        g();
        notifyCancelled();
    }
}
