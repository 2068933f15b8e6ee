/*
 * Shows the user's coupons in two pull-to-refresh lists, unused and used, switched by two radio
 * buttons. onCreate wires the views and listeners and loads the first page of the checked tab.
 * loadCoupons builds a paged request from the checked radio, that tab's page counter and the
 * stored user id, then hands the result to CouponLoadCallback, which fills the tab's list. The
 * refresh listeners reset or advance the page counters before calling loadCoupons again. Tapping
 * an unused coupon opens a goods list for that coupon.
 */
package com.cmcc.wificity.sjgo.coupons;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.coupons.adapter.CouponAdapter;
import com.cmcc.wificity.sjgo.coupons.parser.CouponListParser;
import com.cmcc.wificity.sjgo.coupons.parser.CouponInstructionsParser;
import com.cmcc.wificity.sjgo.coupons.bean.NewCouponBean;
import com.cmcc.wificity.sjgo.goods.CateGoodsListActivity;
import com.cmcc.wificity.sjgo.utils.AppConstants;
import com.cmcc.wificity.sjgo.utils.WicityIntents;
import com.pelvirex.plugin.ProxyActivity;
import com.cylalix.pulltorefresh.library.PullToRefreshBase.Mode;
import com.cylalix.pulltorefresh.library.PullToRefreshListView;
import com.cylalix.pulltorefresh.library.n;

import java.util.ArrayList;
import java.util.List;

