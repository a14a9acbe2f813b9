/*
 * Declares how use-case work is scheduled: a Runnable is handed to execute, and a finished
 * response or a network error is passed on to the given use-case callback.
 */
package zaldaro.makeupstepbystep.util.usecase;

import zaldaro.makeupstepbystep.domain.repository.DataSource;

public interface UseCaseScheduler {

    void execute(Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(V response,
                                                          final UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void onError(DataSource.NetworkError error,
                                                   final UseCase.UseCaseCallback<V> useCaseCallback);

}
