/*
 * Builds a modal rate-us dialog from an inflated layout with a linkable message. The not-now
 * button is wired in the constructor to simply close it. The rate button does nothing until
 * setRateListener installs a wrapper that runs the caller's listener and then dismisses.
 */
package zaldaro.makeupstepbystep.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import zaldaro.makeupstepbystep.R;

public class RateUsDialog extends Dialog {
    private Button mCancelButton;
    private Button mRateButton;

    public RateUsDialog(Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.rate_us_dialog,
                null);

        TextView textView = rootView.findViewById(R.id.message);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        mCancelButton = rootView.findViewById(R.id.button_not_now);
        // Declining needs no caller code, so its dismissal is attached here rather than exposed as
        // a setter.
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRateButton = rootView.findViewById(R.id.button_rate);

        // Back presses and outside touches are ignored, so the dialog closes only through the
        // buttons' dismiss calls.
        setCancelable(false);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setRateListener(final View.OnClickListener rateListener) {
        // Calling this again replaces the previous wrapper, so only the latest listener runs on a
        // tap.
        mRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateListener.onClick(v);
                dismiss();
            }
        });
    }
}
