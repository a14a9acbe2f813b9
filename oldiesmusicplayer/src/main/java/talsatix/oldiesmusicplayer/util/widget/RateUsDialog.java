/*
 * Shows a rate prompt that back presses and outside touches cannot close. The not-now button
 * dismisses the dialog itself. The rate button does nothing until setRateListener is called, and
 * after that it runs the caller's listener and then dismisses the dialog.
 */
package talsatix.oldiesmusicplayer.util.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import talsatix.oldiesmusicplayer.R;

public class RateUsDialog extends Dialog {

	private Button mCancelButton;
	private Button mRateButton;

	public RateUsDialog(Context context) {
		super(context);

		View view = LayoutInflater.from(context).inflate(R.layout.rate_us_dialog, null);

		// Link spans in the message text become tappable through LinkMovementMethod.
		TextView message = view.findViewById(R.id.message);
		message.setMovementMethod(LinkMovementMethod.getInstance());

		mCancelButton = view.findViewById(R.id.button_not_now);
		mCancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RateUsDialog.this.dismiss();
			}
		});
		mRateButton = view.findViewById(R.id.button_rate);

		this.setCancelable(false);
		this.setContentView(view);
		this.setCanceledOnTouchOutside(false);
		// A transparent window background leaves only the layout's own drawing visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Calling this again replaces the earlier rate handler, because the button holds only one
	 * click listener.
	 */
	public void setRateListener(final View.OnClickListener listener) {
		mRateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				RateUsDialog.this.dismiss();
			}
		});
	}
}
