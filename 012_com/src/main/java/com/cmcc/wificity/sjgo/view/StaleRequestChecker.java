/*
 * Decides whether any view under the same parent still wants this view's URL. A detached view is
 * first removed from its parent's list. If no remaining view's getUrl equals this view's url, the
 * view shows its default image.
 */
package com.cmcc.wificity.sjgo.view;

import java.util.List;

final class StaleRequestChecker implements Runnable {
	final WebImageView imageView;
	
	StaleRequestChecker(WebImageView view) {
		this.imageView = view;
	}
	
	@Override
	public final void run() {
		List<WebImageView> views = WebImageView.viewsByParent.get(imageView.parentTarget);
		
		if ((views != null) && !imageView.attachedToWindow) {
			views.remove(imageView);
		}
		
		boolean completed = true;
		
		if (views != null) {
			label: for (WebImageView iv : views) {
				if (iv.getUrl() == null) {
					continue;
				}
				
				if (iv.getUrl().equals(imageView.url)) {
					completed = false;
					break label;
				}
			}
		}
		
		if (completed) {
			imageView.showDefault();
		}
	}
}
