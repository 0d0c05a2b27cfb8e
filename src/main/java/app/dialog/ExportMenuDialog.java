package app.dialog;

import android.content.Context;

/**
 * The bottom export menu with the listener the map and nearby screens set.
 */
public class ExportMenuDialog extends MenuDialog {
    public ExportListener listener;
    public ExportListener exportListener;

    public ExportMenuDialog(Context context) {
        super(context);
        super.listener = new MenuListener() {
            @Override
            public void onExportClick() {
                ExportListener l = listener != null ? listener : exportListener;
                if (l != null) {
                    l.onExport();
                }
            }
        };
    }

    public interface ExportListener {
        void onExport();
    }
}
