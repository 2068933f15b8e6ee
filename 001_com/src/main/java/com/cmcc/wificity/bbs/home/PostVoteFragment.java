/*
 * Builds and submits a new vote topic. onCreateView inflates the form. onActivityCreated binds the
 * widgets, reads the board name, id and type from the arguments, adds two starting option rows and
 * attaches the listener classes. Those listeners change this fragment's package-private fields,
 * such as the option mode, multiSelect, optionType, selectedOptionIndex and cameraImageUri. Album,
 * camera and date results return through onActivityResult, which fills the row at
 * selectedOptionIndex or the end-date field. loadData validates the form and builds a multipart
 * body from all rows, then posts it, and PublishCallback handles the reply.
 */
package com.cmcc.wificity.bbs.home;

import android.app.Activity;
import android.app.AlertDialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.album.ImageUtils2;
import com.cmcc.wificity.bbs.util.LoginSession;
import com.cmcc.wificity.bbs.net.MultipartUploadTask;
import com.cmcc.wificity.bbs.widget.WebImageView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public final class PostVoteFragment extends
    BbsBaseFragment
{
  private RadioGroup optionTypeGroup;
  /**
   * Sent as voteMultiSelect; PostTypeChangeListener sets it to "0" or "1".
   */
  String multiSelect = "0";
  /**
   * Sent as voteOptionType; OptionTypeChangeListener keeps it in step with imageOptionMode, where
   * "1" pairs with true.
   */
  String optionType = "0";
  String formName;
  String forumId;
  private View rootView;
  private EditText maxOptionEdit;
  TextView categoryView;
  String[] boardIds;
  String[] boardNames;
  /**
   * Row in optionContainer that the next album or camera result goes to. AddImageClickListener
   * sets it, and it is saved across recreation.
   */
  int selectedOptionIndex;
  LinearLayout optionContainer;
  /**
   * Camera output file. It is set before the camera launches and read back when request code 1
   * returns.
   */
  Uri cameraImageUri;
  private RadioGroup postTypeGroup;
  private EditText titleEdit;
  private EditText descEdit;
  LinearLayout chooseMaxView;
  private LinearLayout addOptionButton;
  private CheckBox agreeBox;
  private TextView rulesView;
  
  private TextView endDateView;

  /**
   * Dialog items; ImageSourceDialogListener acts on positions 0 and 1 only.
   */
  String[] imageSourceNames =
  { "相册", "手机拍照", "取消" };

  /**
   * True when options carry pictures. Rows are then capped at 6 instead of 10, and loadData
   * requires a picture per row.
   */
  boolean imageOptionMode = false;
  /**
   * Taken from the "type" argument; the value "1" removes the click handler from the board field.
   */
  private String type = null;

  /**
   * Inflates one option row for zero-based position paramInt, tags the row with that position and
   * labels it paramInt+1. The picture's tag starts as an empty string, which loadData reads as "no
   * image". onActivityResult replaces it with a file path.
   */
  View createOptionView(int paramInt)
  {
    View localView = LayoutInflater.from(getActivity()).inflate(R.layout.post_vote_option_item, null);
    localView.setTag(Integer.valueOf(paramInt));
    LinearLayout localLinearLayout = (LinearLayout)localView.findViewById(R.id.imgview);
    WebImageView localWebImageView = (WebImageView)localView.findViewById(R.id.img);
    ImageButton localImageButton = (ImageButton)localView.findViewById(R.id.deleteitem);
    localImageButton.setVisibility(View.VISIBLE);
    // The delete and add-image listeners capture the row view itself rather than its index, so
    // they still act on the right row after other rows are removed.
    localImageButton.setOnClickListener(new DeleteOptionListener(this, localView));
    localWebImageView.setTag("");

    if (imageOptionMode)
      localLinearLayout.setVisibility(View.VISIBLE);
    
    TextView localTextView = (TextView)localView.findViewById(R.id.option_name);
    ImageView localImageView = (ImageView)localView.findViewById(R.id.add_img);
    localTextView.setText(new StringBuilder("选项  "+(paramInt+1)+"：").toString());
    localImageView.setOnClickListener(new AddImageClickListener(this, localView));
    return localView;
  }
  
  /** The board picker over the loaded boardNames. */
  final void showCategoryDialog()
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("选择板块");
    builder.setItems(this.boardNames, new CategoryPickListener(this));
    builder.show();
  }

  /**
   * Sends the vote only if every check passes. The checks run in a fixed order and stop at the
   * first failure with a toast: agreement, board, title, description present and 6 to 200
   * characters (counted before trimming), end date, then a max-choices value that is present and
   * no greater than the row count. For example, a max of "3" with 2 rows is rejected.
   */
  @Override
  public final void loadData()
  {
    // The row count is read once here. It bounds both the max-choices check and the option loop
    // below.
    int optionCount = this.optionContainer.getChildCount();
    // The length test of more than 9 runs before parseInt, so a long digit string such as
    // "12345678901" is rejected without being parsed into an int.
    if(!this.agreeBox.isChecked())
    	Toast.makeText(getActivity(), "请先同意遵守重庆城青虫论坛规范", Toast.LENGTH_SHORT).show();
    else if(TextUtils.isEmpty(this.categoryView.getText().toString()))
    	Toast.makeText(getActivity(), "请选择板块", Toast.LENGTH_SHORT).show();
    else if(TextUtils.isEmpty(this.titleEdit.getText().toString().trim()))
    	Toast.makeText(getActivity(), "请填写标题", Toast.LENGTH_SHORT).show();
    else if(TextUtils.isEmpty(this.descEdit.getText().toString().trim()))
    	Toast.makeText(getActivity(), "请填写问题", Toast.LENGTH_SHORT).show();
    else if(this.descEdit.getText().toString().length() < 6 || this.descEdit.getText().toString().length() > 200)
    	Toast.makeText(getActivity(), "请输入6-200个字的问题内容", Toast.LENGTH_SHORT).show();
    else if(TextUtils.isEmpty(this.endDateView.getText().toString()))
    	Toast.makeText(getActivity(), "选择结束时间", Toast.LENGTH_SHORT).show();
    else if(TextUtils.isEmpty(this.maxOptionEdit.getText().toString()))
    	Toast.makeText(getActivity(), "请输入最多可选项", Toast.LENGTH_SHORT).show();
    else if(this.maxOptionEdit.getText().length() > 9 || Integer.parseInt(this.maxOptionEdit.getText().toString()) > optionCount)
    	Toast.makeText(getActivity(), "最多可选项不能超过选项数量", Toast.LENGTH_SHORT).show();
    else{
    	// voteOptionText and upload repeat under the same part names, one pair per row, in row
    	// order.
    	MultipartEntity localMultipartEntity = new MultipartEntity();
        try {
        	String title = titleEdit.getText().toString();
			// The title, description and option texts pass an explicit UTF-8 charset; the other
			// parts use StringBody's constructor that takes no charset.
			Charset titleCharset = Charset.forName("UTF-8");  
        	localMultipartEntity.addPart("topicTitle", new StringBody(title,titleCharset));//标题
        	String formId = this.forumId;
        	StringBody forumIdBody =new StringBody(formId);
        	localMultipartEntity.addPart("forumId", forumIdBody);
        	String userId=LoginSession.getInstance(getActivity()).getUserId();
        	StringBody userIdBody=new StringBody(userId);
        	localMultipartEntity.addPart("userId", userIdBody);
        	
        	String multiSelect=this.multiSelect;
        	StringBody multiSelectBody =new StringBody(multiSelect);
        	localMultipartEntity.addPart("voteMultiSelect", multiSelectBody);
        	
        	// voteStart is the device's local time at submission, in the same seconds pattern as
        	// voteEnd.
        	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String now = dateFormat.format(new Date());
			StringBody startBody =new StringBody(now);
			localMultipartEntity.addPart("voteStart", startBody);
			
        	// ":00" is appended to the text returned by the date chooser, so the value fills the
        	// seconds field of the voteStart pattern.
        	String endData = String.valueOf(this.endDateView.getText().toString())+":00";
        	StringBody endBody =new StringBody(endData);
        	localMultipartEntity.addPart("voteEnd", endBody);
        	
        	String desc = this.descEdit.getText().toString();
			Charset descCharset = Charset.forName("UTF-8");  
			StringBody descBody =new StringBody(desc,descCharset);
        	localMultipartEntity.addPart("voteDesc", descBody);
        	

        	String optionType =this.optionType;
        	StringBody optionTypeBody =new StringBody(optionType);
        	localMultipartEntity.addPart("voteOptionType", optionTypeBody);
        	
        	String voteMax = this.maxOptionEdit.getText().toString();
        	StringBody voteMaxBody =new StringBody(voteMax);
        	localMultipartEntity.addPart("voteMax", voteMaxBody);
        	
        	// When a row fails, flag turns false and the loop breaks; the entity built so far is
        	// then never sent.
        	boolean flag = true;
			for (int optionIndex = 0; optionIndex < optionCount; optionIndex = optionIndex + 1) {
				View view = this.optionContainer.getChildAt(optionIndex);
				TextView textView = (TextView) view
						.findViewById(R.id.option_name);
				WebImageView webImg = (WebImageView) this.optionContainer
						.getChildAt(optionIndex).findViewById(R.id.img);
				EditText edit = (EditText) this.optionContainer.getChildAt(optionIndex)
						.findViewById(R.id.options);
				// In image mode each row needs text and a picture. The picture path is the
				// WebImageView's tag set in onActivityResult.
				if (this.imageOptionMode) {
					if (TextUtils.isEmpty(edit.getText().toString().trim())) {
						Toast.makeText(
								getActivity(),
								String.valueOf(textView.getText().toString())
										+ "不能为空", Toast.LENGTH_SHORT).show();
						flag = false;
						break;
					}
					if (TextUtils.isEmpty(webImg.getTag().toString())) {
						Toast.makeText(
								getActivity(),
								String.valueOf(textView.getText().toString())
										+ "图片不能为空", Toast.LENGTH_SHORT)
								.show();
						flag = false;
						break;
					}
					String optionText = edit.getText().toString();
					Charset optionCharset = Charset.forName("UTF-8");
					StringBody optionTextBody = new StringBody(optionText,
							optionCharset);
					localMultipartEntity.addPart("voteOptionText", optionTextBody);
					String imagePath = webImg.getTag().toString();
					String type = imagePath.substring(imagePath.lastIndexOf("."));
					// Only an exact ".gif" extension is uploaded unchanged.
					if (".gif".equals(type)) {
						File gifFile = new File(imagePath);
						FileBody gifBody = new FileBody(gifFile);
						localMultipartEntity.addPart("upload", gifBody);
					} else {
						// non-gif images are re-encoded into the cache directory before upload
						File jpgFile = ImageUtils2.compressImage(
								webImg.getTag().toString(),
								String.valueOf(this.getActivity()
										.getExternalCacheDir().getPath())
										+ "/cqbbs_" + optionIndex + ".jpg");
						// The compressed copy's name carries the row index, for example
						// cqbbs_2.jpg for the third row, so the rows of one post don't overwrite
						// each other's files.
						FileBody jpgBody = new FileBody(jpgFile);
						localMultipartEntity.addPart("upload", jpgBody);
					}
				} else {
					// Text mode needs only the option text, and any picture already chosen is not
					// sent.
					if (TextUtils.isEmpty(edit.getText().toString().trim())) {
						Toast.makeText(
								getActivity(),
								String.valueOf(textView.getText().toString())
										+ "不能为空", Toast.LENGTH_SHORT).show();
						flag = false;
						break;
					}
					String optionText = edit.getText().toString();
					Charset optionCharset = Charset.forName("UTF-8");
					StringBody optionTextBody = new StringBody(optionText,optionCharset);
					localMultipartEntity.addPart("voteOptionText", optionTextBody);
				}
			}
			// The upload starts only when every row has passed, and PublishCallback receives the
			// outcome.
			if (flag) {
				FragmentActivity localFragmentActivity = getActivity();
				MultipartUploadTask uploadTask = new MultipartUploadTask(
						localFragmentActivity,
						"http://203.0.113.10:8787/bbs_cms/client/topic/insertVoteTopic.action");//新发布投票
				uploadTask.callback = new PublishCallback(this);
				uploadTask.upload(localMultipartEntity);
			}
		} catch (UnsupportedEncodingException e) {
			// StringBody's constructors declare this exception; when it is thrown, the error is
			// printed and nothing is sent.
			e.printStackTrace();
		}
    }
  }

  /**
   * Reads rootView, which onCreateView must already have inflated, then binds every widget and
   * sets up the form's starting state.
   */
  @Override
  public final void onActivityCreated(Bundle paramBundle)
  {
    super.onActivityCreated(paramBundle);
    // Saved values are used only while cameraImageUri is still null, so a retained instance keeps
    // its own values. The row index is restored together with the URI.
    if (paramBundle != null && this.cameraImageUri == null) {
      this.cameraImageUri = paramBundle.getParcelable("cameraImageUri");
      this.selectedOptionIndex = paramBundle.getInt("selectedOptionIndex");
    }

    
    
    // "formname" is shown as the board, "id" becomes forumId for the upload, and "type" controls
    // whether the board can be changed.
    if (getArguments() != null){
    	this.formName = getArguments().getString("formname");
    	this.forumId = getArguments().getString("id");
    	this.type = getArguments().getString("type");
    }
    
    this.titleEdit = ((EditText)this.rootView.findViewById(R.id.title_edittext));
    this.descEdit = ((EditText)this.rootView.findViewById(R.id.vote_desc));
    this.maxOptionEdit = ((EditText)this.rootView.findViewById(R.id.max_option));
    this.categoryView = ((TextView)this.rootView.findViewById(R.id.categoryname));
    if(this.formName != null)
    	this.categoryView.setText(this.formName);
    // With type "1" the board field gets no click handler, so tapping it does nothing.
    if(this.type != null && "1".equals(type))
    	this.categoryView.setOnClickListener(null);
    else
    	this.categoryView.setOnClickListener(new VoteCategoryClickListener(this));
    this.agreeBox = (CheckBox)this.rootView.findViewById(R.id.isagree);
    this.rulesView = ((TextView)this.rootView.findViewById(R.id.rules));
    this.rulesView.setOnClickListener(new VoteRulesClickListener(this));
    this.endDateView = ((TextView)this.rootView.findViewById(R.id.enddate));
    this.endDateView.setOnClickListener(new EndDateClickListener(this));
    this.optionContainer = ((LinearLayout)this.rootView.findViewById(R.id.option_container));
    // The form starts with two empty rows, indexed 0 and 1.
    for (int i = 0; i < 2; i++)
      this.optionContainer.addView(createOptionView(i));


    this.chooseMaxView = ((LinearLayout)this.rootView.findViewById(R.id.choose_max_view));
    this.postTypeGroup = ((RadioGroup)this.rootView.findViewById(R.id.post_type));
    this.optionTypeGroup = ((RadioGroup)this.rootView.findViewById(R.id.option_type));

    // Listeners are attached before the check calls below, so any selection change those calls
    // make goes through the same handlers as a tap.
    this.postTypeGroup.setOnCheckedChangeListener(new PostTypeChangeListener(this));
    this.optionTypeGroup.setOnCheckedChangeListener(new OptionTypeChangeListener(this));

    this.postTypeGroup.check(R.id.posttype0);
    this.optionTypeGroup.check(R.id.option_type0);
  
    LinearLayout addOptionLayout = (LinearLayout)this.rootView.findViewById(R.id.add_option_btn);
    this.addOptionButton = addOptionLayout;
    addOptionLayout.setOnClickListener(new AddOptionClickListener(this));
  }

  /**
   * Saves the camera URI and the target row, which onActivityResult needs if the activity is
   * recreated while the album or camera is open.
   */
  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    outState.putParcelable("cameraImageUri", this.cameraImageUri);
    outState.putInt("selectedOptionIndex", this.selectedOptionIndex);
  }

  /**
   * Routes results by request code: 0 is the album, 1 the camera and 111 the end date. Results
   * other than RESULT_OK are ignored. Image results go to the row at selectedOptionIndex, whose
   * picture is shown and whose tag receives the local path that loadData uploads.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    
    if (resultCode == Activity.RESULT_OK) {
      WebImageView localWebImageView = (WebImageView)this.optionContainer.getChildAt(this.selectedOptionIndex).findViewById(R.id.img);
      if (requestCode == 0) {
        if (data != null) {

          ArrayList<String>  paths = data.getStringArrayListExtra("datalist");
          localWebImageView.setVisibility(View.VISIBLE);
          localWebImageView.setURLAsync("file://" + paths.get(0),false);
          localWebImageView.setTag(paths.get(0));
        }
      }else if (requestCode == 1) {
          localWebImageView.setVisibility(View.VISIBLE);
          localWebImageView.setURLAsync(this.cameraImageUri.toString(),false);
          localWebImageView.setTag(this.cameraImageUri.toString().replace("file:///", "/"));
      }else if (requestCode == 111){
	        if (data != null){
	        	String returnDate = data.getStringExtra("date");
	        	this.endDateView.setText(returnDate);
	        }
      }
    }
  }

  /**
   * Only inflates the form and keeps it in rootView; widgets are bound later in onActivityCreated.
   */
  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    this.rootView = paramLayoutInflater.inflate(R.layout.post_vote, null);
    return this.rootView;
  }
}
