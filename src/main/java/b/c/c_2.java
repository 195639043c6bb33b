/*
 * Null guards that return their argument unchanged, so a check can sit inline inside an
 * expression.
 */
package b.c;

public final class c_2 {
	public static <T> T a(T value) {
		if (value == null) {
			throw new NullPointerException();
		}
		return value;
	}

	public static <T> T a(T value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}
}
