/*
 * Division by each numeric type or a numeric string, yielding type R.
 */
package core.utils.calculate;

import java.math.BigDecimal;

public interface Divisible<R> {
	R divideBy(short x);
	R divideBy(int x);
	R divideBy(long x);
	R divideBy(float x);
	R divideBy(double x);
	R divideBy(Number x);
	R divideBy(BigDecimal x);

	R divideBy(String x);
}
