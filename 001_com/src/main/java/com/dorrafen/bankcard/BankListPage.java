/*
 * Page listing the banks returned by querySupportBank, with a debit tab and a credit tab. onInit
 * takes the list from the app store under supportedBankList, or requests it. onResponse parses the
 * list, optionally keeps only debit cards, caches it there and calls showBankList, which sorts it
 * and binds a BankCardAdapter over the same List. Tab clicks reverse that shared list in place and
 * restyle the tabs. Leaving by back sets needsReinflate, so onResume rebuilds the layout and runs
 * onInit again.
 */
package com.dorrafen.bankcard;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.flow.PageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class BankListPage
  extends PageView
{
  private View creditIndicator;
  private TextView creditTabText;
  private View debitIndicator;
  private TextView debitTabText;
  private List<CardBinInfo> bankCards;
  /**
   * Set by onBackPressed and consumed once by onResume, which then rebuilds the views.
   */
  private boolean needsReinflate = false;
  private BankCardAdapter bankAdapter;
  /**
   * ascendingOrder and descendingOrder are kept opposite. True here means the debit tab is
   * selected, and each tab click acts only when its own flag is false.
   */
  private boolean ascendingOrder = true;
  private boolean descendingOrder = false;
  private ListView bankListView;

  public BankListPage(BaseActivity activity)
  {
    super(activity);
  }

  /**
   * Sorts bankCards in place with BankCardComparator and counts debit versus credit entries. It
   * hides the tab for any type with no entries (visibility 8, GONE), then either creates the
   * adapter or refreshes the existing one.
   */
  private void showBankList()
  {
    Collections.sort(this.bankCards, new BankCardComparator(this));
    int debitCount = 0;
    int creditCount = 0;
    Iterator iterator = this.bankCards.iterator();
    while (true)
    {
      if (!iterator.hasNext())
      {
        // For example, a debit-only list of three cards gives debitCount 3 and creditCount 0, so
        // only the credit tab is hidden.
        if (debitCount == 0)
          findViewById(com.cmcc.wificity.R.color.expands_parentnormalcolor).setVisibility( 8);
        if (creditCount == 0)
          findViewById(com.cmcc.wificity.R.color.Calendar_WeekBgColor).setVisibility(8);
        // With an adapter already bound, break leaves the loop and falls through to
        // notifyDataSetChanged. Otherwise a new adapter is created over the same List, and the
        // method returns.
        if (this.bankAdapter != null)
          break;
        this.bankAdapter = new BankCardAdapter(this, this.bankCards);
        this.bankListView.setAdapter(this.bankAdapter);
        return;
      }
      CardBinInfo cardInfo = (CardBinInfo)iterator.next();
      if ("DEBIT_CARD".equals(cardInfo.cardType))
        debitCount++;
      else
        creditCount++; 
    }
    this.bankAdapter.notifyDataSetChanged();
  }

  @Override
  protected final Object getContent()
  {
    return ResLoader.getLayout(com.cmcc.wificity.R.drawable.aa_btn_right_join);
  }

  @Override
  public final void onResponse(int httpStatus, String interfaceName, JSONObject jsonResponse, Throwable exception)
  {
    // Only a successful querySupportBank reply is handled here. Every response, handled or not, is
    // then passed to super.onResponse.
    if ((httpStatus == 200) && (exception == null) && "querySupportBank".equals(interfaceName))
    {
      try
      {
        List list = (List)getJsonParser().parseTyped(jsonResponse.getJSONArray("banks").toString(), new BankListTypeToken(this).getType());
        if (("SUCCESS".equals(jsonResponse.getString("resultCode")) || "EXECUTE_SUCCESS".equals(jsonResponse.getString("resultCode")))
            && (list != null) && (list.size() > 0))
        {
          // When app value "1" equals "2", only cards whose cardType is DEBIT_CARD are kept;
          // otherwise the parsed list is used whole. The same value picks the query argument in
          // onInit.
          if (!app.get("1").equals("2"))
          {
            this.bankCards = list;
            // Caching the list under supportedBankList lets a later onInit show it without a
            // request.
            app.put("supportedBankList", this.bankCards);
            showBankList();
          }
          else
          {
            ArrayList debitCards = new ArrayList();
            Iterator iterator = list.iterator();
            while (true)
            {
              if (!iterator.hasNext())
              {
                this.bankCards = debitCards;
                app.put("supportedBankList", this.bankCards);
                showBankList();
                break;
              }
              CardBinInfo cardInfo = (CardBinInfo)iterator.next();
              Log.i("支持的银行卡列表，银行类型：", cardInfo.cardType);
              if (cardInfo.cardType.equals("DEBIT_CARD"))
                debitCards.add(cardInfo);
            }
          }
        }
      }
      catch (Exception e)
      {
        // Any failure while parsing or reading values is passed to super.onResponse as the
        // exception, instead of being thrown.
        exception = e;
      }
    }
    super.onResponse(httpStatus, interfaceName, jsonResponse, exception);
  }

  @Override
  protected final void onInit()
  {
    super.onInit();
    findViewById(com.cmcc.wificity.R.color.aa_search_bg_color).setOnClickListener(this);
    this.bankListView = ((ListView)findViewById(com.cmcc.wificity.R.color.text_red));
    this.bankListView.setDividerHeight(0);
    // Reset so that showBankList binds a fresh adapter to this list view, which matters after
    // onResume has inflated new views.
    this.bankAdapter = null;
    this.bankCards = ((List)app.get("supportedBankList"));
    // Without a cached list, a request is sent and the list appears in onResponse; otherwise it is
    // shown at once.
    if (this.bankCards == null)
    {
      if (!app.get("1").equals("2"))
          postRequest(SdkClient.querySupportBank(null, "1"));
      else
          postRequest(SdkClient.querySupportBank(null, "2"));
    }
    else
    {
      showBankList();
    }
    findViewById(com.cmcc.wificity.R.color.expands_parentnormalcolor).setOnClickListener(this);
    findViewById(com.cmcc.wificity.R.color.Calendar_WeekBgColor).setOnClickListener(this);
    this.debitTabText = ((TextView)findViewById(com.cmcc.wificity.R.color.expands_parentselectedcolor));
    this.creditTabText = ((TextView)findViewById(com.cmcc.wificity.R.color.Calendar_DayBgColor));
    this.debitIndicator = findViewById(com.cmcc.wificity.R.color.expands_childcolor);
    this.creditIndicator = findViewById(com.cmcc.wificity.R.color.unPresentMonth_FontColor);
    this.ascendingOrder = true;
    this.descendingOrder = false;
    this.debitTabText.setTextColor(-12935402);
    this.debitIndicator.setBackgroundColor(-12935402);
    this.debitIndicator.setVisibility( 0);
    this.creditTabText.setTextColor(-16777216);
    this.creditIndicator.setBackgroundColor(-16777216);
    this.creditIndicator.setVisibility( 4);
  }

  @Override
  public final void onBackPressed()
  {
    // Calls ResLoader.cleanUpManagedPic and marks the page to be rebuilt on the next onResume.
    ResLoader.cleanUpManagedPic();
    this.needsReinflate = true;
    super.onBackPressed();
  }

  @Override
  public final void onResume()
  {
    if (this.needsReinflate)
    {
      this.needsReinflate = false;
      // Old children are removed before the layout is added again. onInit then binds the
      // listeners, views and list again.
      removeAllViews();
      Object layout = ResLoader.getLayout(com.cmcc.wificity.R.drawable.aa_btn_right_join);
      if (layout != null)
      {
        if ((layout instanceof Integer))
          LayoutInflater.from(this.activity).inflate(((Integer)layout).intValue(), this);
        else if ((layout instanceof View))
          addView((View)layout, new LinearLayout.LayoutParams(-1, -1));
      }
      onInit();
    }
  }

  @Override
  public void onClick(View view)
  {
    if (view.getId() == com.cmcc.wificity.R.color.aa_search_bg_color)
      onBackPressed();

    // Switching to the debit tab reverses the list in place, and the adapter holds the same list.
    // Clicking the tab that is already selected does nothing.
    if ((view.getId() == com.cmcc.wificity.R.color.expands_parentnormalcolor) && (!this.ascendingOrder))
    {
      Collections.reverse(this.bankCards);
      this.bankAdapter.notifyDataSetChanged();
      this.ascendingOrder = true;
      this.descendingOrder = false;
      this.debitTabText.setTextColor(-12935402);
      this.debitIndicator.setBackgroundColor(-12935402);
      this.debitIndicator.setVisibility( 0);
      this.creditTabText.setTextColor(-16777216);
      this.creditIndicator.setBackgroundColor(-16777216);
      this.creditIndicator.setVisibility( 4);
    }
    // Switching to the credit tab mirrors the branch above. This branch also requires a loaded
    // list.
    if ((view.getId() == com.cmcc.wificity.R.color.Calendar_WeekBgColor) && (!this.descendingOrder) && (this.bankCards != null))
    {
      Collections.reverse(this.bankCards);
      this.bankAdapter.notifyDataSetChanged();
      this.ascendingOrder = false;
      this.descendingOrder = true;
      this.creditTabText.setTextColor(-15431483);
      this.creditIndicator.setBackgroundColor(-15431483);
      this.creditIndicator.setVisibility(0);
      this.debitTabText.setTextColor(-16777216);
      this.debitIndicator.setBackgroundColor(-16777216);
      this.debitIndicator.setVisibility( 4);
    }
  }
}
