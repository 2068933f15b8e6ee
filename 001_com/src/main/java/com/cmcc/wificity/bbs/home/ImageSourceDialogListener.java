package com.cmcc.wificity.bbs.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.cmcc.wificity.bbs.album.AlbumActivity;
import com.cmcc.wificity.bbs.album.ImageUtils2;

final class ImageSourceDialogListener
	implements DialogInterface.OnClickListener
{
	final PostVoteFragment fragment;
	
	ImageSourceDialogListener(PostVoteFragment paramPostVoteFragment)
	{
		this.fragment = paramPostVoteFragment;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	  {
	    if (paramInt == 0)
	    {
	      Intent albumIntent = new Intent(this.fragment.getActivity(), AlbumActivity.class);
	      albumIntent.putExtra("limit", 1);
	      this.fragment.startActivityForResult(albumIntent, 0);
	    }
	    else if (paramInt == 1)
	    {
	      Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
	      // The output URI is stored on the fragment because onActivityResult reads it back for
	      // request code 1. If it is null, no camera is started.
	      this.fragment.cameraImageUri = ImageUtils2.newImageUri();

	      if (this.fragment.cameraImageUri != null)
	      {
	        cameraIntent.putExtra("output", this.fragment.cameraImageUri);
	        this.fragment.startActivityForResult(cameraIntent, 1);
	      }
	    }
	  }
}
