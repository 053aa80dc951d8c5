/*
 * Addition of each numeric type or a numeric string, yielding R.
 */
package core.utils.calculate;

import java.math.BigDecimal;

public interface Addable<R> {
	R add(short x);
	R add(int x);
	R add(long x);
	R add(float x);
	R add(double x);
	R add(Number x);
	R add(BigDecimal x);

	R add(String x);

}
