/*
 * A dialog fragment that shows agreement text in three coloured spans and reports the user's
 * choice through the inherited listener. Agreeing reports 1. Refusing, or cancelling with back or
 * an outside touch, reports 2. Tapping the text opens SimpleWebActivity with the URL passed to
 * newInstance. The width ratio and listener come from BaseDialogFragment.
 */
package com.ximalaya.preschoolmathematics.android.view.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.config.Constants;

import com.blankj.utilcode.util.SpanUtils;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseDialogFragment;
import com.ximalaya.preschoolmathematics.android.view.activity.web.SimpleWebActivity;

public class AgreementDialog extends BaseDialogFragment {

    /**
     * Build the dialog only through this method. initView reads "agreement" from getArguments(),
     * which is null on an instance made with the plain constructor.
     */
    public static AgreementDialog newInstance(String agreement) {
        AgreementDialog dialog = new AgreementDialog();

        Bundle args = new Bundle();
        args.putString("agreement", agreement);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_agreement;
    }

    @Override
    public float getWidthRatio() {
        return 0.85f;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        TextView message1TV = view.findViewById(R.id.message1TV);
        view.findViewById(R.id.confirmBtn).setOnClickListener(v -> onAgreeClicked());
        view.findViewById(R.id.cancelBtn).setOnClickListener(v -> onRefuseClicked());

        // Each setForegroundColor call colours the text appended just before it. create() puts the
        // result on message1TV, giving grey, dark, then grey.
        SpanUtils with = SpanUtils.with(message1TV);
        with.append(getResources().getString(R.string.str_user_agreement1));
        with.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        with.append(getResources().getString(R.string.str_user_agreement2));
        with.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        with.append(getResources().getString(R.string.str_user_agreement3));
        with.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        with.create();

        // The URL is read once here and captured by the lambda, so the click handler does not read
        // the arguments again.
        String agreementUrl = getArguments().getString("agreement");

        message1TV.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SimpleWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title","用户协议与隐私政策");
            bundle.putBoolean("noCommonParams", true);
            bundle.putString("url", agreementUrl);
            // The extras travel inside one Bundle stored under Constants.BUNDLE_NAME, not as
            // separate Intent extras.
            intent.putExtra(Constants.BUNDLE_NAME, bundle);
            startActivity(intent);
        });
    }

    /**
     * The dialog is dismissed before the listener is called with code 1, so the listener runs
     * after it closes.
     */
    public final void onAgreeClicked() {
        dismiss();

        if (listener != null) {
            listener.onResult(1, null);
        }
    }

    /**
     * This reports code 2, the same as onCancel, so the listener cannot tell the refuse button
     * from a back press or outside tap.
     */
    public final void onRefuseClicked() {
        dismiss();

        if (listener != null) {
            listener.onResult(2, null);
        }
    }

    /**
     * dismiss() in the button handlers does not lead here, so each way out reports exactly once.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        if (listener != null) {
            listener.onResult(2, null);
        }
    }
}
