/*
 * Searches forum posts by keyword and shows the hits in a list. onCreate first measures the screen
 * width, then reads the bbsType and collegeId extras, then binds the views and listeners. bbsType
 * picks both the title text and the remote method that sendRequest calls, while topicType,
 * searchWords and pageIndex fill in the request parameters. Replies go to
 * TopicSearchResponseListener, and SearchResultAdapter renders each TopicObject, building its
 * title with handleTopicTitle. The adapter and handleTopicTitle share the showForumName field, and
 * the author branch of getView rewrites searchWords in place.
 */
package com.obvalin.universitycommunity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.MobileRequest;
import com.obvalin.universitycommunity.model.ResponseData;
import com.obvalin.universitycommunity.model.TopicObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帖子搜索
 * @ClassName: TopicSearchActivity 
 */
public class TopicSearchActivity extends UcActivity {
	
	/*------------------[  属性  ]----------------------*/
	//查询结果列表数据
	SearchResultAdapter resultAdapter;
	/**
	 * Created empty in onCreate, before any request is sent.
	 */
	ArrayList<ResponseData> results;
	
	String sortOrder;
	
	/**
	 * Sent as the type parameter of every request; when it equals "2" the adapter also highlights
	 * searchWords inside author nicknames.
	 */
	String topicType;
	
	Context appContext;
	
	private ImageButton backButton;  //返回按钮
	private TextView titleView;  //顶部标题栏
	private LinearLayout progressView;
	View tipView; //帖子内容如果为空的时候，信息提示样式
	
	String bbsType; //原始帖或校内帖
	private String collegeId;
	EditText searchInput;
	private Button topicButton; //查询类别-帖子
	private Button authorButton; //查询类别-作者
	
	XListView listView; //帖子列表控件
	/**
	 * Page number sent with each request; every request asks for pages of 15 rows.
	 */
	int pageIndex; 
	/**
	 * Keyword text sent to the server; getView may replace its spaces with &nbsp; before the next
	 * request.
	 */
	String searchWords;
	/**
	 * Read by handleTopicTitle: when it is "1" the title gets a [forumName] prefix.
	 */
	private String showForumName;
	/*-------------------[  属性  ]----------------------*/
	private int screenWidth = 0; //当前屏幕宽度
	
	Handler messageHandler = new TopicSearchHandler(this);
	
	int retryCount = 0;
	
	
	/*-------------------[  自定义函数  ]----------------------*/
	
	public static String ToDBC(String input) {  		
		// Maps each char by two rules and leaves all others unchanged: 12288 becomes 32, a plain
		// space, and any value strictly between 65280 and 65375 is lowered by 65248, so 65281
		// becomes 33 ('!') and 65374 becomes 126 ('~'). The bounds are exclusive, so 65280 and
		// 65375 themselves stay as they are.
		char[] c = input.toCharArray();   		
		for (int i = 0; i< c.length; i++) {   			
			if (c[i] == 12288) 
				c[i] = (char) 32;  
			else if (c[i]>65280&& c[i]<65375) 
				{
					c[i] = (char) (c[i] - 65248);   			   			
				}
			}  
		return new String(c);   	
	}
	/**
	 * Returns the start index in text of each non-overlapping occurrence of key, in order, or an
	 * empty list when there is none. key must be non-empty.
	 */
	public static List<Integer> find(String key,String text){
		List<Integer> ls = new ArrayList<Integer>();
		boolean searching = true;
		int firstindex=0;
		int index = 0;
		String rest = text;
		// Each pass cuts rest just past the match, so matches never overlap: key "aa" in "aaaa"
		// yields 0, then rest "aa" gives 4 - 2 + 0 = 2, then rest "" ends the loop.
		while(searching){
			index = rest.indexOf(key);
			if(index!=-1){
				// The first match is searched in the whole of text, so its index needs no
				// conversion. Only later matches, found in the shortened rest, are shifted. E.g.
				// key "ab" in "xabyab": first 1, then rest "yab" gives 1, mapped to 6 - 3 + 1 = 4.
				if(firstindex==0){
					firstindex++;
					rest = rest.substring(index+key.length(), rest.length());
				}else{
					// 换算为在原字符串中的位置
					int position = text.length() - rest.length()+index;
					rest = rest.substring(index+key.length(), rest.length());
					index = position;
				}
				System.out.println(index);
				ls.add(index);
				
			}else{
				searching=false;
			}
		}
		
		return ls;
		
	}
	
	
	/**
	 *从intent里获取传递过来的参数
	 * 
	 */
	public void getIntentData(){
		// Must run before initView and sendRequest, which branch on bbsType; collegeId is only
		// sent when bbsType is "2".
		Intent intent = getIntent();
		bbsType = intent.getStringExtra("bbsType");
		System.out.println("bbsType:"+bbsType);
		
		collegeId = intent.getStringExtra("collegeId");
		System.out.println("collegeId:"+collegeId);
		
		
	}
	
