/*
 * Shows a vehicle's violation history as an expandable list grouped by year. onCreate reads the
 * plate number, code and car type from the intent and finishes at once if any of them is blank.
 * Otherwise it requests the bill for the encrypted plate, and BillDetailLoadListener handles the
 * result. startLoad builds the history URL from the same three values and hands the response to
 * CarHistoryLoadListener. buildYearGroups turns a violation list into one group per year, counting
 * entries and summing points and fines, and showHistory binds those groups with each one expanded.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.utils.PreferenceUtils;
import com.cmcc.wificity.plus.core.utils.des.Base64;
import com.cmcc.wificity.plus.core.utils.des.DesBase64Tool;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.violation.ViolationBaseActivity;
import com.cmcc.wificity.violation.adapter.ViolationHistoryAdapter;
import com.cmcc.wificity.violation.bean.ViolationBillDetail;
import com.cmcc.wificity.violation.bean.ViolationHisParentBean;
import com.cmcc.wificity.violation.views.ViolationDetailTopView;
import com.cmcc.wificity.weizhangchaxun.PageCodes;
import com.cmcc.wificity.weizhangchaxun.bean.ViolateInfoBean;
import com.cmcc.wificity.weizhangchaxun.manager.BillRequest;
import com.cmcc.wificity.weizhangchaxun.manager.ViolationHistoryLoadManager;
import com.cylalix.wicity.core.StringUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarHistoryActivity extends ViolationBaseActivity {
	private Context context;
	private ExpandableListView historyList;
	/**
	 * startLoad fills the three %s slots in the order plate, car type, code, and appends the page
	 * number after the trailing pn=.
	 */
	private String historyUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getHisWeizhang&platenumber=%s&cartype=%s&code=%s&ps=9999&pn=";
	private String plateNumber;
	private String plateCode;
	private String carType;
	/**
	 * Both fields are static, so every instance of this screen shares them.
	 */
	public static ViolationBillDetail billDetail;
	public static boolean isBillAvaliabe = false;

	// 解析违章的日期
	private static Date parseViolateDate(ViolateInfoBean bean) {
		Date wfsj = null;
		// Returns null for a null bean, a blank time, or text that is not in yyyy-MM-dd HH:mm:ss
		// form; a value with no time part fails to parse.
		if (bean != null && !StringUtil.isNullOrWhitespaces(bean.getWfsj())) {
			String violateDate = bean.getWfsj();
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			try {
				wfsj = dateFormat.parse(violateDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return wfsj;
	}

	private void showHistory(List<ViolationHisParentBean> group) {
		ViolationHistoryAdapter adapter = new ViolationHistoryAdapter(context,
				group);
		historyList.setAdapter(adapter);
		// The adapter is set even for a null or empty list; only the expansion loop is skipped.
		if(group != null && group.size() > 0){
			for(int i=0;i<group.size();i++){
				historyList.expandGroup(i);
			}
		}
	}
	
	// 按年份将违章记录分组, 并统计每年的扣分与罚款
	protected final void buildYearGroups(List<ViolateInfoBean> violates) {
		List<ViolationHisParentBean> mList = new ArrayList<ViolationHisParentBean>();
		// startYear defaults to 2013. Only the last violation is checked, and its year replaces
		// 2013 only when it is earlier.
		int startYear = 2013;
		if(violates != null && violates.size() > 0){
			Date wfsj = parseViolateDate(violates.get(violates.size()-1));
			if (wfsj != null) {
				// Date.getYear counts from 1900, hence the offset.
				int tempYear = wfsj.getYear() + 1900;
				startYear = (tempYear >= 2013) ? 2013 : tempYear;
			}
		}
		
		Date now = new Date();
		int endYear = now.getYear() + 1900;
		// Groups run from the current year down to startYear, newest first, and a year with no
		// violations still gets an empty group.
		for (int t = endYear; t >= startYear; t--) {
			ViolationHisParentBean group = new ViolationHisParentBean();
			group.setChildrenList(new ArrayList<ViolateInfoBean>());
			group.setYear(t);
			group.setScore(0);
			group.setPrice(0);
			group.setCount(0);

			if(violates != null && violates.size() > 0){
				for (int i = 0; i < violates.size(); i++) {
					ViolateInfoBean violate = violates.get(i);
					// A violation whose time does not parse falls into no group.
					if (violate != null && parseViolateDate(violate) != null
							&& ((parseViolateDate(violate).getYear() + 1900) == t)) {
						// 生成该条违章的日期
						Date wfsj = parseViolateDate(violate);
						SimpleDateFormat tempDate = new SimpleDateFormat("MM-dd");
						violate.setDay(tempDate.format(wfsj));
						
						Date wfdate = parseViolateDate(violate);
						SimpleDateFormat tempTime = new SimpleDateFormat("HH:mm");
						violate.setHour(tempTime.format(wfdate));

						// 若该年有此条违章, 则加入
						group.getChildrenList().add(violate);
						group.setCount(group.getCount() + 1);
						int score = 0;
						int price = 0;
						// Points and fines count as 0 when the text is blank, the literal "null",
						// or not an integer; a fine of "200.5" adds nothing.
						if(!StringUtil.isNullOrWhitespaces(violate.getJfz()) 
								&& !violate.getJfz().equalsIgnoreCase("null") ){
							try {
								score = Integer.parseInt(violate.getJfz());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
						if(!StringUtil.isNullOrWhitespaces(violate.getFkje()) 
								&& !violate.getFkje().equalsIgnoreCase("null")){
							try {
								price = Integer.parseInt(violate.getFkje());
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
						
						group.setScore(score + group.getScore());
						group.setPrice(price + group.getPrice());
					}
				}
				// Resets the count to the child list size, which matches the per-entry increments.
				group.setCount(group.getChildrenList().size());
			}
			// 加入该年份分组
			mList.add(group);

		}
		showHistory(mList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.violation_list_his_main);
		context = this;
		plateNumber = getIntent().getStringExtra("platenumber");
		plateCode = getIntent().getStringExtra("code");
		carType = getIntent().getStringExtra("cartype");
		
		// 若参数不存在, 告诉用户车辆信息可能已经丢失
		if(StringUtil.isNullOrWhitespaces(plateNumber) || 
				StringUtil.isNullOrWhitespaces(plateCode) ||
				StringUtil.isNullOrWhitespaces(carType)){
			// Finishes and returns before any view setup or request.
			NewToast.makeToast(context, "参数丢失!", NewToast.SHOWTIME).show();
			this.finish();
			return;
		}

		
		// 设置标题
		ViolationDetailTopView topTitle = (ViolationDetailTopView) findViewById(R.id.violation_top_view);
		topTitle.setComTitle("历史违章");
		
		historyList = (ExpandableListView) findViewById(R.id.expandableListViewHis);
		View bottom = LayoutInflater.from(this).inflate(R.layout.violation_list_his_bottom, null);
		// The footer is added as non-selectable.
		historyList.addFooterView(bottom, null, false);
		
		String userId = PreferenceUtils.getInstance().getSettingStr(
				"user_userId", "");
		
		// Only the plate is encrypted; the code, car type and user id go as plain query values,
		// and the user id is empty when none is stored.
		String billUrl = "http://203.0.113.10:8080/cqflyingCityHTTPServer/externalAction!external.action?phoneNumber=13800000000&serverName=weizhangTicket&methodName=getBill&platenumber=" + 
				DesBase64Tool.encryptWithKey(plateNumber, Base64.key) + "&code=" + plateCode + 
				"&carType=" + carType + "&userId=" + userId;
		BillRequest billRequest = new BillRequest(this, billUrl);
		billRequest.setManagerListener(new BillDetailLoadListener(this));
		billRequest.startManager();
		
		//记录本地统计次数
		LocalPageCountUtil.sendLocalPage(this,
				PageCodes.VIOLATION_HISTORY, LocalPageCountUtil
						.getUrlData(getClass().getName(), "", "历史违章"));
	}

	public void startLoad() {
		// All three values are upper-cased before formatting, and page 1 is appended. onCreate's
		// blank check ensures none of them is null here.
		String url = String.format(historyUrl, plateNumber.toUpperCase(),carType.toUpperCase(),plateCode.toUpperCase())+1;
		ViolationHistoryLoadManager request = new ViolationHistoryLoadManager(context, url);
		request.setManagerListener(new CarHistoryLoadListener(this));
		request.startManager();
	}
}
