/*
 * Runnable that opens the audio editor through the host fragment held by the scan callback. It
 * passes the fragment's picker URI and the callback's audio name, path and duration. Both cases of
 * kind make the same call, so kind does not change the outcome.
 */
package unnamed;

public final class AsyncCallTask implements Runnable {
    public final int kind;
    public final AudioScanCallback loader;

    public AsyncCallTask(AudioScanCallback loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AudioScanCallback imageLoader = this.loader;
                ((MyMusicAudioFragment) imageLoader.host).launchAudioEditor(((MyMusicAudioFragment) imageLoader.host).multiPickerUri, (String) imageLoader.audioName, (String) imageLoader.audioPath, (String) imageLoader.audioDuration);
                return;
            }
            default: {
                AudioScanCallback imageLoader = this.loader;
                ((MyMusicAudioFragment) imageLoader.host).launchAudioEditor(((MyMusicAudioFragment) imageLoader.host).multiPickerUri, (String) imageLoader.audioName, (String) imageLoader.audioPath, (String) imageLoader.audioDuration);
                return;
            }
        }
    }
}
