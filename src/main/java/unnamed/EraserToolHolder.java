package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The eraser screen's reset tool: its icon and label, and the canvas that a confirmed reset
 * restores (MultiTypeHolder type 25, TaskRunner type 12).
 */
public final class EraserToolHolder {
    public Context context;
    public ImageView resetIcon;
    public TextView resetLabel;
    public EraserCanvas rejectionHandler;
}
