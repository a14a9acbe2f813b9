/*
 * Declares the generic success/error callback and the error kinds that the repositories and
 * RemoteDataSource report.
 */
package talsatix.oldiesmusicplayer.domain.repository;

public interface DataSource {

    interface Callback<T, E> {

        void onSuccess(T items);

        void onError(E error);
    }

    enum NetworkError {
        NO_CONNECTION,
        NO_VIDEOS,
        GENERIC
    }
}
