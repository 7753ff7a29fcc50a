package unnamed;

/**
 * Audio list rows hand a picked audio to their screen: a file's data (path or URL), title and
 * duration, or a stored download's id with its data and title.
 */
public interface ProgressListener {
    void onAudioPicked(String data, String title, String duration);

    void onStoredAudioPicked(long id, String data, String title);
}
