/*
 * Holds one value per thread, with a per-thread initialized flag that getValue checks and that
 * getOrCompute fills from a factory.
 */
package core.support;

public class ThreadValueHolder<T> {

	public interface Factory<T> {
		T create();
	}

	public ThreadValueHolder() {
		this.value = new ThreadLocal<>();
		this.initialized = new ThreadLocal<>();
		// Both constructors set the flag and the value only for the constructing thread. On any
		// other thread the flag reads null, which counts as uninitialized.
		this.initialized.set(false);
	}

	public ThreadValueHolder(T value) {
		this.value = new ThreadLocal<>();
		this.value.set(value);
		this.initialized = new ThreadLocal<>();
		this.initialized.set(true);
	}

	private ThreadLocal<T> value;
	private ThreadLocal<Boolean> initialized;

	public void reset() {
		// The stored value is kept, but the next getOrCompute on this thread calls the factory
		// again.
		initialized.set(false);
	}

	public void setValue(T newValue) {
		this.initialized.set(true);
		this.value.set(newValue);
	}

	public T getValue() {
		if (!Boolean.TRUE.equals(initialized.get()))
			throw new IllegalStateException("mValue hasn't been initialized");
		return value.get();
	}

	public T getOrCompute(Factory<T> factory) {
		T result = null;
		if (!Boolean.TRUE.equals(initialized.get())) {
			result = factory.create();
			setValue(result);
		} else {
			result = this.value.get();
		}

		return result;
	}

	public boolean isInitialized() {
		return Boolean.TRUE.equals(initialized.get());
	}
}
