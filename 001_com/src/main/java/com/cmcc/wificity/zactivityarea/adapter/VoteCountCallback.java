/*
 * Declares the callback that receives the new vote total for the list row at a given position.
 */
package com.cmcc.wificity.zactivityarea.adapter;

public interface VoteCountCallback {
	
	public void updateVoteCount(int position, int voteCount);

}
