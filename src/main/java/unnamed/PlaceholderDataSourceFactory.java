/*
 * ExoPlayer DataSource.Factory in which each createDataSource call delegates to
 * PlaceholderDataSource.FACTORY and adds no behaviour of its own.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.PlaceholderDataSource;

public final class PlaceholderDataSourceFactory implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.FACTORY.createDataSource();
    }
}
