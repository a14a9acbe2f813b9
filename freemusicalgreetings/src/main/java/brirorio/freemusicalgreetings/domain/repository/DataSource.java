/*
 * Declares the generic success and error callback, and the three NetworkError kinds that the
 * repositories pass back through it.
 */
package brirorio.freemusicalgreetings.domain.repository;

public interface DataSource {

	enum NetworkError {
		NO_CONNECTION, NO_VIDEOS, GENERIC
	}

	interface Callback<T, E> {
		void onSuccess(T response);

		void onError(E e);
	}
}
