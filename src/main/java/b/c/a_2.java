package b.c;

/**
 * Memoizes the delegate's result. The sentinel UNINITIALIZED means "not yet computed", so a null
 * result is cached too.
 */
public final class a_2<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
	private static final Object UNINITIALIZED = new Object();
	private volatile javax.inject.Provider<T> provider;
	private volatile Object instance = UNINITIALIZED;

	@SuppressWarnings("unchecked")
	public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> a(P p) {
		c_2.a(p);
		return p instanceof a_2
				? p
				: (javax.inject.Provider<T>) new a_2(p);
	}

	private a_2(javax.inject.Provider<T> delegate) {
		this.provider = delegate;
	}

	@Override
	public T get() {
		Object result = instance;
		if (result == UNINITIALIZED) {
			synchronized (this) {
				result = instance;
				if (result == UNINITIALIZED) {
					// read the cached value only after the delegate ran, so a recursive call is detected
					result = provider.get();
					instance = a(instance, result);
					// Drops the delegate once the value is cached, so it can be garbage collected.
					provider = null;
				}
			}
		}
		@SuppressWarnings("unchecked") T t = (T) result;
		return t;
	}

	public static Object a(Object oldValue, Object newValue) {
		// A reentrant call on the same thread may already have stored a value, and a different
		// second value fails.
		if (oldValue != UNINITIALIZED && oldValue != newValue) {
			throw new IllegalStateException("Scoped provider was invoked recursively returning "
											+ "different results: " + oldValue + " & " + newValue
											+ ". This is likely due to a circular dependency.");
		}
		return newValue;
	}
}
