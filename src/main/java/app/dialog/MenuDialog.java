/*
 * Shows a full-width menu anchored to the bottom of the screen, with an export entry and a cancel
 * entry. Export closes the menu and then calls MenuListener.onExportClick, but only when a
 * listener has been assigned; cancel always just closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jallavio.huoyancha.R;

public class MenuDialog extends Dialog{

    public View exportButton;
    public View cancelButton;
    public MenuListener listener;

    public MenuDialog(Context context){
        super(context, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_layout);

        exportButton = findViewById(R.id.tv_export_excel);
        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The menu is dismissed before onExportClick runs, so the listener acts with
                    // the menu already closing.
                    dismiss();
                    listener.onExportClick();
                }
            }
        });
        cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike export, cancel needs no listener and closes the menu in every case.
                dismiss();
            }
        });
    }

    public void show(){
        // Gravity BOTTOM with MATCH_PARENT width pins the menu across the full bottom edge of the
        // screen, and this is reapplied on each show.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public static interface MenuListener{
        public void onExportClick();
    }
}
