/*
 * Modal dialog showing a privacy policy message with clickable links and two buttons, view more
 * and agree. The constructor inflates the layout and finds the buttons; callers then attach click
 * handlers through the two setters. Only the agree handler closes the dialog on its own, because
 * back presses and outside touches are disabled.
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
 * Privacy policy dialog
 */
public class PrivacyPolicyDialog extends Dialog {

    private Button mViewMoreButton;
    private Button mAgreeButton;

    public PrivacyPolicyDialog(Context context) throws NullPointerException {
        super(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.privacy_policy_dialog, null);
        TextView description = dialogView.findViewById(R.id.message);
        // LinkMovementMethod makes the links inside the message text clickable.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        mViewMoreButton = dialogView.findViewById(R.id.button_view_more);
        mAgreeButton = dialogView.findViewById(R.id.button_agree);
        // Back presses and outside touches do not close the dialog, which leaves the agree button
        // as its built-in way to close.
        setCancelable(false);
        setContentView(dialogView);
        setCanceledOnTouchOutside(false);
        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setViewMoreListener(View.OnClickListener listener) {
        mViewMoreButton.setOnClickListener(listener);
    }

    public void setAgreeListener(final View.OnClickListener agreeListener) {
        mAgreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the caller's handler before dismissing.
                agreeListener.onClick(v);
                PrivacyPolicyDialog.this.dismiss();
            }
        });
    }
}
