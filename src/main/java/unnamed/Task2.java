/*
 * Callback taking no arguments and returning nothing, invoked through run().
 */
package unnamed;

public interface Task2 {
    void run();
}
