/*
 * Builds a modal privacy-policy dialog from an inflated layout whose message can contain tappable
 * links. Callers attach one listener for the view-more button and one for the agree button. The
 * agree wrapper runs the caller's listener and then closes the dialog, while view-more leaves it
 * open.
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

public class PrivacyPolicyDialog extends Dialog {
    private Button mViewMoreButton;
    private Button mAgreeButton;

    public PrivacyPolicyDialog(Context context) throws NullPointerException {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.privacy_policy_dialog,
                null);

        TextView textView = rootView.findViewById(R.id.message);
        // LinkMovementMethod makes links in the message respond to taps instead of showing as
        // inert text.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        mViewMoreButton = rootView.findViewById(R.id.button_view_more);
        mAgreeButton = rootView.findViewById(R.id.button_agree);

        // Back presses and outside touches do not close the dialog; within this class only the
        // agree wrapper calls dismiss.
        setCancelable(false);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setViewMoreListener(View.OnClickListener listener) {
        mViewMoreButton.setOnClickListener(listener);
    }

    public void setAgreeListener(final View.OnClickListener agreeListener) {
        mAgreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it acts while the dialog is still
                // showing.
                agreeListener.onClick(v);
                dismiss();
            }
        });
    }
}
