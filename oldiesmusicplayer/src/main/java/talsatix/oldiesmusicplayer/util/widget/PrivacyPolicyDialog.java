/*
 * Shows a privacy message whose links can be tapped, with a view-more button and an agree button
 * whose handlers the caller sets after construction. Back presses and touches outside the dialog
 * do not close it. Pressing agree runs the caller's listener and then dismisses the dialog.
 * View-more runs its listener and leaves the dialog open.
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

public class PrivacyPolicyDialog extends Dialog {

	private Button mViewMoreButton;
	private Button mAgreeButton;

	public PrivacyPolicyDialog(Context context) throws NullPointerException {
		super(context);

		View view = LayoutInflater.from(context).inflate(
				R.layout.privacy_policy_dialog, null);

		TextView message = view.findViewById(R.id.message);
		// LinkMovementMethod lets taps on link spans in the message text open those links.
		message.setMovementMethod(LinkMovementMethod.getInstance());

		mViewMoreButton = view.findViewById(R.id.button_view_more);
		mAgreeButton = view.findViewById(R.id.button_agree);

		// Together with setCanceledOnTouchOutside(false), this keeps back presses and outside
		// touches from closing the dialog.
		this.setCancelable(false);
		this.setContentView(view);
		this.setCanceledOnTouchOutside(false);
		// A transparent window background means only the inflated layout's own background is
		// drawn, without the default dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setViewMoreListener(View.OnClickListener listener) {
		mViewMoreButton.setOnClickListener(listener);
	}

	/**
	 * The caller's listener runs first and the dialog is dismissed after it returns. If the
	 * listener throws, the dialog stays open.
	 */
	public void setAgreeListener(final View.OnClickListener listener) {
		mAgreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				PrivacyPolicyDialog.this.dismiss();
			}
		});
	}
}
