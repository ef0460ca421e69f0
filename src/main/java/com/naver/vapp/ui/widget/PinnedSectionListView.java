package com.naver.vapp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

public class PinnedSectionListView extends PTRListView {

    /*
	 * Wrapper class for pinned section view and its position in the list.
	 */
    private class PinnedViewInfo{
        /**
         * The view is reused across headers through recycledHeader and passed back to the adapter
         * as convertView.
         */
        public View view;
        /**
         * This is the position in the full list, header views included.
         */
        public int position;
        public long itemId;
    }
    
    
    /**
     * Sectioned ListView requires its adapter to implement this interface. 
     */
    public static interface PinnedSectionAdapter extends ListAdapter {
        /**
         * 해당 position의 item이 pinned section인지 여부 return
         * @param position 전체 리스트에서의 position
         * @return true : pinned section, false : not pinned section
         */
        public boolean isItemPinned(int position);
        
        /**
         * isItemPinned() 호출 전에 ListView의 header view 개수를 전달
         * @param position ListView의 header view 개수
         */
        public void configurePinnedView(int position);
    }
    
    
	private PinnedViewInfo recycledHeader;
	private PinnedViewInfo currentHeader;
    
	// pinned header의 offset Y
    private int headerTranslateY;
    
    // current header로부터 다음 pinned section 까지의 offset
    private int nextSectionOffset; 
    
    
    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	initPinnedState();
    } // end PinnedSectionListView()

    
    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPinnedState();
    } // end PinnedSectionListView()

    
    public PinnedSectionListView(Context context) {
        super(context);
        initPinnedState();
    } // end PinnedSectionListView()

    
    private void initPinnedState() {
    	
    } // end initPinnedState()

    
    @Override
    public void setOnScrollListener(final AbsListView.OnScrollListener listener) {
        super.setOnScrollListener(listener);
    } // end setOnScrollListener()
    
    
    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    	super.onScrollStateChanged(view, scrollState);
    }
    
    
    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    	// With no adapter or no visible rows there is nothing to pin, and the current header is
    	// kept as it is.
    	if (( getAdapter() == null ) || ( visibleItemCount == 0 )) {
    		return;
    	} // end if
    	
    	int firstPinnedPosition = findPinnedPosition(firstVisibleItem);
    	
    	// Negative means there is no pinned row at or above the first visible one, so any shown
    	// header is dropped.
    	if (0 <= firstPinnedPosition) {
    		updatePinnedHeader(firstPinnedPosition, firstVisibleItem, visibleItemCount);
    	} else {
        	releaseCurrentHeader();    
        } // end if~else
    	
    	// The pinned state is updated before the parent scroll handling runs.
    	super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    } // onScroll()
    
    
    @Override public boolean onTouchEvent(MotionEvent ev) {
    	return super.onTouchEvent(ev);
    } // onTouchEvent()
    
    
    // create pinned header from position's view
    private void createPinnedHeader(int position) {
    	// Rows that belong to the ListView's own header views are never pinned.
    	int realPosition = position - getHeaderViewsCount();
    	if (realPosition < 0) {
    		return;
    	} // end if
    	
    	final ListAdapter adapter = getAdapter();
    	
        // obtain recycled header if is present
        PinnedViewInfo header = recycledHeader;
        // The recycled slot is taken so that one view is never held by two headers at once.
        recycledHeader = null;

        // no recycled header - create it
        if (header == null) {
        	header = new PinnedViewInfo();
        } // end if

        // let adapter bind view 
        View view = adapter.getView(position, header.view, PinnedSectionListView.this);
        // A slight transparency is applied to the pinned copy.
        view.setAlpha(0.97f);

        int widthMeasureSpec;
        int heightMeasureSpec;
        
        int widthMode;
        int heightMode;
        int widthSize;
        int heightSize;
        
        // set layout parameters to ensure proper measurements
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = (AbsListView.LayoutParams) generateDefaultLayoutParams();
            view.setLayoutParams(layoutParams);
        } // end if
        
        // calculate width measure and height measure
        widthMode = MeasureSpec.EXACTLY;
        heightMode = MeasureSpec.getMode(layoutParams.height);
        // Width is forced to the list's inner width, so the pinned view spans the content area
        // whatever its own params say.
        widthSize = getWidth() - getListPaddingLeft() - getListPaddingRight();
        // The layout param height is read through MeasureSpec, so a plain pixel height or
        // MATCH_PARENT/WRAP_CONTENT is decoded as a spec and not as a size.
        heightSize = MeasureSpec.getSize(layoutParams.height);

        // An unspecified mode is turned into EXACTLY, so the view gets a fixed height.
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightMode = MeasureSpec.EXACTLY;
        } // end if

        int maxHeight = getHeight() - getListPaddingTop() - getListPaddingBottom();
        // The header is never taller than the list's inner height.
        if (heightSize > maxHeight) {
            heightSize = maxHeight;
        } // end if

        // measure header
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        
        // layout pinned header to left top position
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A new header starts fully in place; updatePinnedHeader moves it up later when the next
        // section reaches it.
        headerTranslateY = 0;
        
        // initialize pinned header
        header.view = view;
        header.position = position;
        header.itemId = adapter.getItemId(position);
        
        currentHeader = header;
    } // end createPinnedHeader()
    
	
    // release pinned header if exists
    private void releaseCurrentHeader() {
    	if (currentHeader != null) {
    		// The released header is kept for reuse and not thrown away, so the next
    		// createPinnedHeader can rebind its view.
    		recycledHeader = currentHeader;
    		currentHeader = null;
    	} // end if
    } // end releaseCurrentHeader()

    
    // update pinned section view 
    private void updatePinnedHeader(int firstPinnedPosition, int firstVisibleItem, int visibleItemCount) {
    	int realPosition = firstVisibleItem - getHeaderViewsCount();
    	// While list header views are still visible at the top, nothing is pinned and the existing
    	// header is left alone.
    	if (realPosition < 0) {
    		return;
    	} // end if
    	
    	// With fewer than two visible rows there is no room for a pinned header above the content.
    	if (visibleItemCount < 2) { // 보려지는 itemView가 2개 미만일 경우엔 header를 release
    		releaseCurrentHeader();
    		return;
    	} // end if
    	
    	// 현재 pinned header와 보려지는 pinned header가 다를경우 currnet를 release
    	if (( currentHeader != null ) && ( currentHeader.position != firstPinnedPosition )) {
    		releaseCurrentHeader();
    	} // end if
    	
    	// create pinned header if need
    	if (currentHeader == null) {
    		// createPinnedHeader can return without setting currentHeader, and later lines
    		// dereference currentHeader.
    		createPinnedHeader(firstPinnedPosition);
    	} // end if
    	
    	// 다음 pinned item이 존재하는 경우 현재 pinned header와의 위치 차이를 계산
    	int totalCount = 0;
    	int displayingCount = 0;
    	int nextPinnedPosition;
    	View childAt;
    	int headerBottomPosition;
    	int offset;
    	
    	nextPinnedPosition = firstPinnedPosition + 1;
    	
    	// This count of data items leaves out list header and footer views.
    	totalCount = getCount() - getHeaderViewsCount() - getFooterViewsCount(); // dataset의 count (not includes header & footer)
        if (nextPinnedPosition < totalCount) {
        	// This is the number of visible rows from the position after the pinned one, e.g.
        	// first visible 10, pinned 8, 6 visible rows gives 6 - (9 - 10) = 7.
        	displayingCount = visibleItemCount - ( nextPinnedPosition - firstVisibleItem );
        	// 현재 보려지는 itemView들중 another pinned header 검색
        	nextPinnedPosition = findNextPinnedPosition(nextPinnedPosition, displayingCount);
        	if (nextPinnedPosition > -1) {
        		// another pinned header가 존재하면 현재 pinned header와의 상대적 거리 계산 
        		childAt = getChildAt(nextPinnedPosition - firstVisibleItem);
        		headerBottomPosition = currentHeader.view.getBottom() + getPaddingTop(); // 현재 pinned header의 밑면 위치 
        		// A negative gap means the next section's top is above the pinned header's bottom.
        		nextSectionOffset = childAt.getTop() - headerBottomPosition;
        		
        		// 현재 pinned header와 another pinned header와의 거리가 음수일 경우 그 거리만큼 pinned header 위치를 변경
        		offset = 0;
        		// The header is only ever moved up, by the overlap; for example a gap of -20
        		// shifts it 20px up so the next section pushes it off.
        		if (nextSectionOffset < 0) {
        			offset = nextSectionOffset;
        		} else {
        			offset = 0;
        		} // end if~else
        		headerTranslateY = offset;
        	} else {
        		headerTranslateY = 0;
        		// MAX_VALUE marks that no next section is in view.
        		nextSectionOffset = Integer.MAX_VALUE;
            } // end if~else
        } // end if	
    } // end updatePinnedHeader()
    
    
    // find next pinned position within the displaying items
    private int findNextPinnedPosition(int firstDisplayingPosition, int countOfDisplaying) {
    	if (( firstDisplayingPosition - getHeaderViewsCount() ) < 0) {
    		return -1;
    	} // end if
    	
        ListAdapter adapter = getAdapter();
        int adapterCount = adapter.getCount();
        int pinnedPosition = -1;

        // PinnedPosition를 검색 할 position이 ListView의 Footer와 겹칠경우도 고려해야 함.
        if (getLastVisiblePosition() >= adapterCount) {
        	return -1;
        } // end if
        
        // firstDisplayingPosition으로부터 displayingCount 이내에 pinnedPosition이 존재하는지 검사 
        int endPosition = 0;
        // The scan is limited so it never reads past the adapter count, e.g. start 18, count 5 and
        // 20 items scan only 2 positions.
        endPosition = ( firstDisplayingPosition + countOfDisplaying >= adapterCount ) ? ( adapterCount - firstDisplayingPosition ) : countOfDisplaying;
        for (int index = 0; index < endPosition; ++index) {
        	pinnedPosition = firstDisplayingPosition + index;
        	if (isPinnedPosition(pinnedPosition)) {
        		return pinnedPosition;
        	} // end if
        } // end for
        
        // PinnedPosition이 없을 경우
        return -1;
    } // end findNextPinnedPosition()


    // find pinned position at or above firstVisibleItem
    private int findPinnedPosition(int firstVisibleItem) {
    	if (( firstVisibleItem - getHeaderViewsCount() ) < 0) {
    		return -1;
    	} // end if
    	
        ListAdapter adapter = getAdapter();
        
        // consider not to be out of adapter item
        if (firstVisibleItem >= adapter.getCount()) {
            return -1;
        } // end if

        // get firstVisibleItem position
        int pinnedPosition = firstVisibleItem;

        // firstVisibleItem가 pinned position이 아닐경우
        if (!isPinnedPosition(pinnedPosition)) {
            // if adapter is SectionIndexer -> get previous section position
            if (adapter instanceof SectionIndexer) {
                SectionIndexer indexer = (SectionIndexer) adapter;
                // A SectionIndexer gives a quick jump to the section start; if that row is not
                // pinned, a linear scan is done instead.
                int section = indexer.getSectionForPosition(pinnedPosition);
                int paneSectionPositoin = indexer.getPositionForSection(section);

                // pane section position is pinned section -> return positon!
                if (isPinnedPosition(paneSectionPositoin)) {
                    return paneSectionPositoin;
                } // end if
            } // end if
            
            // else get previous position of which is dataset's pinned
            for (int index = pinnedPosition; index >= 0; --index) {
                if (isPinnedPosition(index)) {
                    return index;
                } // end if
            } // end for

        } else {
            // return first visible item
            return pinnedPosition;
        } // end if~else

        // array's empty or no pinned view above current position
        return -1;
    } // findPinnedPosition()


    /**
     * The header is drawn after the children so it sits on top of the rows scrolled under it.
     */
    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        
        // pinned view가 존재하면 그려줌...
        if (currentHeader != null) {
            int drawX = getListPaddingLeft();
            int drawY = getListPaddingTop();
            
            canvas.save();
            // The clip is fixed at the header's resting box, so when it is moved up by a negative
            // headerTranslateY its top part is cut off and not drawn over the padding.
            canvas.clipRect(drawX, drawY, drawX + currentHeader.view.getWidth(), drawY + currentHeader.view.getHeight());
            canvas.translate(drawX, drawY + headerTranslateY);
            drawChild(canvas, currentHeader.view, getDrawingTime());
            canvas.restore();
        } // end if
    } // end dispatchDraw()
    
    
    /**
      * position에 해당하는 view가 PinnedSectionView인지 검사
      */
    private boolean isPinnedPosition(int position) {
    	// Positions inside ListView header views are never pinned.
    	if (( position - getHeaderViewsCount() ) < 0) {
    		return false;
    	} // end if
    	
        ListAdapter adapter = getAdapter();
        
        // When header or footer views are added, ListView wraps the adapter, so the pinned
        // interface is looked for on the wrapped one.
        if (adapter instanceof HeaderViewListAdapter) {
        	adapter = ((HeaderViewListAdapter)adapter).getWrappedAdapter();
        } // end if
        
    	if (!( adapter instanceof PinnedSectionAdapter )) {
    		return false;
    	} // end if

        PinnedSectionAdapter pinnedSectionAdapater = (PinnedSectionAdapter) adapter;
        // The header count is passed every time, as the interface requires before isItemPinned.
        pinnedSectionAdapater.configurePinnedView(getHeaderViewsCount());
        return pinnedSectionAdapater.isItemPinned(position);
    } // end isPinnedPosition()
    
} // end class
