// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (library not served here):
// an item that tells BaseMultiItemQuickAdapter which registered layout it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The view type registered with BaseMultiItemQuickAdapter.addItemType. */
    int getItemType();
}
