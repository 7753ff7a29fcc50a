package unnamed;

/**
 * An audio track of a media file.
 */
public class AudioTrackInfo extends TrackInfo {
}
