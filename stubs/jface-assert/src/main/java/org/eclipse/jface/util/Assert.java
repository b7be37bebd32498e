/*
 * Stand-in for org.eclipse.jface.util.Assert, which JFace dropped after 3.x (its successor is
 * org.eclipse.core.runtime.Assert). GEF 3.2.100, the only GEF on Maven Central, still calls it.
 * It holds only the methods GEF and draw2d call, with the behaviour of the old class: a failed
 * check throws an unchecked exception.
 */
package org.eclipse.jface.util;

/**
 * Assertions that throw an AssertionFailedException when they fail.
 */
public final class Assert {

	/**
	 * Thrown by a failed assertion.
	 */
	public static class AssertionFailedException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public AssertionFailedException(String detail) {
			super(detail);
		}
	}

	private Assert() {
	}

	public static void isNotNull(Object object) {
		isNotNull(object, "");
	}

	public static void isNotNull(Object object, String message) {
		if (object == null) {
			throw new AssertionFailedException("null argument:" + message);
		}
	}

	public static boolean isTrue(boolean expression) {
		return isTrue(expression, "");
	}

	public static boolean isTrue(boolean expression, String message) {
		if (!expression) {
			throw new AssertionFailedException("assertion failed: " + message);
		}
		return expression;
	}
}
