/*
 * Contract to resolve an operation with a continuation and to return a DataBundle.
 */
package unnamed;

public interface DataSource2 {

    Object resolve(ContextOperation operation, Continuation3 c);

    DataBundle getData();
}
