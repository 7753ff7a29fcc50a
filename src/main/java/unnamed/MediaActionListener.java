package unnamed;

/**
 * A stock media row's action: true asks for the media's info (author and source), false picks it.
 */
public interface MediaActionListener {
    void onMediaAction(boolean showInfo, MediaHit mediaHit);
}
