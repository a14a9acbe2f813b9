/*
 * Modal rating prompt with a message containing clickable links, a not now button and a rate
 * button. The constructor wires not now to simply close the dialog. The rate action comes later
 * through setRateListener, which runs the caller's handler and then closes. Back presses and
 * outside touches do not close it.
 */
package alrito.aprenderacantar.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import alrito.aprenderacantar.R;

/**
 * RateUs dialog
 */
public class RateUsDialog extends Dialog {

    private Button mCancelButton;
    private Button mRateButton;

    public RateUsDialog(Context context) {
        super(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.rate_us_dialog, null);
        TextView description = dialogView.findViewById(R.id.message);
        description.setMovementMethod(LinkMovementMethod.getInstance());
        mCancelButton = dialogView.findViewById(R.id.button_not_now);
        // Not now only dismisses; nothing is recorded.
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRateButton = dialogView.findViewById(R.id.button_rate);
        // Disables closing by back press and, below, by outside touch, so only the buttons close
        // the dialog.
        setCancelable(false);
        setContentView(dialogView);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setRateListener(final View.OnClickListener rateListener) {
        mRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's handler runs first, then the dialog closes; until setRateListener
                // is called, the rate button does nothing.
                rateListener.onClick(v);
                dismiss();
            }
        });
    }
}
