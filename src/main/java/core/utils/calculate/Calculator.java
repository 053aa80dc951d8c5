package core.utils.calculate;

import android.util.Log;

import java.math.BigDecimal;

/**
 * Builds an expression step by step, converting it to postfix as operators arrive; evaluate then
 * runs the postfix. For example, of(2).addOperand(3).multiplyOperand(4) yields postfix 2 3 4 * +
 * and result 14. The interface methods return Object, while the *Operand methods return Calculator
 * for chaining.
 */
public class Calculator extends Expression
		implements Addable, Divisible, Multipliable, Subtractable {


	@Override
	public Object add(double rhs) { return addOperand(rhs); }

	@Override
	public Object add(float rhs) {
		return addOperand(rhs);
	}

	@Override
	public Object add(int rhs) {
		return addOperand(rhs);
	}

	@Override
	public Object add(long rhs) {
		return addOperand(rhs);
	}

	@Override
	public Object add(Number rhs) {
		return addOperand(rhs);
	}

	@Override
	public Object add(BigDecimal rhs) { return addOperand(rhs); }

	@Override
	public Object add(short rhs) { return addOperand(rhs); }

	/**
	 * Operands go through their decimal string form, so of(0.1) holds exactly 0.1 rather than the
	 * binary double value.
	 */
	public static Calculator of(short operand) { return of(new BigDecimal(Short.toString(operand))); }
	public static Calculator of(int operand) {
		return Calculator.of(new BigDecimal(Integer.toString(operand)));
	}

	public static Calculator of(long operand) {
		return of(new BigDecimal(Long.toString(operand)));
	}

	/**
	 * NaN and infinite values have no decimal form, so the BigDecimal constructor throws
	 * NumberFormatException for them.
	 */
	public static Calculator of(float operand) {
		return Calculator.of(new BigDecimal(Float.toString(operand)));
	}

	public static Calculator of(double operand) {
		return Calculator.of(new BigDecimal(Double.toString(operand)));
	}

	public static Calculator of(Number operand) {
		return Calculator.of(toDecimal(operand, BigDecimal.ZERO));
	}

	/**
	 * A null operand starts the expression at 0. The result is set here so getResult has a value
	 * before evaluate is called.
	 */
	public static Calculator of(BigDecimal operand) {
		Calculator c = new Calculator();
		c.result = (operand == null) ? BigDecimal.ZERO : operand;
		c.postfix.add(c.result);
		return c;
	}

	/**
	 * Text that is not a valid number falls back to defaultValue instead of throwing.
	 */
	private static BigDecimal parseDecimal(String operand, BigDecimal defaultValue) {
		BigDecimal result;
		try {
			result = new BigDecimal(operand);
		} catch (NumberFormatException nfe) {
			result = defaultValue;
		}
		return result;
	}

	/**
	 * Goes through toString so Double and Float values keep their printed decimal form. A null
	 * operand gives defaultValue.
	 */
	private static BigDecimal toDecimal(Number operand, BigDecimal defaultValue) {
		return (operand != null) ? new BigDecimal(operand.toString()) : defaultValue;
	}

	private void pushOperator(String op) {
		// Popping operators of equal or higher precedence makes them left-associative: 8 - 3 - 2
		// becomes 8 3 - 2 -, which gives 3, not 7.
		while(!operators.isEmpty() && precedence(op) <= precedence(operators.peek())) {
			postfix.add(operators.pop());
		}
		operators.push(op);
	}

	@Override
	public Expression evaluate() {
		return computeResult();
	}

	public Calculator computeResult() {
		// Pending operators are flushed in stack order, so the tighter-binding ones left on top
		// come out first.
		while(!operators.isEmpty()) {
			postfix.add(operators.pop());
		}
		Log.d("stack", "postfix: " + postfix.toString());

		BigDecimal a, b;
		for (Object operand: postfix) {
			if (operand instanceof BigDecimal) {
				numbers.push((BigDecimal) operand);
			} else {
				// The right operand is on top, so b is popped before a. Swapping them would
				// reverse subtraction and division.
				b = numbers.pop();
				a = numbers.pop();
				numbers.push(applyOperator(a, b, (String) operand));
			}
		}

		Log.d("stack", "number: " + numbers.toString());

		// Throws EmptyStackException if no operand was ever added.
		result = numbers.peek();
		return this;
	}

	@Override
	protected int precedence(String op) {
		int result;
		switch (op) {
			case OP_ADD: result = 1; break;
			case OP_SUB: result = 1; break;
			case OP_MUL: result = 2; break;
			case OP_DIV: result = 2; break;
			default: result = 0;
		}
		return result;
	}


	@Override
	public Object divideBy(double rhs) { return divideOperand(rhs); }

	@Override
	public Object divideBy(float rhs) {
		return divideOperand(rhs);
	}

	@Override
	public Object divideBy(int rhs) {
		return divideOperand(rhs);
	}

	@Override
	public Object divideBy(long rhs) {
		return divideOperand(rhs);
	}

	@Override
	public Object divideBy(Number rhs) { return divideOperand(rhs); }

	@Override
	public Object divideBy(BigDecimal rhs) { return divideOperand(rhs); }

	@Override
	public Object divideBy(short rhs) { return divideOperand(rhs); }

	@Override
	public Object add(String rhs) { return addOperand(rhs); }

	@Override
	public Object multiplyBy(double rhs) { return multiplyOperand(rhs); }

	@Override
	public Object multiplyBy(float rhs) {
		return multiplyOperand(rhs);
	}

	@Override
	public Object multiplyBy(int rhs) {
		return multiplyOperand(rhs);
	}

	@Override
	public Object multiplyBy(long rhs) {
		return multiplyOperand(rhs);
	}

	@Override
	public Object multiplyBy(Number rhs) { return multiplyOperand(rhs); }

	@Override
	public Object divideBy(String rhs) { return divideOperand(rhs); }

	@Override
	public Object multiplyBy(short rhs) { return multiplyOperand(rhs); }

	@Override
	public Object multiplyBy(String rhs) { return multiplyOperand(rhs); }

	@Override
	public Object multiplyBy(BigDecimal rhs) { return multiplyOperand(rhs); }

	@Override
	public Object subtract(double rhs) { return subtractOperand(rhs); }

	@Override
	public Object subtract(float rhs) {
		return subtractOperand(rhs);
	}

	@Override
	public Object subtract(int rhs) {
		return subtractOperand(rhs);
	}

	@Override
	public Object subtract(long rhs) {
		return subtractOperand(rhs);
	}

	@Override
	public Object subtract(Number rhs) {
		return subtractOperand(rhs);
	}

	@Override
	public Object subtract(String rhs) { return subtractOperand(rhs); }

	@Override
	public Object subtract(BigDecimal rhs) { return subtractOperand(rhs); }

	@Override
	public Object subtract(short rhs) { return subtractOperand(rhs); }

	public Calculator addOperand(String operand) {
		// An empty expression starts from 0, so adding to nothing yields the operand itself.
		// Unparseable text also becomes 0, which leaves the sum unchanged.
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_ADD);
		postfix.add(parseDecimal(operand, BigDecimal.ZERO));
		return this;
	}

	public Calculator addOperand(short operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_ADD);
		postfix.add(new BigDecimal(Short.toString(operand)));
		return this;
	}
	public Calculator addOperand(int operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_ADD);
		postfix.add(new BigDecimal(Integer.toString(operand)));
		return this;
	}
	public Calculator addOperand(long operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_ADD);
		postfix.add(new BigDecimal(Long.toString(operand)));
		return this;
	}
	public Calculator addOperand(float operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_ADD);
		postfix.add(new BigDecimal(Float.toString(operand)));
		return this;
	}
	public Calculator addOperand(double operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_ADD);
		postfix.add(new BigDecimal(Double.toString(operand)));
		return this;
	}
	public Calculator addOperand(Number operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_ADD);
		postfix.add(toDecimal(operand, BigDecimal.ZERO));
		return this;
	}
	public Calculator addOperand(BigDecimal operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_ADD);
		postfix.add(operand == null ? BigDecimal.ZERO : operand);
		return this;
	}

	public Calculator subtractOperand(String operand) {
		// An empty expression starts from 0, so the result is the negated operand. Unparseable
		// text subtracts 0.
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_SUB);
		postfix.add(parseDecimal(operand, BigDecimal.ZERO));
		return this;
	}

	public Calculator subtractOperand(short operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_SUB);
		postfix.add(new BigDecimal(Short.toString(operand)));
		return this;
	}
	public Calculator subtractOperand(int operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_SUB);
		postfix.add(new BigDecimal(Integer.toString(operand)));
		return this;
	}
	public Calculator subtractOperand(long operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_SUB);
		postfix.add(new BigDecimal(Long.toString(operand)));
		return this;
	}
	public Calculator subtractOperand(float operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_SUB);
		postfix.add(new BigDecimal(Float.toString(operand)));
		return this;
	}
	public Calculator subtractOperand(double operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_SUB);
		postfix.add(new BigDecimal(Double.toString(operand)));
		return this;
	}
	public Calculator subtractOperand(Number operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_SUB);
		postfix.add(toDecimal(operand, BigDecimal.ZERO));
		return this;
	}
	public Calculator subtractOperand(BigDecimal operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		pushOperator(OP_SUB);
		postfix.add(operand == null ? BigDecimal.ZERO : operand);
		return this;
	}
	/**
	 * A divisor of zero, or text that does not parse, skips the whole step rather than failing. An
	 * empty expression starts from 0, so any quotient of it is 0.
	 */
	public Calculator divideOperand(String operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		BigDecimal divisor;
		divisor = parseDecimal(operand, BigDecimal.ZERO);
		if (BigDecimal.ZERO.compareTo(divisor) != 0) { // can't have 0 in the denominator
			pushOperator(OP_DIV);
			postfix.add(divisor);
		}
		return this;
	}
	public Calculator divideOperand(short operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		BigDecimal divisor = new BigDecimal(Short.toString(operand));
		if (BigDecimal.ZERO.compareTo(divisor) != 0) {
			pushOperator(OP_DIV);
			postfix.add(divisor);
		}
		return this;
	}
	public Calculator divideOperand(int operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		BigDecimal divisor = new BigDecimal(Integer.toString(operand));
		if (BigDecimal.ZERO.compareTo(divisor) != 0) {
			pushOperator(OP_DIV);
			postfix.add(divisor);
		}
		return this;
	}
	public Calculator divideOperand(long operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		BigDecimal divisor = new BigDecimal(Long.toString(operand));
		if (BigDecimal.ZERO.compareTo(divisor) != 0) {
			pushOperator(OP_DIV);
			postfix.add(divisor);
		}
		return this;
	}
	public Calculator divideOperand(float operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		BigDecimal divisor = new BigDecimal(Float.toString(operand));
		if (BigDecimal.ZERO.compareTo(divisor) != 0) {
			pushOperator(OP_DIV);
			postfix.add(divisor);
		}
		return this;
	}
	public Calculator divideOperand(double operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		BigDecimal divisor = new BigDecimal(Double.toString(operand));
		if (BigDecimal.ZERO.compareTo(divisor) != 0) {
			pushOperator(OP_DIV);
			postfix.add(divisor);
		}
		return this;
	}
	public Calculator divideOperand(Number operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ZERO); // prevents an operator being first in the output.
		BigDecimal divisor = toDecimal(operand, BigDecimal.ZERO);
		if (BigDecimal.ZERO.compareTo(divisor) != 0) {
			pushOperator(OP_DIV);
			postfix.add(divisor);
		}
		return this;
	}
	public Calculator divideOperand(BigDecimal operand) {
		// Unlike the other divide overloads, an empty expression here starts from 1, which gives 1
		// / operand. At scale 0 with half-up rounding, 1 / 4 gives 0.
		if (postfix.isEmpty()) postfix.add(BigDecimal.ONE); // prevents an operator being first in the output.
		// A null divisor counts as zero, so the step is skipped.
		BigDecimal divisor = operand == null ? BigDecimal.ZERO : operand;
		if (BigDecimal.ZERO.compareTo(divisor) != 0) {
			pushOperator(OP_DIV);
			postfix.add(divisor);
		}
		return this;
	}
	public Calculator multiplyOperand(String operand) {
		// An empty expression starts from 1, the multiplicative identity. Unparseable text also
		// becomes 1, so a bad operand leaves the product unchanged.
		if (postfix.isEmpty()) postfix.add(BigDecimal.ONE); // prevents an operator being first in the output.
		pushOperator(OP_MUL);
		postfix.add(parseDecimal(operand, BigDecimal.ONE));
		return this;
	}

	public Calculator multiplyOperand(short operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ONE); // prevents an operator being first in the output.
		pushOperator(OP_MUL);
		postfix.add(new BigDecimal(Short.toString(operand)));
		return this;
	}
	public Calculator multiplyOperand(int operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ONE); // prevents an operator being first in the output.
		pushOperator(OP_MUL);
		postfix.add(new BigDecimal(Integer.toString(operand)));
		return this;
	}
	public Calculator multiplyOperand(long operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ONE); // prevents an operator being first in the output.
		pushOperator(OP_MUL);
		postfix.add(new BigDecimal(Long.toString(operand)));
		return this;
	}
	public Calculator multiplyOperand(float operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ONE); // prevents an operator being first in the output.
		pushOperator(OP_MUL);
		postfix.add(new BigDecimal(Float.toString(operand)));
		return this;
	}
	public Calculator multiplyOperand(double operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ONE); // prevents an operator being first in the output.
		pushOperator(OP_MUL);
		postfix.add(new BigDecimal(Double.toString(operand)));
		return this;
	}
	public Calculator multiplyOperand(Number operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ONE); // prevents an operator being first in the output.
		pushOperator(OP_MUL);
		// A null Number becomes 1, leaving the product unchanged.
		postfix.add(toDecimal(operand, BigDecimal.ONE));
		return this;
	}
	public Calculator multiplyOperand(BigDecimal operand) {
		if (postfix.isEmpty()) postfix.add(BigDecimal.ONE); // prevents an operator being first in the output.
		pushOperator(OP_MUL);
		postfix.add(operand == null ? BigDecimal.ONE : operand);
		return this;
	}
}
