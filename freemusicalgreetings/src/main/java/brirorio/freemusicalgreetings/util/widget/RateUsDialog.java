/*
 * Builds a non-cancelable rating dialog from a layout. The not-now button always closes it. The
 * rate button runs the caller's listener and then closes the dialog, but only after
 * setRateListener has been called.
 */
package brirorio.freemusicalgreetings.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import brirorio.freemusicalgreetings.R;

public class RateUsDialog extends Dialog {

    private Button mCancelButton;
    private Button mRateButton;

    public RateUsDialog(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.rate_us_dialog, null);
        TextView message = view.findViewById(R.id.message);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        mCancelButton = view.findViewById(R.id.button_not_now);
        // Wired in the constructor, so declining works without any setup by the caller.
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateUsDialog.this.dismiss();
            }
        });
        mRateButton = view.findViewById(R.id.button_rate);

        // Back presses and outside taps are ignored, leaving dismiss from the buttons as the only
        // way to close the dialog.
        setCancelable(false);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setRateListener(final View.OnClickListener rateListener){
            mRateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller's action runs before dismiss, so it still sees the dialog
                    // showing.
                    rateListener.onClick(v);
                    RateUsDialog.this.dismiss();
                }
            });
    }
}
