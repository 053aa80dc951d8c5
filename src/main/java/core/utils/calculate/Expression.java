/*
 * Base for infix arithmetic evaluated via postfix: subclasses fill operators and postfix, ranking
 * operators with precedence, then evaluate uses numbers as a work stack and stores result.
 */
package core.utils.calculate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.Stack;

public abstract class Expression {

	protected static final String OP_ADD = "+";
	protected static final String OP_SUB = "-";
	protected static final String OP_MUL = "*";
	protected static final String OP_DIV = "/";


	protected BigDecimal result = BigDecimal.ZERO;
	protected Stack<BigDecimal> numbers = new Stack<>();
	protected Stack<String> operators = new Stack<>();
	protected LinkedList<Object> postfix = new LinkedList<>();


	public BigDecimal getResult() {
		return result;
	}

	protected abstract int precedence(String op);
	public abstract Expression evaluate();

	/**
	 * a is the left operand and b the right.
	 */
	protected BigDecimal applyOperator(BigDecimal a, BigDecimal b, String op) {
		BigDecimal result;
		switch (op) {
			case OP_ADD: result = a.add(b); break;
			case OP_SUB: result = a.subtract(b); break;
			case OP_MUL: result = a.multiply(b); break;
			// Keeps the dividend's scale, rounding half up: 7 / 2 gives 4 and 1 / 3 gives 0.
			case OP_DIV: result = a.divide(b, RoundingMode.HALF_UP); break;
			default: result = BigDecimal.ONE;
		}
		return result;
	}
}
