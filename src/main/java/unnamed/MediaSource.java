package unnamed;

/**
 * A picked video or image file as the media picker hands it back: the chosen file's path, name
 * and size in bytes come from {@link AudioSource}, the picked-file base.
 */
public class MediaSource extends AudioSource {
}
