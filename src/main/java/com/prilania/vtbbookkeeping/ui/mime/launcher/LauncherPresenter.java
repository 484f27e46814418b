package com.prilania.vtbbookkeeping.ui.mime.launcher;

/**
 * Once the permission step is done, sends the launch screen on to the main screen.
 */
public class LauncherPresenter implements LauncherContract.Presenter {
    private final LauncherContract.View view;

    public LauncherPresenter(LauncherContract.View view) {
        this.view = view;
    }

    @Override
    public void initWithPermissions() {
        // Nothing is loaded first; the view goes straight to the main screen.
        view.toMain();
    }
}
