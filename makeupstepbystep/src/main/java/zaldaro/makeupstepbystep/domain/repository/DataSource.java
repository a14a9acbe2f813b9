/*
 * Shared network error kinds and a generic success-or-error callback used to report data-source
 * results.
 */
package zaldaro.makeupstepbystep.domain.repository;

public interface DataSource {

    enum NetworkError {
        NO_CONNECTION,
        NO_VIDEOS,
        GENERIC
    }

    interface Callback<T, E> {

        void onSuccess(T data);

        void onError(E error);
    }
}
