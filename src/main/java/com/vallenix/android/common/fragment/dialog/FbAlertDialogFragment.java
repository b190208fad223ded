/*
 * Alert dialog with an optional title, an optional message and up to two buttons, whose texts and
 * layout come from overridable getters. createDialog inflates the layout, binds its views, hides
 * parts whose text is empty and sizes the buttons to match how many are shown. A positive click
 * dismisses the dialog and posts a PositiveClickEvent through the inherited delegate. A negative
 * click dismisses and posts a cancel event.
 */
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

import com.vallenix.android.ui.R;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.blankj.utilcode.util.StringUtils;

import unnamed.DensityUtils;
import unnamed.DialogDelegate;
import unnamed.DialogEvent;
import unnamed.PositiveClickEvent;

@Deprecated
public abstract class FbAlertDialogFragment extends FbDialogFragment {

    /**
     * These five fields are filled by FbAlertDialogFragment_ViewBinding when ButterKnife binds
     * this fragment.
     */
    @BindView(R.id.dialog_content)
    ViewGroup dialogContent;

    @BindView(R.id.dialog_title)
    TextView titleView;

    @BindView(R.id.dialog_message)
    TextView messageView;

    @BindView(R.id.dialog_negative_btn)
    TextView negativeBtn;

    @BindView(R.id.dialog_positive_btn)
    ShadowButton positiveBtn;

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getFbActivity(), R.style.Fb_Dialog);

        final View view = LayoutInflater.from(getFbActivity()).inflate(getLayoutId(), null);
        dialog.setContentView(view);
        // Cancelability is set on both the Dialog and the fragment; its value comes from
        // setCancelable(isAutoDismissEnabled()) in the parent's onCreate, which is true by
        // default.
        dialog.setCancelable(isCancelable());
        setCancelable(isCancelable());
        if (isCancelable()) {
            // When cancelable, a tap on the root view that no child consumes dismisses the dialog.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Bound here because the fields are used below, before createDialog returns.
        ButterKnife.bind(this, view);

        // isSpace also treats whitespace-only text as blank, so "  " hides the title, while the
        // message below is hidden only when it is null or empty.
        if (StringUtils.isSpace(getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(getTitle());
        }
        if (TextUtils.isEmpty(getMessage())) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setText(getMessage());
        }

        // With the default texts the negative button reads cancel, so both buttons get 120x40 dp;
        // an empty negative text hides that button and widens the positive one to 160 dp.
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

        // The background and text colours are fixed here, and the title colour is applied to the
        // message as well.
        dialogContent.setBackgroundResource(R.drawable.dialog_bg);
        titleView.setTextColor(getResources().getColor(R.color.dialog_title));
        messageView.setTextColor(getResources().getColor(R.color.dialog_title));

        return dialog;
    }

    /**
     * Called once from createDialog; calling it again after the negative text changes resizes the
     * buttons and updates that text.
     */
    public void updateButtonSizes() {
        if (TextUtils.isEmpty(getNegativeText())) {
            negativeBtn.setVisibility(View.GONE);
            positiveBtn.setWidth(DensityUtils.dp(160));
            positiveBtn.setHeight(DensityUtils.dp(40));
        } else {
            positiveBtn.setWidth(DensityUtils.dp(120));
            positiveBtn.setHeight(DensityUtils.dp(40));
            negativeBtn.setWidth(DensityUtils.dp(120));
            negativeBtn.setHeight(DensityUtils.dp(40));
            negativeBtn.setText(getNegativeText());
        }
    }

    @Override
    public DialogDelegate createDelegate() {
        return new DialogDelegate(this);
    }

    public int getLayoutId() {
        return R.layout.alert_dialog_default;
    }

    /**
     * The default null title is blank, so the title view is hidden unless this is overridden.
     */
    public String getTitle() {
        return null;
    }

    public CharSequence getMessage() {
        return null;
    }

    /**
     * Returning empty text from either button getter hides that button.
     */
    public CharSequence getPositiveText() {
        return getString(R.string.ok);
    }

    public CharSequence getNegativeText() {
        return getString(R.string.cancel);
    }

    public void onPositiveClick() {
        // Dismisses first, then posts the event carrying this fragment's arguments.
        dismiss();
        DialogEvent event = new PositiveClickEvent(this);
        event.setArguments(getArguments());
        delegate.postEvent(event);
    }

    public void onNegativeClick() {
        dismiss();
        // An explicit dismiss does not fire the cancel listener set in the parent, so the cancel
        // event is posted here by hand.
        notifyCancelled();
    }
}
