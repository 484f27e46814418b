package com.prilania.commonlibrary.base;

/**
 * Base type of every presenter that a BaseActivity holds.
 */
public interface BasePresenter {
}
