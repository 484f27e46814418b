package com.prilania.commonlibrary.base;

/**
 * Base type of every view that a presenter drives.
 */
public interface BaseView {
    /**
     * Ends whatever loading state the view shows.
     */
    void hideLoading();
}
