package com.zaldetec.wifi.presenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.zaldetec.wifi.R;

/**
 * Offers the two ways to deal with a device through the router: its manager page, or one-tap
 * blocking. Choosing closes the dialog and tells the matching listener.
 */
public class RouterChoiceDialog extends Dialog implements View.OnClickListener {
    private OnManagerChosen onManagerChosen;
    private OnOneTapChosen onOneTapChosen;

    /** With cancelOnTouchOutside false only back or a choice closes the dialog. */
    public RouterChoiceDialog(Context context, boolean cancelOnTouchOutside) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_router_choice);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        findViewById(R.id.tv_choose_manager).setOnClickListener(this);
        findViewById(R.id.tv_choose_one_tap).setOnClickListener(this);
    }

    public void setOnManagerChosen(OnManagerChosen onManagerChosen) {
        this.onManagerChosen = onManagerChosen;
    }

    public void setOnOneTapChosen(OnOneTapChosen onOneTapChosen) {
        this.onOneTapChosen = onOneTapChosen;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_choose_manager) {
            if (onManagerChosen != null) {
                onManagerChosen.onManagerChosen();
            }
        } else if (onOneTapChosen != null) {
            onOneTapChosen.onOneTapChosen();
        }
    }

    public interface OnManagerChosen {
        void onManagerChosen();
    }

    public interface OnOneTapChosen {
        void onOneTapChosen();
    }
}
