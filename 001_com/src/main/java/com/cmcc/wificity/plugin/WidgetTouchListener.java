/*
 * Lets the user drag the floating view and, after a drag, places it with service.snapX. It keeps
 * the drag state in the service's fields: down records the offset, move repositions the view, and
 * up consumes the event only after a real drag so a plain tap still reaches the click listener.
 */
package com.cmcc.wificity.plugin;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class WidgetTouchListener implements View.OnTouchListener {
	
	WidgetTouchListener(PluginWidgetService service) {
		this.service = service;
	}

	final PluginWidgetService service;

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		
		if(event.getAction() == MotionEvent.ACTION_DOWN) {
    		float posX = event.getRawX();
    		float posY = event.getRawY();
    		service.moved = false;
    		
    		//坐标
    		int[] location = new int[2];
    		service.floatView.getLocationOnScreen(location);
    		service.startX = location[0];
    		service.startY = location[1];
    		// Stores the view-to-finger offset. For example, a view at x 100 touched at 130 gives
    		// downX -30.
    		service.downX = service.startX - posX;
    		service.downY = service.startY - posY;
    	}
    	else if(event.getAction() == MotionEvent.ACTION_MOVE) {
    		int[] location = new int[2];
    		float posX = event.getRawX();
    		float posY = event.getRawY();
    		service.layoutParams = (WindowManager.LayoutParams)service.floatView.getLayoutParams();
    		int currentX = (int)(posX + service.downX);
    		int currentY = (int)(posY + service.downY);
    		
    		// Movements under 5 pixels on both axes are ignored until a drag has begun. In the
    		// example above, moving the finger to 133 gives currentX 103, only 3 away from the
    		// start, so the view stays still.
    		if(Math.abs(currentX - service.startX) < 5 && Math.abs(currentY - service.startY) < 5 && !service.moved) {
    			return false;
    		}
    		
    		service.layoutParams.x = currentX - location[0];
    		service.layoutParams.y = currentY - location[1];
    		service.windowManager.updateViewLayout(service.floatView, service.layoutParams);
    		service.moved = true;
    	} 
    	else if(event.getAction() == MotionEvent.ACTION_UP) {
    		if(service.moved) {
    			//如果移动则修改UI
    			service.layoutParams.x = service.snapX(service.layoutParams.x);
    			service.windowManager.updateViewLayout(service.floatView, service.layoutParams);
    			// Returning true after a drag keeps the release from also counting as a click.
    			return true;
    		}
    	}
		return false;
	}
}
