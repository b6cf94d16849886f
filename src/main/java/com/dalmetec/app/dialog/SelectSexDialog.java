/*
 * Shows a full-width dialog pinned to the bottom of the screen with two choices, and reports the
 * pick to a listener. The constructor inflates the layout, wires both items and sizes the window,
 * so show() can be called straight away. setDialogListener may be called before or after show(),
 * because each click reads the listener field only when it happens.
 */
package com.dalmetec.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmetec.app.R;

public class SelectSexDialog {
    private final String TAG = getClass().getSimpleName();
    private Dialog dialog;
    private Context context;
    private LayoutInflater mInflater;
    private OnSexDialogListener listener;

    public SelectSexDialog(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        View view = mInflater.inflate(R.layout.custom_sex_dialog, null);
        // A listener is told true only if one is set, and the dialog is cancelled either way, so a
        // tap still closes it when no listener was registered.
        view.findViewById(R.id.custom_sex_dialog_man_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectResult(true);
                }
                dialog.cancel();
            }
        });
        // Same flow as the first item, but it reports false.
        view.findViewById(R.id.custom_sex_dialog_woman_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectResult(false);
                }
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(true);
        // Full width, content height and bottom gravity together make the dialog appear as a sheet
        // along the lower edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void show() {
        dialog.show();
    }

    public void setDialogListener(OnSexDialogListener listener) {
        this.listener = listener;
    }

    public interface OnSexDialogListener {
        /**
         * The value is true when the custom_sex_dialog_man_item view was tapped and false for the
         * custom_sex_dialog_woman_item view.
         */
        void onSelectResult(boolean isMan);
    }
}
