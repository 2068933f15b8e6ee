/*
 * Shows one ViolationBillDetail, passed as the serializable "detail" extra. onCreate fills three
 * headline rows from bill.wzbs, a pie chart from bill.wzac, a ranked list from bill.wzld, and two
 * text blocks joined from wzacDesc and wzldDesc. Entries in wzac and wzld are strings whose fields
 * are separated by "####". onClick handles two views: the share label draws the scroll view's
 * content into a PNG on external storage and offers it through a send chooser, and the history
 * label opens CarHistoryActivity for the same car. If the extra is missing, the activity shows a
 * toast and finishes.
 */
package com.cmcc.wificity.violation.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.adapter.BillLineAdapter;
import com.cmcc.wificity.violation.bean.BillItem;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;
import com.cmcc.wificity.plus.core.views.MyListView;
import com.cmcc.wificity.violation.views.PieChartView;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.weizhangchaxun.PageCodes;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BillDetailActivity
    extends Activity
    implements OnClickListener
{
    private PieChartView pieChart;
    /**
     * Replaced in onCreate by half the screen width.
     */
    private int pieRadius = 400;
    /**
     * Palette for slices by index; an entry at index 4 or later gets the fixed fallback string set
     * in onCreate.
     */
    private String[] colors = new String[]
    { "#d0302d", "#e67442", "#e6b640", "#30af41" };

    MyListView detailList;
    /**
     * Starting values only; when bill is non-null, onCreate replaces itemSizes and itemTitles with
     * arrays sized to bill.wzac.
     */
    private float[] itemSizes = new float[]
    { 50f, 25f, 20f, 5f };
    private String[] itemTitles = new String[]
    { "不按导线行驶", "占道停车", "其他", "其他" };
    private String[] itemColors;
    private TextView shareView;
    private ScrollView scrollView;
    private ViolationBillDetail bill;

    private TextView wzText;
    private TextView wzDesText;
    private TextView jfText;
    private TextView jfDesText;
    private TextView fkText;
    private TextView fkDesText;
    private TextView blDesText;
    private TextView csDesText;
    private TextView historyText;

    /**
     * Built once per activity instance; shotPath is a fixed file name, so each share overwrites
     * the last capture.
     */
    private final String imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wicity/images/";
    String shotPath = imageDir + "bill_detail_shot.png";

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.show_share:
            // The height is the sum of the children's heights, not the scroll view's own height,
            // so the bitmap holds all of the scrollable content and not just the visible part.
            // Each child also gets a solid background before it is drawn.
            int viewHeight = 0;
            ScrollView scrollView = this.scrollView;
            for (int i = 0; i < scrollView.getChildCount(); i++)
            {
                viewHeight += scrollView.getChildAt(i).getHeight();
                scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#f0f0f0"));
            }
            Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), viewHeight, Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
            String save_path = shotPath;
            if (!TextUtils.isEmpty(save_path))
            {
                try
                {
                    File file = new File(save_path);
                    // mkdirs creates the image folder on first use; an old file is deleted so the
                    // new PNG replaces it.
                    file.getParentFile().mkdirs();
                    if (file.exists())
                    {
                        file.delete();
                    }
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                }
                catch (Exception e)
                {
                    // If writing fails, break leaves the switch, so no share intent is sent.
                    NewToast.makeToast(this, "截图保存失败!", NewToast.SHOWTIME).show();
                    break;
                }
            }

            // Shares the file URI of shotPath as EXTRA_STREAM, with subject and text extras,
            // through a chooser titled with the given label.
            Intent intent = new Intent(Intent.ACTION_SEND);
            Uri uri = Uri.fromFile(new File(shotPath));
            if (uri != null)
            {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/png");
                intent.putExtra("sms_body", "");
            }
            else
            {
                intent.setType("text/plain");
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(intent, "晒一晒"));
            break;
            case R.id.history_text:
            Intent intent2 = new Intent(this, CarHistoryActivity.class);
            // The extras carry the plate number, code and car type of the bill this screen shows.
            intent2.putExtra("platenumber", bill.platenumber);
            intent2.putExtra("code", bill.code);
            intent2.putExtra("cartype", bill.carType);
            startActivity(intent2);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.violation_bill_detail);
        // Null when the extra is missing; the else branch at the end handles that case.
        bill = (ViolationBillDetail) getIntent().getSerializableExtra("detail");

        shareView = (TextView) findViewById(R.id.show_share);
        shareView.setOnClickListener(this);
        ViolationDetailTopView topview = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
        topview.setComTitle(getIntent().getStringExtra("title"));
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        detailList = (MyListView) findViewById(R.id.list);
        pieChart = (PieChartView) findViewById(R.id.parbar_view);
        wzText = (TextView) findViewById(R.id.wz_text);
        wzDesText = (TextView) findViewById(R.id.wz_des_text);
        jfText = (TextView) findViewById(R.id.jf_text);
        jfDesText = (TextView) findViewById(R.id.jf_des_text);
        fkText = (TextView) findViewById(R.id.fk_text);
        fkDesText = (TextView) findViewById(R.id.fk_des_text);
        blDesText = (TextView) findViewById(R.id.bl_des_text);
        csDesText = (TextView) findViewById(R.id.cs_des_text);
        historyText = (TextView) findViewById(R.id.history_text);
        historyText.setOnClickListener(this);

        if (bill != null)
        {
            wzText.setText(Html.fromHtml("违章  <font color=\"#e67442\">" + bill.wzbs.cs + "</font> 次"));
            // A string compare: only the exact text "0" gets the no-record message, and any other
            // value goes to the ranking branch.
            if (bill.wzbs.cs.equals("0"))
            {
                wzDesText.setText("亲，没有违章记录，继续保持哦！");
            }
            else
                wzDesText.setText("亲，该记录高于 " + (int) (Double.parseDouble(bill.wzbs.cspm) * 100) + "%的【重庆城】车友，要加油哦，期待您的零违章完美驾驶！");

            jfText.setText(Html.fromHtml("计分  <font color=\"#e67442\">" + bill.wzbs.jf + "</font> 分"));
            if (bill.wzbs.jf.equals("0"))
                jfDesText.setText("亲，没有扣分记录，继续保持哦！");
            else
                jfDesText.setText("亲，该记录高于 " + (int) (Double.parseDouble(bill.wzbs.jfpm) * 100) + "%的【重庆城】车友，12真不多，请您且扣且珍惜！");

            fkText.setText(Html.fromHtml("罚款  <font color=\"#e67442\">" + bill.wzbs.fk + "</font> 元"));
            if (bill.wzbs.fk.equals("0"))
                fkDesText.setText("亲，没有罚款记录，继续保持哦！");
            else
                fkDesText.setText("亲，该记录高于 " + (int) (Double.parseDouble(bill.wzbs.fkpm) * 100) + "%的【重庆城】车友，请为您的钱包君多想想吧！");

            // Each wzac entry splits on "####": field 0 is the slice title and field 1 is a
            // fraction. For example, "占道停车####0.25" gives size 25 and that title. An entry without
            // a second field throws ArrayIndexOutOfBoundsException.
            String[] wzac = bill.wzac;
            itemSizes = new float[wzac.length];
            itemTitles = new String[wzac.length];
            itemColors = new String[wzac.length];
            for (int i = 0; i < wzac.length; i++)
            {
                String str = wzac[i];
                String[] splits = str.split("####");
                itemSizes[i] = (int) (Float.parseFloat(splits[1]) * 100);
                // Titles longer than six characters are cut to the first six plus "..", so they
                // fit on the chart.
                if (splits[0].length() > 6)
                {
                    itemTitles[i] = splits[0].substring(0, 6) + "..";
                }
                else
                {
                    itemTitles[i] = splits[0];
                }
                if (i < colors.length)
                {
                    itemColors[i] = colors[i];
                }
                else
                    itemColors[i] = "#ccccccc";
            }

            // The radius comes from the screen width. On a screen 1080 pixels wide, pieRadius is
            // 540, and 540 / 5 * 4 gives 432, because the integer division runs before the
            // multiply.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = BillDetailActivity.this.getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
            pieRadius = displayMetrics.widthPixels / 2;
            pieChart.setRaduis(pieRadius / 5 * 4);
            pieChart.setItemsSizes(itemSizes);
            pieChart.setItemsColors(colors);
            pieChart.setTitles(itemTitles);

            // Joins the entries with a blank line between them and none at the end: ["a","b"]
            // gives "a\n\nb". This local variable hides the field, so the TextView is reached
            // through this.blDesText.
            String blDesText = "";
            String[] wzacDesc = bill.wzacDesc;
            for (int i = 0; i < wzacDesc.length; i++)
            {
                blDesText += wzacDesc[i];
                if (i < wzacDesc.length - 1)
                    blDesText += "\n\n";
            }
            this.blDesText.setText(blDesText);

            // Each wzld entry must split on "####" into at least three fields: title, message, and
            // a number used to build code.
            String[] wzld = bill.wzld;
            List<BillItem> billItems = new ArrayList<BillItem>();
            for (int i = 0; i < wzld.length; i++)
            {
                BillItem item = new BillItem();
                String str = wzld[i];
                String[] splits = str.split("####");
                // The row index picks the rank icon: rows 0 to 3 each have their own drawable, and
                // every later row reuses in4.
                switch (i)
                {
                    case 0:
                    item.sequence = R.drawable.violation_bill_in1;
                    break;
                    case 1:
                    item.sequence = R.drawable.violation_bill_in2;
                    break;
                    case 2:
                    item.sequence = R.drawable.violation_bill_in3;
                    break;
                    case 3:
                    item.sequence = R.drawable.violation_bill_in4;
                    break;
                    default:
                    item.sequence = R.drawable.violation_bill_in4;
                    break;
                }
                // The shift by 4 maps row 0 to count 8, row 1 to 7, row 2 to 6 and row 3 to 5, and
                // any later row falls to the default of 4. For example, i = 2 gives case 6, so
                // count is 6.
                switch (i+4)
                {
                    case 4:
                    item.count = 8;
                    break;
                    case 5:
                    item.count = 7;
                    break;
                    case 6:
                    item.count = 6;
                    break;
                    case 7:
                    item.count = 5;
                    break;
                    default:
                    item.count = 4;
                    break;
                }
                // Only the top row gets the longer suffix after the number; the other rows just
                // end in "名".
                if (i == 0)
                {
                    item.code = splits[2] + "名车友在此中招";
                }
                else
                {
                    item.code = splits[2] + "名";
                }
                item.title = splits[0];
                item.message = splits[1];
                billItems.add(item);
            }
            // Passes the screen width and 10 to the adapter along with the rows.
            detailList.setAdapter(new BillLineAdapter(this, billItems, displayMetrics.widthPixels, 10));

            // Same join as above, this time for wzldDesc into csDesText.
            String csDesText = "";
            String[] wzldDesc = bill.wzldDesc;
            for (int i = 0; i < wzldDesc.length; i++)
            {
                csDesText += wzldDesc[i];
                if (i < wzldDesc.length - 1)
                    csDesText += "\n\n";
            }
            this.csDesText.setText(csDesText);
        }
        else
        {
            // Without a bill nothing on this screen can be filled, so the activity closes after
            // the toast.
            NewToast.makeToast(this, "数据丢失!", NewToast.SHOWTIME).show();
            finish();
        }
        // 本地数据统计，打点用
        LocalPageCountUtil.sendLocalPage(this, PageCodes.MODULE_CODE,
                LocalPageCountUtil.getUrlData(getClass().getName(), "",
                        "违章查询账单详情"));
    }
}
