package zaldaro.makeupstepbystep.util;

/**
 * Base interface that all presenters will implement.
 */
public interface BasePresenter {
    /**
     * Entry point the owning view calls to make the presenter begin its work.
     */
    void start();
}
