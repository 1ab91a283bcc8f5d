/*
 * A dialog for arranging channels. newInstance stores the selected and unselected lists as
 * Serializable arguments, and onCreate copies them into the fragment's own lists.
 * setupRecyclerView shows both lists through ChannelAdapter in a four-column grid, with drag
 * support from an ItemTouchHelper. When the dialog is dismissed by any route, the registered
 * listener gets the adapter's current selected and unselected lists. The collapse icon dismisses
 * the dialog.
 */
package com.braretro.msgstream.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braretro.msgstream.R;
import com.braretro.msgstream.mvp.model.bean.ChannelBean;
import com.braretro.msgstream.mvp.view.adapter.ChannelAdapter;
import com.braretro.msgstream.widget.channelhelper.ItemDragHelperCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelFragment extends DialogFragment {

    @BindView(R.id.icon_collapse)
    ImageView iconCollapse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_channel)
    LinearLayout activityChannel;
    private ChannelAdapter adapter;

    Unbinder binding;

    private List<ChannelBean> selectedData = new ArrayList<>();
    private List<ChannelBean> unselectedData = new ArrayList<>();


    /**
     * The cast to Serializable needs list objects that really are Serializable at runtime, such as
     * ArrayList, or it throws ClassCastException.
     */
    public static ChannelFragment newInstance(List<ChannelBean> dataSelected, List<ChannelBean> dataUnselected) {
        ChannelFragment fragment = new ChannelFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("dataSelected", (Serializable) dataSelected);
        bundle.putSerializable("dataUnselected", (Serializable) dataUnselected);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Normal dialog style with a theme that has no title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);


        Bundle bundle = getArguments();
        // Both argument keys must hold lists, because addAll on a null value throws.
        selectedData.addAll((List<ChannelBean>) bundle.getSerializable("dataSelected"));
        unselectedData.addAll((List<ChannelBean>) bundle.getSerializable("dataUnselected"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // getDialog returns null when the fragment is not shown as a dialog, so the slide
        // animation is set only in dialog mode.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.dialogSlideAnim);
        }

        View view = inflater.inflate(R.layout.fragment_channel, null);

        // The Unbinder is kept so that onDestroyView can release the bound views.
        binding = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        //初始化recyclerView
        setupRecyclerView();

    }

    private void setupRecyclerView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);

        //设置RecyclerView管理器
        recyclerView.setLayoutManager(gridLayoutManager);

        //设置ItemTouchHelper
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        // The same helper is attached to the RecyclerView and also passed to the adapter.
        ItemTouchHelper helper = new ItemTouchHelper(callback);

        helper.attachToRecyclerView(recyclerView);

        //设置适配器
        adapter = new ChannelAdapter(getActivity(), helper, selectedData, unselectedData);

        //设置SpanSizeLookup
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //类型3和4(频道)占1格，其余类型(标题)占满一行(4格)
                int type = adapter.getItemViewType(position);
                // Example: a header followed by six channels of type 3 takes a full row, then a
                // row of four channels, then a row of two.
                return (type == 3 ||
                        type == 4
                ) ? 1 : 4;

            }
        });

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bound views after the base class has torn down the view.
        binding.unbind();
    }

    /**
     * 接口：接收数据改变事件
     */
    public interface OnChannelChangedListener {
        void onChannelChanged(List<ChannelBean> channelListMine, List<ChannelBean> channelListOther);
    }

    /**
     * Optional listener; with none set, dismissal reports nothing.
     */
    private OnChannelChangedListener dismissListener;

    @OnClick(R.id.icon_collapse)
    public void onViewClicked() {
        dismiss();
    }


    public void setOnDismissListener(OnChannelChangedListener listener) {
        dismissListener = listener;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports the adapter's lists rather than the fragment's copies, so the listener sees the
        // order after dragging.
        if (dismissListener != null) {
            dismissListener.onChannelChanged(adapter.getSelectedData(), adapter.getUnselectedData());
        }
    }


}
