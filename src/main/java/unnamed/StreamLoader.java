package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;

/**
 * Loads a resource of the app by its id (an Integer), opened through the RawResourceOpener, for
 * example as an AssetFileDescriptor of a raw resource.
 */
public final class StreamLoader implements ModelLoader<Integer, Object> {
    public final Context context;
    public final RawResourceOpener opener;

    public StreamLoader(Context context, RawResourceOpener opener) {
        this.context = context.getApplicationContext();
        this.opener = opener;
    }

    @Override
    public LoadData<Object> buildLoadData(Integer resourceId, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(resourceId), new ResourceFetcher(this.context.getResources(), this.opener, resourceId));
    }

    /**
     * Any id can be tried; an id that is not there fails when it is loaded.
     */
    @Override
    public boolean handles(Integer resourceId) {
        return true;
    }

    private static final class ResourceFetcher implements DataFetcher<Object> {
        private final Resources resources;
        private final RawResourceOpener opener;
        private final int resourceId;
        private Object data;

        ResourceFetcher(Resources resources, RawResourceOpener opener, int resourceId) {
            this.resources = resources;
            this.opener = opener;
            this.resourceId = resourceId;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Object> callback) {
            try {
                this.data = this.opener.openRawFd(this.resources, this.resourceId, null);
                callback.onDataReady(this.data);
            } catch (Resources.NotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (this.data != null) {
                try {
                    this.opener.closeAsset(this.data);
                } catch (IOException ignored) {
                    // Nothing more can be done with a descriptor that fails to close.
                }
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<Object> getDataClass() {
            return (Class<Object>) this.opener.getAssetClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