	/**
	 *处理帖子标题和tag标签
	 * 
	 */
	public SpannableStringBuilder handleTopicTitle(TopicObject topic){
		new ArrayList<Object>();
		 // The title always gets a trailing space here; the branches below append marker tags and
		 // cover each with an ImageSpan, so the tag text is drawn as an icon.
		 String title = ToDBC(topic.title+" ");		 
		Drawable topDrawable =getResources().getDrawable(R.drawable.uc_pic);
        topDrawable.setBounds(0, 2, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());  
        
        //需要处理的文本，<ivPic>是需要被替代的文本
        ImageSpan imgdate = new ImageSpan(topDrawable,ImageSpan.ALIGN_BASELINE); 
        SpannableStringBuilder ss ;
        Pattern pattern=Pattern.compile("<ivPic>");
        
        // The forum prefix runs the title through ToDBC again with another space, so the title now
        // ends in two spaces.
        if("1".equals(showForumName)){
       	 String name = topic.forumObj.forumName;
       	 title = ToDBC("["+name+"]"+title+" ");
        }
       // Appends "<ivPic> ", 7 marker chars plus one space, which is why the spans below count 8
       // back from the end.
       if(topic.tagImage!=null&&!topic.tagImage.equals("0")){
          title = title+"<ivPic>"+" ";
       }
       ss = new SpannableStringBuilder(title);                  
        // Statuses null, "0", "1" and "4" get no status icon. The marker, if appended, covers
        // length-8 to length-1: for a title of length 20 the span runs from 12 to 19, leaving the
        // final space uncovered. Without a tag image the matcher finds nothing and no span is set.
        if(topic.status==null||topic.status.equals("0")||topic.status.equals("1")||topic.status.equals("4")){
        	title = title+"";        	
        	ss = new SpannableStringBuilder(title);
        	Matcher matcher=pattern.matcher(title);  
        	while(matcher.find()){  
        	        ss.setSpan(imgdate, title.length()-8, title.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    
        	}
        	return ss;

        }else if(topic.status.equals("2")){
        	//置顶
            Drawable drawabletop =getResources().getDrawable(R.drawable.uc_top);
            drawabletop.setBounds(0, 0, drawabletop.getIntrinsicWidth(), drawabletop.getIntrinsicHeight());  
            ImageSpan imgtop = new ImageSpan(drawabletop,ImageSpan.ALIGN_BASELINE); 
            // Every icon branch appends a 7-char tag after "<ivPic> ", so the tag sits at length-7
            // to length and the picture marker at length-15 to length-8; a title of length 30
            // gives 23 to 30 and 15 to 22. With no tag image, only the status icon is set.
            title = title+"<ivTop>";
        	ss = new SpannableStringBuilder(title);
        	Matcher matcher=pattern.matcher(title);
        	Pattern pattern2=Pattern.compile("<ivTop>");
        	Matcher matcher2=pattern2.matcher(title);  
        	while(matcher.find()){   
        	        ss.setSpan(imgdate,title.length()-15, title.length()-8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	 }
        	while(matcher2.find()){   
    	        ss.setSpan(imgtop,title.length()-7, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        	        
    	   }
        	return ss;
		}else if(topic.status.equals("3")){
			//精华
            Drawable drawabletop =getResources().getDrawable(R.drawable.jinghua);
            drawabletop.setBounds(0, 0, drawabletop.getIntrinsicWidth(), drawabletop.getIntrinsicHeight());  
            ImageSpan imgtop = new ImageSpan(drawabletop,ImageSpan.ALIGN_BASELINE); 
            title = title+"<ivJin>";
        	ss = new SpannableStringBuilder(title);
        	Matcher matcher=pattern.matcher(title);
        	Pattern pattern2=Pattern.compile("<ivJin>");
        	Matcher matcher2=pattern2.matcher(title);  
        	while(matcher.find()){   
        	        ss.setSpan(imgdate,title.length()-15, title.length()-8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	 }
        	while(matcher2.find()){   
    	        ss.setSpan(imgtop,title.length()-7, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        	        
    	   }
        	return ss;
		}else if(topic.status.equals("5")){
			//热
            Drawable drawabletop =getResources().getDrawable(R.drawable.uc_hot);
            drawabletop.setBounds(0, 0, drawabletop.getIntrinsicWidth(), drawabletop.getIntrinsicHeight());  
            ImageSpan imgtop = new ImageSpan(drawabletop,ImageSpan.ALIGN_BASELINE); 
            title = title+"<ivHot>";
        	ss = new SpannableStringBuilder(title);
        	Matcher matcher=pattern.matcher(title);
        	 Pattern pattern2=Pattern.compile("<ivHot>");
        	Matcher matcher2=pattern2.matcher(title);  
        	while(matcher.find()){   
        	        ss.setSpan(imgdate,title.length()-15, title.length()-8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	 }
        	while(matcher2.find()){   
    	        ss.setSpan(imgtop,title.length()-7, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        	        
    	   }
        	return ss;
		}else if(topic.status.equals("6")){
			//交易中
            Drawable drawabletop =getResources().getDrawable(R.drawable.uc_graduation_trade_state_open);
            drawabletop.setBounds(0, 0, drawabletop.getIntrinsicWidth(), drawabletop.getIntrinsicHeight());  
            ImageSpan imgtop = new ImageSpan(drawabletop,ImageSpan.ALIGN_BOTTOM); 
            title = title+"<ivTra>";
        	ss = new SpannableStringBuilder(title);
        	Matcher matcher=pattern.matcher(title);
        	Pattern pattern2=Pattern.compile("<ivTra>");
        	Matcher matcher2=pattern2.matcher(title);  
        	while(matcher.find()){   
        	        ss.setSpan(imgdate,title.length()-15, title.length()-8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	 }
        	while(matcher2.find()){   
    	        ss.setSpan(imgtop,title.length()-7, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        	        
    	   }
        	return ss;
		}else if(topic.status.equals("7")){
			//已完成
            Drawable drawabletop =getResources().getDrawable(R.drawable.uc_graduation_trade_state_close);
            drawabletop.setBounds(0, 0, drawabletop.getIntrinsicWidth(), drawabletop.getIntrinsicHeight());  
            ImageSpan imgtop = new ImageSpan(drawabletop,ImageSpan.ALIGN_BASELINE); 
            title = title+"<ivTcl>";
        	ss = new SpannableStringBuilder(title);
        	Matcher matcher=pattern.matcher(title);
        	Pattern pattern2=Pattern.compile("<ivTcl>");
        	Matcher matcher2=pattern2.matcher(title);  
        	while(matcher.find()){   
        	        ss.setSpan(imgdate,title.length()-15, title.length()-8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	 }
        	while(matcher2.find()){   
    	        ss.setSpan(imgtop,title.length()-7, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        	        
    	   }
        	return ss;
	}else{
	// Any other status returns the builder made before the branches: plain text with no span, even
	// if "<ivPic>" was appended.
	return ss;
    }
        
	}
	/*
	 * 列表项格式化适配器
	 */
	final class SearchResultAdapter  extends BaseAdapter{

		
		/**
		 * Holds the list reference given to the constructor; nothing here copies it.
		 */
		private ArrayList<ResponseData> items;
		
		// 单词格式化时显示区域的宽度
				private int textWidth;
				

				private int itemHeight = 31;
				public SearchResultAdapter(ArrayList<ResponseData> results){
					this.items = results;
					// Fixed at construction, so screenWidth must already be measured; a width of
					// 720 gives 648.
					textWidth = screenWidth * 9/10;
				}
				
				public final int getCount() {
					
					// A null or empty list still reports one row, so getView can put the
					// no-results message in it.
					return (items == null || items.size() == 0) ? 1 : items.size();
				}

				public final Object getItem(int position) {
					return items.get(position);
				}

				public final long getItemId(int position) {
					return position;
				}

			    private int itemSize = 70;
				public final View getView(int position, View convertView, ViewGroup parent) {
					View itemView = null;
					if (items == null || items.size() == 0) {
						itemView = View.inflate(appContext, R.layout.uc_topicsearch_error, null);
						
						TextView msg = (TextView) itemView.findViewById(R.id.tvMsg_uc_response_error);
						msg.setText("抱歉,没有找到相关信息!");
						// Hides the list footer while the no-results row is shown.
						listView.footer.hide();
						itemView.setTag(null);
					} else {
						
						// Only a convertView tagged by an earlier result row is reused; the
						// message view carries a null tag, so a fresh item layout is inflated
						// instead.
						if (convertView == null || convertView.getTag() == null) {
							itemView = View.inflate(appContext, R.layout.uc_topiclistitem, null);
							itemView.setTag("not null");
						} else {
							itemView = convertView;
						}

						// 标题
						TextView topicTitle= (TextView) itemView.findViewById(R.id.tvTitle_topiclistitem);
						
						TextView authTitle= (TextView) itemView.findViewById(R.id.tvAuthor_topiclistitem);
						// 阅读数
						TextView readTitle= (TextView) itemView.findViewById(R.id.tvRead_topiclistitem);
						
						// 评论数
						TextView commentTitle= (TextView) itemView.findViewById(R.id.tvComment_topiclistitem);

						int width = textWidth;
														
						TopicObject topic = (TopicObject)items.get(position);
						
						// Copies status into showForumName just before handleTopicTitle reads it;
						// a null status keeps the value left by the previous row.
						if(topic.status!=null){
				        	showForumName = topic.status;
				        }
						String title = topic.title;
						if (title != null) {
							if ("".equals(title)) {
		
								
							}
						}
						topicTitle.setText(handleTopicTitle(topic));
						// Title width is 30 pixels under textWidth: 618 on a 720-pixel screen.
						topicTitle.setMaxWidth(width-30);
						
						// With topicType "2", the search words are highlighted inside the
						// nickname. Spaces become &nbsp; in both strings, so they still match and
						// survive Html.fromHtml, which collapses plain whitespace. This rewrites
						// the searchWords field itself, so later requests send that form.
						if("2".equals(topicType)){
							String authorName = topic.userInfoObj.nickName;
							searchWords = searchWords.replace(" ", "&nbsp;");
							authorName = authorName.replace(" ", "&nbsp;");
							String keyword = searchWords;
							String highlighted = "<font color= '#FDAB5D'>"+keyword+"</font>";
							// String.replace is literal, so every exact, case-sensitive occurrence
							// in the nickname gets wrapped.
							String html = authorName.replace(keyword, highlighted);
							authTitle.setText("作者:");
							authTitle.append(Html.fromHtml(html));
						}else{
							authTitle.setText("作者:"+topic.userInfoObj.nickName);
						}
						
					
						readTitle.setText(topic.read);
						commentTitle.setText(topic.comment);					
					}

					return itemView;
				}
	}
	
	/**
	 * 初始化控件
	 */
	public void initView(){
		
		// Needs bbsType from getIntentData; values other than "1" and "2" keep the layout's own
		// title text.
		backButton = (ImageButton) findViewById(R.id.ibtnBack_uc_topicsearch);
		titleView = (TextView) findViewById(R.id.tvTitle_uc_topicsearch);
		
		searchInput = (EditText) findViewById(R.id.et_uc_topicsearch);
		
		topicButton = (Button) findViewById(R.id.btTopic_uc_topicsearch);
		
		authorButton = (Button) findViewById(R.id.btAuthor_uc_topicsearch);
		listView = (XListView) findViewById(R.id.listView_uc_topicsearch);
		progressView = (LinearLayout) findViewById(R.id.llProgress_topiclistfragment);
		tipView = findViewById(R.id.lvTisi_uc_topicsearch);
		
		if("1".equals(bbsType)){
			titleView.setText("帖子搜索");
		}else if("2".equals(bbsType)){
			titleView.setText("本校帖子搜索");
		}
		
		backButton.setOnClickListener(new TopicSearchCloseListener(this));
		
		topicButton.setOnClickListener(new TopicSearchFirstOrderListener(this));
		authorButton.setOnClickListener(new TopicSearchSecondOrderListener(this));
		
		listView.setOnItemClickListener(new TopicSearchItemClickListener(this));
		// Pull-to-load is off from the start, though its listener is still registered.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new TopicSearchPullListener(this));
		
	}
	
	/**
	 * Order matters: screenWidth is set first because SearchResultAdapter fixes its text width
	 * from it when constructed, and getIntentData runs before initView, which reads bbsType.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_topicsearch);
        
        appContext = getApplicationContext();
        
		WindowManager windowManager = (WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE); 
		screenWidth =  windowManager.getDefaultDisplay().getWidth();
		
		results = new ArrayList<ResponseData>();
		
		getIntentData();
		
		initView();   
        
       
    }  
	/**
	 * Splits input on any single char listed in regex, since it is wrapped in [ ], and joins the
	 * pieces with replacement: input "a,b;c", regex ",;", replacement "|" gives "a|b|c". A
	 * separator is only added once result is non-empty, and String.split drops trailing empty
	 * pieces, so "a,b," gives "a|b". Null or empty input comes back unchanged.
	 */
	public String replaceAll(String input, String regex, String replacement) {
        if (input == null || "".equals(input)) {
            return input;
        }

        String[] chars = input.split("[" + regex + "]");

        StringBuffer result = new StringBuffer();

        for (int i = 0; i < chars.length; i++) {
            if (result.length() > 0) {
                result.append(replacement);
            }
            if (regex.equals(input.charAt(0))) {
                result.append(replacement);
            } else if (regex.equals(input.charAt(input.length() - 1))) {
                result.append(replacement);
            }
            result.append(chars[i]);
        }
        input = result.toString();
        return input;
    }
	
	/**
	 * 发送查询请求
	 */
	public void sendRequest(){		
		// 构造param中的参数
		MobileRequest mobileRequest = null;
		// bbsType "1" calls queryTopicByKeyWords and "2" calls loadbbslistBysearchWord with
		// collegeId; both ask for 15 rows of pageIndex. A request is only built for those two
		// values, so bbsType must be one of them.
		if("1".equals(bbsType)){
			
			mobileRequest = new MobileRequest("queryTopicByKeyWords");	
			mobileRequest.addParam("topicType", topicType);	
			mobileRequest.addParam("topicKeyWord", searchWords);	
			mobileRequest.addParam("pageIndex", pageIndex);	
			mobileRequest.addParam("pageSize", 15);	
			
		}else if("2".equals(bbsType)){
			
			mobileRequest = new MobileRequest("loadbbslistBysearchWord");	
			
			mobileRequest.addParam("collegeId", collegeId);	
			
			mobileRequest.addParam("searchWords", searchWords);	
			mobileRequest.addParam("type", topicType);	
			mobileRequest.addParam("pageIndex", pageIndex);	
			mobileRequest.addParam("pageSize", 15);	

		}
		
		UcConnect ucConnect = new UcConnect();		
	    // Posts asynchronously; the reply goes to TopicSearchResponseListener, not back to this
	    // method.
	    ucConnect.requestAsync(appContext, "http://203.0.113.10:8010/campus/dispatch.rpc", mobileRequest.toMap(), null, UcConnect.HttpMethod.POST, new TopicSearchResponseListener(this));
	    
	}
}
