package unnamed;

import android.media.MediaFormat;

/**
 * One track of a media file as the extractor reports it: its format. VideoTrackInfo adds the
 * frame size; AudioTrackInfo is the audio kind.
 */
public class TrackInfo {
    public MediaFormat format;
}
