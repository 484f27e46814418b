/*
 * The presenter runs the initialisation that needs permissions; the view moves on to the main
 * screen.
 */
package com.prilania.vtbbookkeeping.ui.mime.launcher;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

public interface LauncherContract {
    interface Presenter extends BasePresenter{
        void initWithPermissions();
    }
    interface View extends BaseView{
        void toMain();
    }
}
