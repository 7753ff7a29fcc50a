/*
 * Holds one StandardRandom, created at class initialization and shared through a static field.
 */
package unnamed;

public abstract class RandomHolder {
  public static final StandardRandom random = new StandardRandom();
}
