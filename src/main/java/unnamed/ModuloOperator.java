/*
 * Binary operator giving left % right at precedence 1; a zero right operand throws
 * ArithmeticException.
 */
package unnamed;

public final class ModuloOperator extends ArithmeticOperator {

    @Override
    public final int precedence(int operator) {
        return 1;
    }

    @Override
    public final int apply(int left, int right) {
        return left % right;
    }
}
