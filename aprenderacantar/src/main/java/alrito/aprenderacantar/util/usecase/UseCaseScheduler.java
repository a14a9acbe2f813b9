/*
 * Separates where use-case work runs: execute runs a task, while notifyResponse and onError hand a
 * result or a network error to the use case's callback.
 */
package alrito.aprenderacantar.util.usecase;

import alrito.aprenderacantar.domain.repository.DataSource;

public interface UseCaseScheduler {

    void execute(Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(final V response,
                                                          final UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void onError(
            final DataSource.NetworkError error,
            final UseCase.UseCaseCallback<V> useCaseCallback);

}
