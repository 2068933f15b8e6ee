/*
 * Builds one list row per CardBinInfo, showing a bank icon, the bank name, per-transaction and
 * daily limits, and a debit or credit label. Icons are read from a file in the context cache
 * directory, named after the last path segment of the icon URL. When that file is missing, the
 * adapter posts a PersonMessageReceiver on the page with itself as listener. onImageDownloaded
 * then writes the bytes to that same file, registers the bitmap with ResLoader and sets it on the
 * task's ImageView.
 */
package com.dorrafen.bankcard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.image.PersonDeleteDialogListener;
import com.dorrafen.image.PersonLoadListener;
import com.dorrafen.image.PersonMessageReceiver;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

final class BankCardAdapter extends BaseAdapter implements PersonLoadListener
{
	/**
	 * This is the same List instance that the page sorts and reverses, so its changes show after
	 * notifyDataSetChanged.
	 */
	private List<CardBinInfo> cards;
  private BankListPage ownerPage;
  
  @SuppressWarnings("rawtypes")
public BankCardAdapter(BankListPage page, List cardList)
  {
    this.ownerPage = page;
    this.cards = cardList;
  }
  
  /**
   * Only a byte[] result is handled. The task must be a PersonMessageReceiver, because its
   * imageView is read after decoding.
   */
  @Override
  public final void onImageDownloaded(PersonDeleteDialogListener task, Object result)
  {
    if ((result instanceof byte[]))
    {
      byte[] imageBytes = (byte[])result;
      String url = task.getUrl();
      // For example, "a/b/icon.png" gives "icon.png". With no '/', lastIndexOf returns -1 and the
      // whole URL is used. getView derives the file name the same way.
      String fileName = url.substring(1 + url.lastIndexOf('/'), url.length());
      File cacheDir = ownerPage.getContext().getCacheDir();
      if (!cacheDir.exists()) {
        cacheDir.mkdir();
      }
      try
      {
        File cacheFile = new File(cacheDir.getAbsolutePath(), fileName);
        if (!cacheFile.exists())
          cacheFile.createNewFile();
        FileOutputStream outputStream = new FileOutputStream(cacheFile);
        try
        {
          outputStream.write(imageBytes);
        }
        finally
        {
          outputStream.close();
        }
      }
      catch (FileNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      // Decoding uses the in-memory bytes, so the icon still shows if the cache write above
      // failed.
      try
      {
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (bitmap != null)
        {
          ResLoader.managePic(task.getUrl(), bitmap);
          ((PersonMessageReceiver) task).imageView.setImageBitmap(bitmap);
        }
        else
        {
          Log.e("ResLoader", task.getUrl() + " download or decode error!");
        }
      }
      catch (OutOfMemoryError e)
      {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final int getCount() {
    int count = 0;
    // A null list gives zero rows.
    if (cards == null);
    else
      count = cards.size();
    return count;
  }

  @Override
  public final Object getItem(int position) {
    // Returns the boxed position, not the CardBinInfo.
    return Integer.valueOf(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // getLayout yields either a layout id, which is inflated here without a parent, or a
    // ready-made View, which is used as is.
    Object layout = ResLoader.getLayout(com.cmcc.wificity.R.drawable.aa_btn_reply_selector);
    View itemView = null;
    if ((layout instanceof Integer))
      itemView = LayoutInflater.from(ownerPage.activity).inflate(((Integer)layout).intValue(), null);
    else
      itemView = (View)layout;
    CardBinInfo cardInfo = (CardBinInfo)cards.get(position);
    ImageView iconView = (ImageView)itemView.findViewById(com.cmcc.wificity.R.color.mess_four);
    // Only icon URLs ending in .png or .jpg are loaded. For any other URL, or a null smallIcon,
    // the ImageView keeps its layout image.
    if ((cardInfo.smallIcon != null) && ((cardInfo.smallIcon.endsWith(".png")) || (cardInfo.smallIcon.endsWith(".jpg"))))
    {
      try
      {
        Bitmap bitmap = null;
        String smallIcon = cardInfo.smallIcon;
        File cacheDir = ownerPage.getContext().getCacheDir();
        File iconFile = new File(cacheDir.getAbsolutePath(), smallIcon.substring(1 + smallIcon.lastIndexOf('/'), smallIcon.length()));
        if (iconFile.exists())
        {
          bitmap = BitmapFactory.decodeFile(iconFile.getAbsolutePath());
          ResLoader.managePic(smallIcon, bitmap);
        }
        // A missing cache file and a failed decode both leave bitmap null, and either one triggers
        // a download.
        if (bitmap != null)
        {
          iconView.setImageBitmap(bitmap);
        }
        else
        {
          ownerPage.post(new PersonMessageReceiver(this, ownerPage.activity, cardInfo.smallIcon, iconView));
        }
      }
      catch (OutOfMemoryError e)
      {
        e.printStackTrace();
      }
    }
    TextView nameView = (TextView)itemView.findViewById(com.cmcc.wificity.R.color.button_up);
    nameView.setText(cardInfo.bankName);
    TextView singleLimitView = (TextView)itemView.findViewById(com.cmcc.wificity.R.color.mess_selected);
    singleLimitView.setText("笔限:" + cardInfo.singleMaxAmount);
    TextView dailyLimitView = (TextView)itemView.findViewById(com.cmcc.wificity.R.color.redtips);
    dailyLimitView.setText("日限:" + cardInfo.dailyMaxAmount);
    ImageView cardTypeIcon = (ImageView)itemView.findViewById(com.cmcc.wificity.R.color.estimate_content_color);
    TextView cardTypeText = (TextView)itemView.findViewById(com.cmcc.wificity.R.color.star_color);
    // Only the exact string DEBIT_CARD picks the debit style. Any other value, null included, is
    // shown as a credit card.
    if ("DEBIT_CARD".equals(cardInfo.cardType))
    {
      cardTypeIcon.setImageDrawable(ResLoader.getDrawable(com.cmcc.wificity.R.array.tc_bank_code));
      cardTypeText.setText("储蓄卡");
      cardTypeText.setTextColor(-12935402);
    }
    else
    {
      cardTypeIcon.setImageDrawable(ResLoader.getDrawable(com.cmcc.wificity.R.array.bank));
      cardTypeText.setText("信用卡");
      cardTypeText.setTextColor(-15431483);
    }
    return itemView;
  }
}
