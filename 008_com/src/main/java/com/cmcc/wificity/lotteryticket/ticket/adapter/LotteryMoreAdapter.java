/*
 * Shows a list of lottery draw results, one row per draw, each with the issue label, the type name
 * and the drawn numbers. getView builds a row per position, or takes it from a weak cache, then
 * parses the number string with parseSevenBall and fills, hides or shows ball slots according to
 * the two flags set in the constructor. Position 0 uses its own top layout, while all other
 * positions share the normal item layout.
 */
package com.cmcc.wificity.lotteryticket.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;
import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryMore;
import com.cmcc.wificity.lotteryticket.ticket.entity.SevenBall;
import com.cmcc.wificity.lotteryticket.views.AbstractAutoLoadAdapter;

import java.util.List;
import java.util.WeakHashMap;

public class LotteryMoreAdapter extends AbstractAutoLoadAdapter<LotteryMore>{
	private LayoutInflater mInflater;
	/**
	 * When is_seven_ball is true, this decides whether the seventh red slot is hidden (true) or
	 * filled (false). When is_seven_ball is false and this is true, slots four through blue are
	 * hidden.
	 */
	private boolean is_seven = true;  //表示七星彩还是七乐彩
	/**
	 * Selects the number format: true means "reds#blue" with six or seven reds, and false means a
	 * plain comma list of which only three values are read.
	 */
	private boolean is_seven_ball = true;
	private boolean isBigLotto;
	/**
	 * Caches each row's view by list position, so a position gets back the same view, keeping its
	 * layout. Entries may be cleared by garbage collection, and then the row is simply inflated
	 * again.
	 */
	WeakHashMap<Integer,View> map=new WeakHashMap<Integer, View>();
	 
	public LotteryMoreAdapter(Context context,List<LotteryMore> list,boolean is_seven_ball,boolean is_seven) {
		super(context, list);
		this.is_seven = is_seven;
		this.is_seven_ball = is_seven_ball;
		mInflater = LayoutInflater.from(context);
		this.isBigLotto = isBigLotto;
	}

	@Override
	public String computeUrl(int nextPage) {
		return null;
	}

	@Override
	public List<LotteryMore> loadMoreItem(String url) {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LotteryMore more = getItem(position);
		BallItem holder = null;
		// convertView is ignored and the cache is keyed by position, so the top layout of position
		// 0 is never handed to another row, nor a normal row to position 0.
		View view = map.get(position);
		if(view == null){
			holder = new BallItem();
			// Both layouts fill the same holder fields from different view ids, so the binding
			// code below is shared by both.
			if(position == 0){
				view = mInflater.inflate(R.layout.lottery_ticket_more_item_top, null);
				holder.stage = (TextView) view.findViewById(R.id.top_lottery_stage);
				holder.name = (TextView) view.findViewById(R.id.top_lottery_name);
				holder.redoOneBall = (TextView) view.findViewById(R.id.top_red_ball_one);
				holder.redTwoBall = (TextView) view.findViewById(R.id.top_red_ball_two);
				holder.redThreeBall = (TextView) view.findViewById(R.id.top_red_ball_three);
				holder.redFourBall = (TextView) view.findViewById(R.id.top_red_ball_four);
				holder.redFiveBall = (TextView) view.findViewById(R.id.top_red_ball_five);
				holder.redSixBall = (TextView) view.findViewById(R.id.top_red_ball_six);
				holder.redSevenBall = (TextView) view.findViewById(R.id.top_red_ball_seven);
				holder.blueBall = (TextView) view.findViewById(R.id.top_blue_ball);
			}else{
				view = mInflater.inflate(R.layout.lottery_ticket_more_item, null);
				holder.stage = (TextView) view.findViewById(R.id.lottery_stage);
				holder.name = (TextView) view.findViewById(R.id.lottery_name);
				holder.redoOneBall = (TextView) view.findViewById(R.id.red_ball_one);
				holder.redTwoBall = (TextView) view.findViewById(R.id.red_ball_two);
				holder.redThreeBall = (TextView) view.findViewById(R.id.red_ball_three);
				holder.redFourBall = (TextView) view.findViewById(R.id.red_ball_four);
				holder.redFiveBall = (TextView) view.findViewById(R.id.red_ball_five);
				holder.redSixBall = (TextView) view.findViewById(R.id.red_ball_six);
				holder.redSevenBall = (TextView) view.findViewById(R.id.red_ball_seven);
				holder.blueBall = (TextView) view.findViewById(R.id.blue_ball);
			}
			view.setTag(holder);
		}
		// The holder is read back from the tag for both new and cached views, and the data is
		// bound again on every call.
		holder = (BallItem) view.getTag();
		// parseSevenBall reads the same flags, so the fields it fills match the slots used below.
		SevenBall sball = parseSevenBall(more.getBallNum());
		holder.name.setText(more.getType());
		holder.stage.setText("第"+more.getStage()+"期");
		holder.redoOneBall.setText(sball.getOne());
		holder.redTwoBall.setText(sball.getTwo());
		holder.redThreeBall.setText(sball.getThree());
		if(is_seven_ball){
			holder.redFourBall.setText(sball.getFour());
			holder.redFiveBall.setText(sball.getFive());
			holder.redSixBall.setText(sball.getSix());
			if(is_seven){
				holder.redSevenBall.setVisibility(View.GONE);
			}else{
				holder.redSevenBall.setVisibility(View.VISIBLE);
				holder.redSevenBall.setText(sball.getSeven());
			}
			holder.blueBall.setText(sball.getBlue());
		}else{
			// In the three-number mode, slots four through blue are hidden. The isBigLotto branch
			// is taken only when is_seven is false.
			if(is_seven){
				holder.redFourBall.setVisibility(View.GONE);
				holder.redFiveBall.setVisibility(View.GONE);
				holder.redSixBall.setVisibility(View.GONE);
				holder.redSevenBall.setVisibility(View.GONE);
				holder.blueBall.setVisibility(View.GONE);
			}else
			if(isBigLotto){
				holder.redoOneBall.setText(sball.getOne());
				holder.redTwoBall.setText(sball.getTwo());
				holder.redThreeBall.setText(sball.getThree());
				holder.redFourBall.setText(sball.getFour());
				holder.redFiveBall.setText(sball.getFive());
				holder.redSixBall.setVisibility(View.GONE);
				holder.redSevenBall.setVisibility(View.GONE);
				holder.blueBall.setVisibility(View.VISIBLE);
			}
		}
		// Stores the view under its position so the next call for this row reuses it.
		map.put(position, view);
		return view;
	}
	
