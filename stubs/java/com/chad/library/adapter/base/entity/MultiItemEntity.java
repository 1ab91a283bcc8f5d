/*
 * Small local replacement for BaseRecyclerViewAdapterHelper's MultiItemEntity
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper). The library is not served here.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item that names its own view type.
 */
public interface MultiItemEntity {

    int getItemType();
}
