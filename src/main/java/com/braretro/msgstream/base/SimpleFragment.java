package com.braretro.msgstream.base;

/**
 * A fragment without a presenter.
 */
public abstract class SimpleFragment extends BaseFragment<BasePresenterImpl> {
}
