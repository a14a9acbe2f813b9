/*
 * Abstracts where use-case work runs and how results or network errors reach a UseCase callback,
 * so implementations choose the threads used.
 */
package brirorio.freemusicalgreetings.util.usecase;

import brirorio.freemusicalgreetings.domain.repository.DataSource;

public interface UseCaseScheduler {
    void execute(Runnable runnable);
    <V extends UseCase.ResponseValue> void notifyResponse(V response, UseCase.UseCaseCallback<V> useCaseCallback);
    <V extends UseCase.ResponseValue> void onError(DataSource.NetworkError error, UseCase.UseCaseCallback<V> useCaseCallback);
}
