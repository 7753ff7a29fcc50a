package unnamed;

/**
 * A variable of the layout constraint solver with its nine goal strengths, one per strength
 * level.
 */
public class SolverVariable {
    public final float[] strengths = new float[9];
}
