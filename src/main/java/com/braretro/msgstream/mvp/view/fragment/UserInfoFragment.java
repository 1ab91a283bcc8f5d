/*
 * Shows the fragment_user_info layout as a BaseFragment, with no injection and no view setup
 * because both hooks are empty.
 */
package com.braretro.msgstream.mvp.view.fragment;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseFragment;

public class UserInfoFragment extends BaseFragment {
    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initViews() {

    }
}
