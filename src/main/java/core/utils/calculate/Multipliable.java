/*
 * Multiplication by each numeric type or a numeric string, yielding type R.
 */
package core.utils.calculate;

import java.math.BigDecimal;

public interface Multipliable<R> {
	R multiplyBy(short x);
	R multiplyBy(int x);
	R multiplyBy(long x);
	R multiplyBy(float x);
	R multiplyBy(double x);
	R multiplyBy(Number x);
	R multiplyBy(BigDecimal x);

	R multiplyBy(String x);
}
