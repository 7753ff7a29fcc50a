package unnamed;

public final class AsyncCallTask implements Runnable {
    public final int kind;
    public final ImageLoader loader;

    public AsyncCallTask(ImageLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void run() {
        // Every kind opens the audio editor with the host's multiPickerUri and the name, path and
        // duration held by the loader.
        switch (this.kind) {
            case 0: {
                ImageLoader imageLoader = this.loader;
                ((MyMusicAudioFragment) imageLoader.host).launchAudioEditor(((MyMusicAudioFragment) imageLoader.host).multiPickerUri, (String) imageLoader.audioName, (String) imageLoader.audioPath, (String) imageLoader.audioDuration);
                return;
            }
            default: {
                ImageLoader imageLoader = this.loader;
                ((MyMusicAudioFragment) imageLoader.host).launchAudioEditor(((MyMusicAudioFragment) imageLoader.host).multiPickerUri, (String) imageLoader.audioName, (String) imageLoader.audioPath, (String) imageLoader.audioDuration);
                return;
            }
        }
    }
}
