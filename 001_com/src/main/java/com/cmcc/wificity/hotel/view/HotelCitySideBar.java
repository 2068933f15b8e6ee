/*
 * Draws a vertical strip of '#' and A to Z beside a ListView and jumps the list to the touched
 * letter. onDraw gives each character one equal slot of the measured height and stores the slot
 * height. onTouchEvent divides the touch y by that height, asks the SectionIndexer for that
 * letter's row, selects it past any header views and tells an optional listener. setListView must
 * be called before the first touch.
 */
package com.cmcc.wificity.hotel.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.cmcc.wificity.R;

public class HotelCitySideBar extends View {
    public interface OnSelectionListener {
        void select(char section);
    }

    private ListView listView = null;
	private SectionIndexer sectionIndexer = null;
	private char[] sections = null;
	private int sectionHeight;
    private OnSelectionListener selectionListener;


    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public HotelCitySideBar(Context context) {
        super(context);
        initView();
    }

    public HotelCitySideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public HotelCitySideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        sections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        setBackgroundColor(0x44ffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(this.getContext().getResources().getColor(R.color.home_news_color));
        // Converts 12dp to pixels with rounding: at density 1.5 this gives (int) 18.5 = 18 px.
        paint.setTextSize((int) (12 * density + 0.5f));
        paint.setTypeface(Typeface.SERIF);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        float widthCenter = getMeasuredWidth() / 2;
        // The 27 characters share the height: a 540 px view gives 20 px slots, and character i has
        // its baseline at 20*(i+1).
        sectionHeight = getMeasuredHeight() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            String str = String.valueOf(sections[i]);
            if(str.equals("@")){
                Paint paint2 = new Paint(paint);
                float x = widthCenter;//圆心的x坐标
                float y = (sectionHeight+ sectionHeight * i) * 4 / 5;//圆心的y坐标
                float radius = sectionHeight/4;//圆的半径

                paint2.setStyle(Paint.Style.STROKE);//设置非填充
                paint2.setStrokeWidth(3);//笔宽3像素
                canvas.drawCircle(x, y, radius, paint2);//画圆

                canvas.drawLine(x+radius/2, y+radius/2,x+radius*5/3,y+radius*5/3, paint2);

            }else{
                canvas.drawText(str, widthCenter, sectionHeight + sectionHeight * i, paint);
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Uses the slot height from the last draw. With 20 px slots, a touch at y=45 gives index
        // 2, which is 'B'. Out-of-range values are clamped to '#' or 'Z'.
        int index = (int) event.getY() / sectionHeight;
        if (index >= sections.length) {
            index = sections.length - 1;
        } else if (index < 0) {
            index = 0;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            if (sectionIndexer == null) {
                // Reached when setListView found no adapter; the adapter set later must then be a
                // HeaderViewListAdapter that wraps a SectionIndexer.
                HeaderViewListAdapter hva = (HeaderViewListAdapter) listView.getAdapter();
                sectionIndexer = (SectionIndexer) hva.getWrappedAdapter();
            }
            // The character code is passed as the section number, for example 'B' as 66, so the
            // indexer must map character codes; -1 means no row for that character.
            int position = sectionIndexer.getPositionForSection(sections[index]);
            if (position != -1) {
                listView.setSelection(position + listView.getHeaderViewsCount());
                if (selectionListener != null)
                    selectionListener.select(sections[index]);
            }
        }
        // Consuming every event keeps the MOVE events of the gesture coming to this view.
        return true;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
        sectionIndexer = (SectionIndexer) listView.getAdapter();
    }

    public void setSelection(OnSelectionListener listener) {
        this.selectionListener = listener;
    }
}
