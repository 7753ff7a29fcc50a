package unnamed;

import java.util.List;

/**
 * The audios that an import chose, on their way to the chooser's callback (DispatchRunnable kind 4
 * runs it on the main thread).
 */
public final class AudioChooserTask {
    public final AudioChooserCallback callback;
    public final List audios;

    public AudioChooserTask(AudioChooserCallback callback, List audios) {
        this.callback = callback;
        this.audios = audios;
    }
}
