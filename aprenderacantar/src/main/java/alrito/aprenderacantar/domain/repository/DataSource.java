/*
 * Defines a generic success-or-error callback and the network failure kinds passed as its error.
 */
package alrito.aprenderacantar.domain.repository;

public interface DataSource {

    interface Callback<T, E>{
        void onSuccess(T t);
        void onError(E e);
    }

    
    enum NetworkError{
        NO_CONNECTION, NO_VIDEOS, GENERIC
    }
}
