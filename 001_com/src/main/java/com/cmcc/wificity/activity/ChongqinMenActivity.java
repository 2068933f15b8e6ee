/*
 * Builds a static page about seventeen gates: onCreate hides the title bar, inflates the layout
 * and calls bindWiget. bindWiget looks up seventeen text views and eight image views, fills each
 * text view with the HTML field of the same number, and then hands each image view the URL field
 * with its matching prefix. The fields hold both the view references and the fixed content, so
 * nothing is read from outside except the layout and the remote images.
 */
package com.cmcc.wificity.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.views.WebImageView;

public class ChongqinMenActivity extends Activity {
	/**
	 * The number in each name matches the view id R.id.menN and the field gateNHtml, so adding a
	 * gate means adding all three and a setText call in bindWiget.
	 */
	private TextView gate1Text, gate2Text, gate3Text, gate4Text, gate5Text, gate6Text, gate7Text, gate8Text, gate9Text, gate10Text, gate11Text,
			gate12Text, gate13Text, gate14Text, gate15Text, gate16Text, gate17Text;
	/**
	 * Only eight gates have a picture; each view is paired with the URL field that shares its
	 * prefix, such as chaotianImage with chaotianImageUrl.
	 */
	private WebImageView chaotianImage, dongshuiImage, nanjiImage, tongyuanImage, linjiangImage, qiansiImage, taipingImage, chuqiImage;
	/**
	 * Entries labelled 开门 use title colour #ee0000 and those labelled 闭门 use #00bbff; the body
	 * text is always #000000. The leading &nbsp; run gives the first-line indent, because
	 * Html.fromHtml collapses plain leading spaces.
	 */
	private String gate1Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ee0000'>朝天门（开门） </font><font color='#000000'>："
			+ "十七座城门中规模最大的一座城门就是朝天门，地处长江、嘉陵江汇合处，为历代官员接皇帝圣旨的地方。" + "</font>";
	private String gate2Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#00bbff'>翠微门（闭门） </font><font color='#000000'>："
			+ "地处今日的陕西街与新华路交接处靠大江坡坎边。翠微门内的陕西街，明清至民国初年为陕西籍商人会聚地，街上商号林立。" + "</font>";
	private String gate3Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ee0000'>东水门（开门）</font><font color='#000000'>："
			+ "重庆老城正东的大门，东面临长江，气势巍峨，当年这里的水路码头商贾云集，生意繁忙。" + "</font>";
	private String gate4Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#00bbff'>太安门（闭门）</font><font color='#000000'>："
			+ "坐北朝南，与长江南岸的龙门浩隔河相望。太安门虽然是闭门，城内却有二府衙、县文庙、城隍庙等十分耀眼显赫的古建筑。" + "</font>";
	private String gate5Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ee0000'>南纪门（开门） </font><font color='#000000'>"
			+ "：从朝天门一路直至南纪门，沿长江江岸城区，一条通街大道上，各行各业的商家店铺，鳞次栉比，到达南纪门算是走到了尽头，离出重庆城也就不远了。"
			+ "</font>";
	private String gate6Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#00bbff'>金汤门（闭门） </font><font color='#000000'>"
			+ "：城外是悬崖高谷，城门对着长江边上的珊瑚坝。始建于公元1371年的金汤门，清康熙四十六年被编为金汤坊，成为巴县城区二十九坊之一。" + "</font>";
	private String gate7Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ee0000'>通远门（开门） </font><font color='#000000'>"
			+ "：老重庆城重要的城门，原来的通远门是城区的边缘，出来城门向西就是浮图关，是通往成都的交通要道。" + "</font>";
	private String gate8Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#00bbff'>定远门（闭门）</font><font color='#000000'>"
			+ "：坐南朝北，面对嘉陵江，地处通远门与临江门之间的定远门，是座闭门，有城门的模样，城门却常年关闭。" + "</font>";
	private String gate9Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ee0000'>临江门（开门）</font><font color='#000000'>"
			+ "：明代的临江门虽然离江干较远，城内近在咫尺的却是府文庙、夫子池、魁星楼。临江门还是镇守重庆西北渝水上的第一道防线。" + "</font>";
	private String gate10Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#00bbff'>洪崖门（闭门）</font><font color='#000000'>"
			+ "：筑在一片高崖石壁之上，初时是开门，直到明洪武四年戴鼎在彭大雅旧址上筑石头城时，洪崖门这才失去功能变成了一座闭门。" + "</font>";
	private String gate11Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ee0000'>千厮门（开门） </font><font color='#000000'>"
			+ "：城北嘉陵江上的第二座开门。清末，千厮门成了棉纱集散地。至今，千厮门城内还有条棉花街。" + "</font>";
	/**
	 * This entry and gate14Html begin with four &nbsp; instead of eight, so their first line is
	 * indented half as far as the others.
	 */
	private String gate12Html = "&nbsp;&nbsp;&nbsp;&nbsp;<font color='#00bbff'>西水门（闭门）</font><font color='#000000'>"
			+ "：有城门的形态却是常年不开的闭门。这一带地势平阳视野开阔，门内外商户人家相对较少，古时人们常在这里遛马，又叫福兴门。" + "</font>";
	private String gate13Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ee0000'>太平门（开门） </font><font color='#000000'>"
			+ "：地处太平门与人和门之间，坐北朝南，城外直临长江，城内是一条闹市长街。" + "</font>";
	private String gate14Html = "&nbsp;&nbsp;&nbsp;&nbsp;<font color='#00bbff'>人和门（闭门）</font><font color='#000000'>"
			+ "：门内有重庆各类镇台衙门，清代时，人和门外有神仙洞水沟，从刁家巷、段牌坊流出的水经此处流入长江。" + "</font>";
	private String gate15Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ee0000'>储奇门（开门）</font><font color='#000000'>"
			+ "：明清时期的储奇门，其实是山货，药材行的一大集散地，对外统称药材帮。" + "</font>";
	private String gate16Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#00bbff'>凤凰门（闭门）</font><font color='#000000'>"
			+ "：从凤凰门入城，穿厚慈街、十八梯、善果港可直上较场坝，这条路是旧时沟通上下半城的一条主要干道。凤凰门内的川道拐，是重庆著名的专业屠宰场。" + "</font>";
	private String gate17Html = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<font color='#ee0000'>金紫门（开门）</font><font color='#000000'>"
			+ "：位于储奇门与凤凰门之间，相传金紫门历为重庆金库重地，民间俗称金子门。" + "</font>";
	/**
	 * All eight URLs share the same host, port and directory and differ only in the file name, so
	 * moving the images means editing every one of these fields.
	 */
	private String chaotianImageUrl = "http://203.0.113.10:8090/photourl/clientphtote2"
			+ "/shiqimen/men17_chaotian_01.jpg";
	private String dongshuiImageUrl = "http://203.0.113.10:8090/photourl/clientphtote2"
			+ "/shiqimen/men17_dongshui_02.jpg";
	private String nanjiImageUrl = "http://203.0.113.10:8090/photourl/clientphtote2"
			+ "/shiqimen/men17_nanji_03.jpg";
	private String tongyuanImageUrl = "http://203.0.113.10:8090/photourl/clientphtote2"
			+ "/shiqimen/men17_tongyuan_04.jpg";
	private String linjiangImageUrl = "http://203.0.113.10:8090/photourl/clientphtote2"
			+ "/shiqimen/men17_linjiang_05.jpg";
	private String qiansiImageUrl = "http://203.0.113.10:8090/photourl/clientphtote2"
			+ "/shiqimen/men17_qiansi_06.jpg";
	private String taipingImageUrl = "http://203.0.113.10:8090/photourl/clientphtote2"
			+ "/shiqimen/men17_taiping_07.jpg";
	private String chuqiImageUrl = "http://203.0.113.10:8090/photourl/clientphtote2"
			+ "/shiqimen/men17_chuqi_08.jpg";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before any content is set, so this call
		// has to stay ahead of setContentView or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must define men1 to men17 and the eight men17_* ids used in bindWiget; a
		// missing id makes findViewById return null and the setText or setURLAsync call on it
		// fails.
		setContentView(R.layout.activity_17men);
		// Runs after setContentView because findViewById only finds views once the layout has been
		// inflated.
		bindWiget();
	}

	private void bindWiget() {
		gate1Text = (TextView) findViewById(R.id.men1);
		gate2Text = (TextView) findViewById(R.id.men2);
		gate3Text = (TextView) findViewById(R.id.men3);
		gate4Text = (TextView) findViewById(R.id.men4);
		gate5Text = (TextView) findViewById(R.id.men5);
		gate6Text = (TextView) findViewById(R.id.men6);
		gate7Text = (TextView) findViewById(R.id.men7);
		gate8Text = (TextView) findViewById(R.id.men8);
		gate9Text = (TextView) findViewById(R.id.men9);
		gate10Text = (TextView) findViewById(R.id.men10);
		gate11Text = (TextView) findViewById(R.id.men11);
		gate12Text = (TextView) findViewById(R.id.men12);
		gate13Text = (TextView) findViewById(R.id.men13);
		gate14Text = (TextView) findViewById(R.id.men14);
		gate15Text = (TextView) findViewById(R.id.men15);
		gate16Text = (TextView) findViewById(R.id.men16);
		gate17Text = (TextView) findViewById(R.id.men17);
		// Each cast assumes the layout declares that id as a WebImageView; any other view class
		// makes it throw ClassCastException.
		chaotianImage = (WebImageView) findViewById(R.id.men17_chaotian);
		dongshuiImage = (WebImageView) findViewById(R.id.men17_dongshui);
		nanjiImage =  (WebImageView) findViewById(R.id.men17_nanji);
		tongyuanImage =  (WebImageView) findViewById(R.id.men17_tongyuan);
		linjiangImage = (WebImageView) findViewById(R.id.men17_linjiang);
		qiansiImage = (WebImageView) findViewById(R.id.men17_qiansi);
		taipingImage = (WebImageView) findViewById(R.id.men17_taiping);
		chuqiImage = (WebImageView) findViewById(R.id.men17_chuqi);
		
		// Html.fromHtml turns the font tags into colour spans and each &nbsp; into a non-breaking
		// space.
		gate1Text.setText(Html.fromHtml(gate1Html));
		gate2Text.setText(Html.fromHtml(gate2Html));
		gate3Text.setText(Html.fromHtml(gate3Html));
		gate4Text.setText(Html.fromHtml(gate4Html));
		gate5Text.setText(Html.fromHtml(gate5Html));
		gate6Text.setText(Html.fromHtml(gate6Html));
		gate7Text.setText(Html.fromHtml(gate7Html));
		gate8Text.setText(Html.fromHtml(gate8Html));
		gate9Text.setText(Html.fromHtml(gate9Html));
		gate10Text.setText(Html.fromHtml(gate10Html));
		gate11Text.setText(Html.fromHtml(gate11Html));
		gate12Text.setText(Html.fromHtml(gate12Html));
		gate13Text.setText(Html.fromHtml(gate13Html));
		gate14Text.setText(Html.fromHtml(gate14Html));
		gate15Text.setText(Html.fromHtml(gate15Html));
		gate16Text.setText(Html.fromHtml(gate16Html));
		gate17Text.setText(Html.fromHtml(gate17Html));
		
		// The image requests are issued only after all seventeen texts have been set, one per
		// image view, each with the URL of the same prefix.
		chaotianImage.setURLAsync(chaotianImageUrl);
		dongshuiImage.setURLAsync(dongshuiImageUrl);
		nanjiImage.setURLAsync(nanjiImageUrl);
		tongyuanImage.setURLAsync(tongyuanImageUrl);
		linjiangImage.setURLAsync(linjiangImageUrl);
		qiansiImage.setURLAsync(qiansiImageUrl);
		taipingImage.setURLAsync(taipingImageUrl);
		chuqiImage.setURLAsync(chuqiImageUrl);
		
	}
	
}
