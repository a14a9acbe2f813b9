package zaldaro.makeupstepbystep.util;

/**
 * Base interface that all views will implement.
 *
 * @param <T> a specific presenter type
 */
public interface BaseView<T extends BasePresenter> {
    /**
     * Binds the view to its presenter; call before the presenter starts.
     */
    void setPresenter(T presenter);
}
