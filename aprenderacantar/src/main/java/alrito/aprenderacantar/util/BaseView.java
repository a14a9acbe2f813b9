/*
 * Base view contract through which a view receives its presenter of type T.
 */
package alrito.aprenderacantar.util;

public interface BaseView<T extends BasePresenter> {

    void setPresenter(T presenter);

}
