/*
 * Draws a vertical index strip of '@' plus A–Z and turns touches on it into list positions. onDraw
 * splits the measured height into equal slots and stores the slot size in m_nItemHeight. It draws
 * '@' as a circle with a handle and each other letter as centred text. onTouchEvent divides the
 * touch y by that slot size to pick a letter, then asks the list's adapter, used as a
 * SectionIndexer, where that letter starts. setListView is needed first, and its adapter must
 * implement SectionIndexer.
 */
package com.cmcc.wificity.plus.core.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class CitySideBar extends View {

  public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
  private char[] letters;
  private ListView list;
  private int m_nItemHeight;
  private OnSelectionListener onSelectionListener;
  private SectionIndexer sectionIndexter = null;
  
  public CitySideBar(Context context) {
    super(context);
    init();
  }
  
  public CitySideBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }
  
  public CitySideBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }
  
  /**
   * Rounds to the nearest pixel: at density 2.0, 12 dip gives 12*2+0.5 = 24.5, which casts to 24.
   */
  public static int dipToPixel(final int dipValue) {
    return (int) (dipValue * DENSITY + 0.5f);
  }
  
  private void init() {
    letters =
        new char[]{'@', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
        'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    setBackgroundColor(0x44FFFFFF);
  }
  
  public static int pixelToDip(final int pixelValue) {
    return (int) (pixelValue / DENSITY + 0.5f);
  }
  
  @Override
  protected void onDraw(Canvas canvas) {
    Paint tPaint = new Paint();
    tPaint.setColor(0xff222222);
    tPaint.setTextSize(dipToPixel(12));
    tPaint.setTypeface(Typeface.SERIF);
    tPaint.setAntiAlias(true);
    tPaint.setTextAlign(Paint.Align.CENTER);
    
    float fontX = (getMeasuredWidth()) / 2;
    
    // Integer division: a 540-pixel height over 27 letters gives 20-pixel slots, and any remainder
    // is left blank at the bottom.
    m_nItemHeight = (getMeasuredHeight()) / (letters.length);
    for (int letterIndex = 0; letterIndex < letters.length; letterIndex++) {
      String letter = String.valueOf(letters[letterIndex]);
      if (letter.equals("@")) {
        
        Paint paint = new Paint(tPaint);
        
        // Each letter's baseline is its slot's bottom edge, and the '@' circle centre sits at four
        // fifths of the first slot: a 20-pixel slot gives a centre of 16 and a radius of 5.
        float circleY = (m_nItemHeight + m_nItemHeight * letterIndex)*4/5;
        float circleRadius = m_nItemHeight/4;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawCircle(fontX, circleY, circleRadius, paint);
        
        // The handle runs diagonally down-right from half a radius to five thirds of a radius past
        // the centre.
        float lineStartX=fontX+circleRadius/2;
        float lineStartY=circleY+circleRadius/2;
        float lineEndX=fontX+circleRadius*5/3;
        float lineEndY=circleY+circleRadius*5/3;
        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, paint);
        
      } else {
        canvas.drawText(letter, fontX, m_nItemHeight + m_nItemHeight * letterIndex, tPaint);
      }
    }
    
    super.onDraw(canvas);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    
    super.onTouchEvent(ev);
    
    int y = (int) ev.getY();
    // A touch at y 45 with 20-pixel slots gives index 2, 'B'; indices past either end are clamped
    // to the first or last letter.
    int idx = y / m_nItemHeight;
    if (idx >= letters.length) {
      idx = letters.length - 1;
    } else if (idx < 0) {
      idx = 0;
    }
    
    if (ev.getAction() == MotionEvent.ACTION_DOWN
        || ev.getAction() == MotionEvent.ACTION_MOVE) {
      if (sectionIndexter == null) {
        sectionIndexter = (SectionIndexer) list.getAdapter();
      }
      // The char is widened to its character code, so the adapter gets 65 for 'A', not the index
      // 1. A result of -1 leaves the list in place and the listener is not told.
      int position = sectionIndexter.getPositionForSection(letters[idx]);
      if (position == -1) {
        return true;
      }
      list.setSelection(position);
      if (onSelectionListener != null) {
        onSelectionListener.select(letters[idx]);
      }
    }
    
    // Returning true for every action keeps the rest of the gesture's move events coming to this
    // view.
    return true;
  }
  
  public void setListView(ListView _list) {
    list = _list;
    sectionIndexter = (SectionIndexer) _list.getAdapter();
  }
  
  public void setSelection(OnSelectionListener onSelectionListener) {
    this.onSelectionListener = onSelectionListener;
  }
  
  public interface OnSelectionListener {
    void select(char ch);
  }
}
