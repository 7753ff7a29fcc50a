/*
 * Random generator whose methods all forward directly to the shared AbstractRandom.standardRandom,
 * so every instance draws from the same underlying sequence and keeps no state of its own. When
 * serialized, it is replaced by the single SerializedDefaultRandom instance.
 */
package unnamed;

import java.io.Serializable;

/**
 * Default random generator that forwards every call to the shared standard generator
 * and is serialized as a singleton.
 */
public final class DefaultRandom extends AbstractRandom implements Serializable {
  /**
   * The marker argument is not used; it only selects this constructor.
   */
  public DefaultRandom(ConstructorMarker marker) {}

  /**
   * Java serialization writes the returned object in place of this instance, so the stream holds
   * only that singleton.
   */
  private Object writeReplace(){
    return SerializedDefaultRandom.INSTANCE;
  }

  @Override
  public int  nextBits(int bitCount) {
    return AbstractRandom.standardRandom.nextBits(bitCount);
  }

  @Override
  public boolean  nextBoolean() {
    return AbstractRandom.standardRandom.nextBoolean();
  }

  @Override
  public byte[]  nextBytes(byte[] array) {
    // Checks the array argument by name before forwarding; range checks for the bounded variants
    // are left to the shared generator.
    Preconditions2.checkNotNullParameter(array, "array");
    return AbstractRandom.standardRandom.nextBytes(array);
  }

  @Override
  public double  nextDouble() {
    return AbstractRandom.standardRandom.nextDouble();
  }

  @Override
  public float  nextFloat() {
    return AbstractRandom.standardRandom.nextFloat();
  }

  @Override
  public int  nextInt() {
    return AbstractRandom.standardRandom.nextInt();
  }

  @Override
  public long  nextLong() {
    return AbstractRandom.standardRandom.nextLong();
  }

  @Override
  public  byte[]  nextBytes(int size) {
    return AbstractRandom.standardRandom.nextBytes(size);
  }

  @Override
  public double  nextDouble(double until) {
    return AbstractRandom.standardRandom.nextDouble(until);
  }

  @Override
  public int  nextInt(int until) {
    return AbstractRandom.standardRandom.nextInt(until);
  }

  @Override
  public long  nextLong(long until) {
    return AbstractRandom.standardRandom.nextLong(until);
  }
   
  @Override
  public byte[]  nextBytes(byte[] array, int fromIndex, int toIndex) {
    Preconditions2.checkNotNullParameter(array, "array");
    return AbstractRandom.standardRandom.nextBytes(array, fromIndex, toIndex);
  }

  @Override
  public double  nextDouble(double from, double until) {
    return AbstractRandom.standardRandom.nextDouble(from, until);
  }

  @Override
  public int   nextInt(int from, int until) {
    return AbstractRandom.standardRandom.nextInt(from, until);
  }

  @Override
  public long   nextLong(long from, long until) {
    return AbstractRandom.standardRandom.nextLong(from, until);
  }
}
