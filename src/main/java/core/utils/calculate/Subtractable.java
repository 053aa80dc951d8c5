/*
 * Subtraction of each numeric type or a numeric string, yielding type R.
 */
package core.utils.calculate;

import java.math.BigDecimal;

public interface Subtractable<R> {
	R subtract(short x);
	R subtract(int x);
	R subtract(long x);
	R subtract(float x);
	R subtract(double x);
	R subtract(Number x);
	R subtract(BigDecimal x);

	R subtract(String x);
}
