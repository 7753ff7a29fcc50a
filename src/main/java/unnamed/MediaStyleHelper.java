/*
 * Static wrappers around the platform Notification.MediaStyle that connect it to a support-library
 * MediaSessionCompat token and to compact-view actions.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public abstract class MediaStyleHelper {
    public static Notification.MediaStyle createMediaStyle() {
        return new Notification.MediaStyle();
    }

    /**
     * Both inputs are optional: a null actions array leaves compact actions unset, a null token
     * leaves the session unset, and the same style object is returned.
     */
    public static Notification.MediaStyle applyMediaStyle(Notification.MediaStyle mediaStyle, int[] actions, MediaSessionCompat.Token token) {
        if (actions != null) {
            setShowActionsInCompactView(mediaStyle, actions);
        }
        if (token != null) {
            // The compat token holds the framework token as an Object, so it is cast to
            // MediaSession.Token before being set.
            setMediaSession(mediaStyle, (MediaSession.Token) token.getToken());
        }
        return mediaStyle;
    }

    public static void setMediaSession(Notification.MediaStyle mediaStyle, MediaSession.Token token) {
        mediaStyle.setMediaSession(token);
    }

    public static void setStyle(Notification.Builder builder, Notification.MediaStyle mediaStyle) {
        builder.setStyle(mediaStyle);
    }

    public static void setShowActionsInCompactView(Notification.MediaStyle mediaStyle, int... actions) {
        mediaStyle.setShowActionsInCompactView(actions);
    }
}
