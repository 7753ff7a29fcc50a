package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content received by a view (pasted, dropped, inserted by a keyboard): the clip, where it came
 * from, its flags, and the platform object behind it.
 */
public interface ContentInfoImpl {
    ContentInfo getContentInfo();

    ClipData getClip();

    int getSource();

    int getFlags();
}
