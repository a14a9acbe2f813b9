/*
 * Builds a non-cancelable privacy dialog from a layout with a message and two buttons. Callers
 * attach click listeners afterward. The agree listener also closes the dialog, while the view-more
 * listener leaves it open.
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

public class PrivacyPolicyDialog extends Dialog {

    private Button mViewMoreButton;
    private Button mAgreeButton;

    /**
     * NullPointerException is unchecked, so this clause changes nothing for callers. A layout
     * missing the message view would throw it here.
     */
    public PrivacyPolicyDialog(Context context) throws NullPointerException{
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.privacy_policy_dialog, null);
        TextView message = view.findViewById(R.id.message);
        // Makes the links in the message text tappable.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        mViewMoreButton = view.findViewById(R.id.button_view_more);
        mAgreeButton = view.findViewById(R.id.button_agree);

        // Together with the call below, this blocks back presses and outside taps, so the dialog
        // closes only through dismiss, which the agree button triggers.
        setCancelable(false);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // Clears the default window background so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void setViewMoreListener(View.OnClickListener listener){
        mViewMoreButton.setOnClickListener(listener);
    }

    public void setAgreeListener(final View.OnClickListener agreeListener){
            mAgreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreeListener.onClick(v);
                    PrivacyPolicyDialog.this.dismiss();
                }
            });
    }

}