	/**
	 * 根据字符生成数字类
	 * @param ballNum
	 * @return
	 */
	SevenBall parseSevenBall(String ballNum){
		// For the '#' format, e.g. "01,02,03,04,05,06#07", lastIndexOf gives 17, so red is
		// "01,02,03,04,05,06" and blue is "07". The seventh red, index 6, is read only when
		// is_seven is false. Without a '#', len is -1 and substring throws, and fewer reds than
		// the indices read throws ArrayIndexOutOfBoundsException.
		SevenBall ball = new SevenBall();
		if(is_seven_ball){
			String red = null;
			String blue = null;
			int len = ballNum.lastIndexOf("#");
			red = ballNum.substring(0,len);
			blue = ballNum.substring(len+1,ballNum.length());
			String[] redBalls = red.split(",");
			//包装红球
			ball.setOne(redBalls[0]);
			ball.setTwo(redBalls[1]);
			ball.setThree(redBalls[2]);
			ball.setFour(redBalls[3]);
			ball.setFive(redBalls[4]);
			ball.setSix(redBalls[5]);
			if(!is_seven)
				ball.setSeven(redBalls[6]);
			//包装蓝球
			ball.setBlue(blue);
		}else{
			// In the plain format only the first three comma-separated values are read, e.g.
			// "1,2,3". Fewer than three throws.
			String[] redBalls = ballNum.split(",");
			//包装红球
			ball.setOne(redBalls[0]);
			ball.setTwo(redBalls[1]);
			ball.setThree(redBalls[2]);
		}
		return ball;
	}
	
	/**
	 * Holds the looked-up text views of one row, stored as the row's tag so the lookups happen
	 * only once per inflated view.
	 */
	class BallItem{
		TextView stage;//期数
		TextView name;// 类型
		TextView redoOneBall;//第一个红球
		TextView redTwoBall;//第二个红球
		TextView redThreeBall;//第三个红球
		TextView redFourBall;//第四个红球
		TextView redFiveBall;//第五个红球
		TextView redSixBall;//第六个红球
		TextView redSevenBall;//第七个红球
		TextView blueBall;//第八个蓝球
	}
}
