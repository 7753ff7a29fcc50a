/*
 * Passes the given data source unchanged to the DataSourceWrapperBase constructor and adds nothing
 * else.
 */
package unnamed;

public final class DataSourceWrapper extends DataSourceWrapperBase {
    public DataSourceWrapper(DataSourceBase dataSource) {
        super(dataSource);
    }

}
