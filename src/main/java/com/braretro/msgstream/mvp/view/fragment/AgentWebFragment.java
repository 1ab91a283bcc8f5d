/*
 * Shows a web page inside a fragment. initData reads a URL and a title from the fragment
 * arguments, builds an AgentWeb instance inside the bound container, loads the URL, and routes the
 * title bar's back button to the fragment's back handling. The lifecycle overrides pass resume,
 * pause and view destruction on to the web view's lifecycle. Each is guarded by a null check
 * because the instance is only assigned in initData. Resume and pause also mark analytics page
 * start and end under one fixed page name.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.base.BaseFragment;
import com.braretro.msgstream.widget.CustomTextView;
import com.just.library.AgentWeb;
import com.umeng.analytics.MobclickAgent;

public class AgentWebFragment extends BaseFragment {


    @BindView(R.id.agentWeb)
    LinearLayout agentWeb;
    @BindView(R.id.title_layout)
    CustomTextView titleLayout;

    protected AgentWeb agentWebInstance;
    private String url;
    private String title;


    /**
     * Nothing to inject, because this fragment extends the raw BaseFragment with no presenter
     * type.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_agentweb;
    }

    private Bundle arguments;

    @Override
    protected void initData() {

        // Each key is optional, and a missing one leaves its field null.
        arguments = getArguments();

        if (arguments.containsKey("webview_url"))
            url = arguments.getString("webview_url");

        if (arguments.containsKey("title"))
            title = arguments.getString("title");

        // The web view fills the bound agentWeb container. The 2 sets the progress bar height.
        agentWebInstance = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent( agentWeb, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .setIndicatorColorWithHeight(-1, 2)//设置进度条颜色与高度
                .setSecurityType(AgentWeb.SecurityType.strict)//设置安全模式
                .createAgentWeb()
                .ready()
                .go( url);


        // Back clicks first run the listener's own default onBackClick, then the fragment's
        // onBackPressed.
        titleLayout.setOnTitleClickListener(new CustomTextView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                AgentWebFragment.this.onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {

        if (agentWebInstance != null) {
            agentWebInstance.getWebLifeCycle().onResume();
        }


        // Paired with onPageEnd in onPause under the same page name, so each visible period is
        // bracketed.
        MobclickAgent.onPageStart( "advertisedetail");

        super.onResume();

    }

    @Override
    public void onPause() {


        if (agentWebInstance != null) {
            agentWebInstance.getWebLifeCycle().onPause();
        }

        MobclickAgent.onPageEnd("advertisedetail");

        super.onPause();
    }


    @Override
    public void onDestroyView() {
        // The web view is destroyed before the base class tears down the fragment's view.
        if (agentWebInstance != null) {
            agentWebInstance.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }
}
