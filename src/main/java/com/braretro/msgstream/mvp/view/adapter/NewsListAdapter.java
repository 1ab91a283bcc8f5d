/*
 * Binds news items to one of five layouts by item type: 1 single image, 2 big image, 3 three
 * images, 4 refresh row, 5 video. Each bound type sets its title, and most also set source and a
 * relative time, showing "刚刚" when the update time is null. Images are loaded with Glide from the
 * item's image list, only when that list is non-empty. Type 4 gets no data bound.
 */
package com.braretro.msgstream.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braretro.msgstream.R;
import com.braretro.msgstream.util.DateUtils;
import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 新闻列表
 */
public class NewsListAdapter extends BaseMultiItemQuickAdapter<XDNewsInfo> {

    /**
     * View ids for the three-image layout, in order; their count caps how many images are loaded.
     */
    private int[] iconIds = new int[]{R.id.icon_one, R.id.icon_two, R.id.icon_three};
    private Context context;

    public NewsListAdapter(Context context, List<XDNewsInfo> data) {
        super(data);
        this.context = context;
        //3:三图 1:单图 2:大图 4:刷新 5:视频
        addItemType(3, R.layout.item_list_news_three);
        addItemType(1, R.layout.item_list_news_one);
        addItemType(2, R.layout.item_list_news_big);
        addItemType(4, R.layout.item_list_news_refresh);
        addItemType(5, R.layout.item_list_video);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, XDNewsInfo xdNewsInfo) {
        bindNews(baseViewHolder, xdNewsInfo);
    }

    protected void bindNews(BaseViewHolder holder, XDNewsInfo item) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.news_title, item.getTitle());
                holder.setText(R.id.news_source, item.getSource());
                if (item.getUpdate_time() == null) {
                    holder.setText(R.id.news_comment, "刚刚");
                } else {
                    holder.setText(R.id.news_comment, DateUtils.formatTimeAgo(DateUtils.parseDate(item.getUpdate_time())));
                }
                if (item.getImages() != null&& item.getImages().size() > 0) {
                    Glide.with(context)
                            .load(item.getImages().get(0))
                            .placeholder(R.color.light_gary)
                            .into((ImageView) holder.getView(R.id.icon_right));
                }
                break;
            case 2:
                holder.setText(R.id.news_title, item.getTitle());
                if (item.getImages() != null && item.getImages().size() > 0) {
                    Glide.with(context)
                            .load(item.getImages().get(0))
                            .into((ImageView) holder.getView(R.id.icon_big));
                }
                break;
            case 3:
                holder.setText(R.id.news_title, item.getTitle());
                // Ads show "广告" in the comment slot and hide the source; other items restore the
                // source, since the view may be reused from an ad.
                if (item.getType() != null && item.getType().equals("ad")) {
                    holder.setText(R.id.news_comment, "广告");
                    holder.getView(R.id.news_source).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.news_source).setVisibility(View.VISIBLE);
                    holder.setText(R.id.news_source, item.getSource());
                    if (item.getUpdate_time() == null) {
                        holder.setText(R.id.news_comment, "刚刚");
                    } else {
                        holder.setText(R.id.news_comment, DateUtils.formatTimeAgo(DateUtils.parseDate(item.getUpdate_time())));
                    }
                }
                if (item.getImages() != null && item.getImages().size() > 0) {
                    // With 5 images only the first 3 are loaded; with 2, the third view is left as
                    // it is.
                    for (int i = 0; i < item.getImages().size() && i < iconIds.length; i++) {
                        Glide.with(context)
                                .load(item.getImages().get(i))
                                .placeholder(R.color.light_gary)                                .into((ImageView) holder.getView(iconIds[i]));
                    }
                }
                break;
            case 5:
                holder.setText(R.id.video_title, item.getTitle());
                holder.setText(R.id.news_source, item.getSource());
                if (item.getImages() != null && item.getImages().size() > 0) {
                    Glide.with(context)
                            .load(item.getImages().get(0))
                            .into((ImageView) holder.getView(R.id.video_thumb));
                }
                if (item.getUpdate_time() == null) {
                    holder.setText(R.id.news_time, "刚刚");
                } else {
                    holder.setText(R.id.news_time, DateUtils.formatTimeAgo(DateUtils.parseDate(item.getUpdate_time())));
                }
                break;
            default:
                break;
        }
    }
}