public class MyCouponsActivity extends BaseActivity implements
    View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView backButton;
    private Button instructionsButton;
    /**
     * Package-private, like the lists, adapters and counters below, because the callback and
     * refresh-listener classes read and change these fields directly.
     */
    RadioButton unusedRadio;
    private RadioButton usedRadio;
    PullToRefreshListView unusedListView;
    PullToRefreshListView usedListView;

    CouponAdapter unusedAdapter;
    CouponAdapter usedAdapter;

    /**
     * Cached instructions text. null means it has not been fetched yet, so the next tap requests
     * it.
     */
    String instructions;

    /**
     * Coupons accumulated per tab across pages. The adapters are built over or given these lists.
     */
    List<NewCouponBean> usedCoupons = new ArrayList<NewCouponBean>();
    List<NewCouponBean> unusedCoupons = new ArrayList<NewCouponBean>();

    // 已用
    int usedPage = 1;
    // 未用
    int unusedPage = 1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                this.finish();
                break;
            case R.id.instructions:
                // Only a tap while the text is still null goes to the network. The page-count
                // report below is sent only on the cached path.
                if (instructions == null) {
                    CouponInstructionsParser loader = new CouponInstructionsParser(getActivity(),
                            "http://203.0.113.71:8082/ModernTaoPlugIn/newcoupon/getInstructions");
                    loader.setManagerListener(new InstructionsLoadCallback(this));
                    loader.startManager();
                } else {
                    new AlertDialog.Builder(getActivity())
                        .setTitle("用券说明")
                        .setMessage(instructions)
                        .setPositiveButton(R.string.dialog_confirm_btn, null)
                        .create().show();
                    LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId,
                            LocalPageCountUtil.getUrlData(MyCouponsActivity.class.getName(), "",
                                    "优惠券用券说明"));
                }
                break;
            // Switching tabs loads only when the target list has no adapter or an empty one, so
            // pages already loaded are kept. loadCoupons picks the tab from the radios' checked
            // state.
            case R.id.couponUnusedButton:
                unusedListView.setVisibility(View.VISIBLE);
                usedListView.setVisibility(View.GONE);
                if (unusedListView.getRefreshableView().getAdapter()==null
                		||unusedListView.getRefreshableView().getAdapter().getCount()==0)
                	this.loadCoupons();
                break;
            case R.id.couponUsedButton:
                unusedListView.setVisibility(View.GONE);
                usedListView.setVisibility(View.VISIBLE);
                if (usedListView.getRefreshableView().getAdapter()==null
                		||usedListView.getRefreshableView().getAdapter().getCount()==0)
                	this.loadCoupons();
                break;
            default:
                break;
        }
    }

    /**
     * Both tabs call the same endpoint and differ only by isused (0 for unused, 1 for used) and by
     * which page counter is sent. The page size is fixed at 20. Example: the unused tab on page 2
     * sends isused=0&pageno=2&pagesize=20, with the user id read from stored preferences on each
     * call. Each call creates a new parser and callback, so overlapping pulls run as separate
     * requests.
     */
    final void loadCoupons() {
        String url;
        if (unusedRadio.isChecked()) {
            url = String
            .format("http://203.0.113.71:8082/ModernTaoPlugIn/newcoupon/getCouponByUser?"
                    + "userid=%s&isused=%s&pageno=%s&pagesize=%s",
                    WicityIntents.getInstance(getActivity())
                    .getPreferenceValue("user_userId"), 0,
                    unusedPage, 20);
        } else {
            url = String
            .format("http://203.0.113.71:8082/ModernTaoPlugIn/newcoupon/getCouponByUser?"
                    + "userid=%s&isused=%s&pageno=%s&pagesize=%s",
                    WicityIntents.getInstance(getActivity())
                    .getPreferenceValue("user_userId"), 1,
                    usedPage, 20);
        }

        CouponListParser loader = new CouponListParser(getActivity(), url);
        loader.setManagerListener(new CouponLoadCallback(this));
        loader.startManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupons_list);

        // Reports this page view once each time the activity is created.
        LocalPageCountUtil.sendLocalPage(getActivity(), AppConstants.appId,
                LocalPageCountUtil.getUrlData(MyCouponsActivity.class.getName(), "",
                        "我的优惠券"));
        backButton = (ImageView) findViewById(R.id.header_back);
        instructionsButton = (Button) findViewById(R.id.instructions);
        backButton.setOnClickListener(this);
        instructionsButton.setOnClickListener(this);
        unusedRadio = (RadioButton) findViewById(R.id.couponUnusedButton);
        usedRadio = (RadioButton) findViewById(R.id.couponUsedButton);
        unusedRadio.setOnClickListener(this);
        usedRadio.setOnClickListener(this);
        unusedListView = (PullToRefreshListView) findViewById(R.id.couponUnusedList);
        usedListView = (PullToRefreshListView) findViewById(R.id.couponUsedList);

        // Both lists use BOTH mode. In the listeners, a resets the tab to page 1 and b advances it
        // by one page.
        usedListView.setMode(Mode.BOTH);
        usedListView.setOnRefreshListener(usedRefreshListener);
        unusedListView.setMode(Mode.BOTH);
        unusedListView.setOnRefreshListener(unusedRefreshListener);
        // Only the unused list opens goods on tap; the used list gets no item listener.
        unusedListView.getRefreshableView().setOnItemClickListener(this);

        // The first load uses the radios' initial checked state from the layout.
        loadCoupons();
    }

    /**
     * Field initializers run during construction, before onCreate, so both listeners exist by the
     * time setOnRefreshListener is called.
     */
    private n<ListView> usedRefreshListener = new UsedCouponsRefreshListener(
    		this);

    private n<ListView> unusedRefreshListener = new UnusedCouponsRefreshListener(
    		this);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The item at the tapped position is cast to NewCouponBean, taken from the parent's
        // adapter.
        NewCouponBean coupon = (NewCouponBean) parent.getAdapter().getItem(
                position);
        // Opens the goods list in coupon-search mode with the coupon's code and name. pageOptType
        // 8 is passed through as-is.
        Intent intent = new Intent(getActivity(), CateGoodsListActivity.class);
        intent.putExtra("cate_search", true);
        intent.putExtra("coupon_id", coupon.getCouponCode());
        intent.putExtra("coupon_name", coupon.getCouponName());
        intent.putExtra("pageOptType", 8);
        // Started through ProxyActivity's remote activity rather than through this activity.
        ProxyActivity.getRemoteActivity2(getActivity()).startActivity(intent);
    }
}
