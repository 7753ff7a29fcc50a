package unnamed;

/**
 * A video handed back by the video picker.
 */
public class PickedVideo extends MediaSource {
}
