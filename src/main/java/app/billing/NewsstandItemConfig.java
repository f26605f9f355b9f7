/*
 * Declares what a newsstand layout implementation must supply. This covers column and gravity
 * choice, binding and restyling item views, and creating renderers, banners, bottom bars and
 * RecyclerView layout managers. It also lists many sizing values and boolean flags. Only
 * signatures are declared, so every result, range and default comes from the implementing class.
 * Callers pass an adapter position or a category count and apply the returned values to views.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.paperlit.paperlitsp.presentation.view.adapter.SPViewHolder;
import com.paperlit.paperlitsp.presentation.view.component.NewsstandBottomBar;
import com.paperlit.paperlitsp.presentation.view.component.newsstandbanners.NewsstandBannersContainer;
import com.paperlit.reader.model.IssueModel;
import com.paperlit.reader.view.PPTextView;

import app.config.NewsstandItem;
import app.filter.ItemFilter;
import app.reader.ReaderCallback;
import app.issue.IssueCallback;
import app.renderer.NewsstandRenderer;

import java.util.ArrayList;

public interface NewsstandItemConfig {

    // Layout Management
    int getLayoutId();

    int getGravity(int position);

    /**
     * Returns the columns the item at position takes, given the grid's spanCount and the hosting
     * Activity.
     */
    int getColumnsFor(Activity activity, int spanCount, int position);

    // Item Styling
    void applyItemStyle(Context context, View view, int position, NewsstandItem item);

    void bindItem(Context context, NewsstandItem item, SPViewHolder holder, int position);

    void bindTitle(int position, NewsstandItem item, PPTextView titleView);

    /**
     * Unlike bindItem, this method and bindHolder take two int positions, one first and one last
     * in the parameter list, and the implementation decides how the two relate.
     */
    void rebindItem(int position, Context context, NewsstandItem item, SPViewHolder holder, int position2);

    void bindHolder(int position, Context context, NewsstandItem item, SPViewHolder holder, int position2);

    void updateView(NewsstandItem item, View view, Context context);

    // State & Visibility
    void applyViewState(Context context, int position, boolean isHighlightItem, View view, NewsstandItem item);

    void setTitleStyle(int position, TextView textView);

    void recycleItem(int position, NewsstandItem item, View view, Context context);

    // Behavior
    boolean showDialog(int position, FragmentActivity context);

    void decorateItem(int position, NewsstandItem item, View view, Context context);

    // Retrieval Methods
    String getDisplayName(String categoryName);

    /**
     * A nested callback that receives a new width and height; no method of this interface takes or
     * returns it.
     */
    interface SizeChangeListener {
        void onSizeChanged(int w, int h);
    }

    // Rendering & Banners
    NewsstandRenderer createBanner(int position, FragmentActivity context, IssueModel issue, IssueCallback issueCallback, ReaderCallback callback);

    /**
     * Takes the same parameters as createBanner plus a page index, and returns the same
     * NewsstandRenderer type.
     */
    NewsstandRenderer createRenderer(int position, FragmentActivity context, IssueModel issue, IssueCallback issueCallback, int pageIndex, ReaderCallback readerCallback);

    /**
     * From here on, most methods take an int named categoryCount and return one text, sizing or
     * flag value for it.
     */
    String getLabel(int categoryCount);

    String getSubtitle(int categoryCount);

    String getTitleText(int categoryCount);

    int getMargin(int categoryCount);

    int getPadding(int categoryCount);

    int getSpacing(int categoryCount);

    int getAlpha(int categoryCount);

    int getRadius(int categoryCount);

    int getWidth(int categoryCount);

    int getHeight(int categoryCount);

    int getMinWidth(int categoryCount);

    Rect getInsets(Activity context, int categoryCount);

    Rect getBounds(Context context, int categoryCount);

    float getScale(Context context, int categoryCount);

    int getElevation(int categoryCount);

    int getDimension(Context context, int categoryCount);

    int getBorderWidth(int categoryCount);

    int getNameIndex(String name);

    int getIndexByName(String name);

    boolean hasDivider(int categoryCount);

    int getDefaultCount();

    int getResIdByName(String name, int categoryCount);

    int getColumnCount(int categoryCount);

    int getRowCount(int categoryCount);

    int getMaxLines(int categoryCount);

    int getLineCount(int categoryCount);

    int getOrder(int categoryCount);

    int getSortOrder(int categoryCount);

    int getPriority(int categoryCount);

    int getTextHeight(int categoryCount, PPTextView titleView, PPTextView titleView1, NewsstandItem item, Context context);

    int getItemHeight(int categoryCount, NewsstandItem item, Context context, View convertView);

    int getItemOffset(int categoryCount, NewsstandItem item, View convertView, Context context);

    int getColumnWidth(int categoryCount);

    /**
     * Takes a parentPosition rather than the categoryCount used by the getters around it.
     */
    int getItemSpacing(int parentPosition);

    boolean isEnabled(int categoryCount);

    boolean isDownloaded(int categoryCount);

    boolean isAvailable(int categoryCount);

    boolean hasShadow(int categoryCount);

    boolean isCompact(int categoryCount);

    boolean isFullWidth(int categoryCount);

    boolean hasCover(int categoryCount);

    boolean hasSeparator(int categoryCount);

    boolean isReadOnly(int categoryCount);

    boolean isVisible(int categoryCount);

    boolean isPaged(int categoryCount);

    boolean isOpaque(int categoryCount);

    boolean isClickable(int categoryCount);

    /**
     * The list is a raw ArrayList, so its element types are not checked at compile time.
     */
    boolean containsAll(int categoryCount, ArrayList items);

    boolean isVisibleInGrid(int categoryCount);

    boolean isExpanded(int categoryCount);

    boolean isSupported(Context context, int categoryCount);

    boolean isLandscape(int categoryCount);

    boolean isBordered(int categoryCount);

    boolean isRounded(int categoryCount);

    boolean isAnimated(int categoryCount);

    /**
     * getCount and getDefaultCount take no argument, unlike the per-count getters around them.
     */
    int getCount();

    boolean isHidden(int categoryCount);

    boolean isFeatured(int categoryCount);

    boolean isChecked(int categoryCount);

    boolean isSelectable(int categoryCount);

    boolean isTransparent(int categoryCount);

    boolean isLoading(int categoryCount);

    boolean isEmpty(int categoryCount);

    boolean matchesFilter(Context context, int categoryCount, ItemFilter itemFilter);

    boolean isCollapsed(int categoryCount);

    boolean hasBanner(int categoryCount);

    NewsstandBannersContainer createBannersContainer(Activity context, int categoryCount);

    boolean isSelected(int categoryCount);

    boolean isSticky(int categoryCount);

    boolean shouldShowHeader(int categoryCount, Context context);

    int getHeaderHeight(int categoryCount, Context context);

    /**
     * The span count depends on orientation as well as on categoryCount.
     */
    int getSpanCount(boolean isLandscape, int categoryCount);

    int getTypeIndex(String type);

    boolean showsPrice(int categoryCount);

    NewsstandBottomBar createBottomBar(Activity context, int categoryCount);

    int getWidthSpec(int categoryCount);

    RecyclerView.LayoutManager getNewsstandLayoutManager(int categoryCount, Activity activity);

    RecyclerView.LayoutManager getGridLayoutManager(int position, Activity activity);

    /**
     * The argument order here is activity then position, which is the reverse of
     * getGridLayoutManager.
     */
    RecyclerView.LayoutManager getListLayoutManager(Activity activity, int position);

    /**
     * The only layout manager factory that also takes a view type.
     */
    RecyclerView.LayoutManager createNewsstandLayoutManager(Activity activity, int viewType, int categoryCount);

}
