/*
 * Declares empty presenter and view interfaces for the main screen, extending the shared base
 * contracts without adding members.
 */
package com.prilania.vtbbookkeeping.ui.mime.main;

import com.prilania.commonlibrary.base.BasePresenter;
import com.prilania.commonlibrary.base.BaseView;

public interface MainContract {
  interface Presenter extends BasePresenter {
  }

  interface View extends BaseView {
  }
}
