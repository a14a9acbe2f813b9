/*
 * Views receive their presenter through setPresenter, typed to their own contract's presenter.
 */
package brirorio.freemusicalgreetings.util;

public interface BaseView<T extends BasePresenter> {

    /**
     * Set the presenter to the respective view
     *
     * @param presenter -> variable of type BasePresenter
     */
    void setPresenter(T presenter);

}
