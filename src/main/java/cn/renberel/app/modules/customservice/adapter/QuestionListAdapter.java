/*
 * Lists question titles from raw JSON objects and opens a question's detail page when its row is
 * tapped. getView reuses rows through a view holder kept in the view tag and rebinds the title,
 * the divider and the click listener on every call. dividerMode decides whether the final row
 * shows its divider.
 */
package cn.renberel.app.modules.customservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.common.AppHelper;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

import org.json.JSONObject;

public class QuestionListAdapter extends BaseAdapter {
	private Context context;
	private List<JSONObject> questions;
	/**
	 * Only the value 1 changes behaviour: it hides the final row's divider. Any other value shows
	 * every divider.
	 */
	private int dividerMode=0;
	public QuestionListAdapter(Context context, List<JSONObject> questions,int dividerMode) {
		this.context = context;
		this.questions = questions;
		this.dividerMode=dividerMode;
	}

	@Override
	public int getCount() {
		if (questions != null) {
			return questions.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return questions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionViewHolder holder=null;
		if(convertView==null){
			convertView= LayoutInflater.from(context).inflate(R.layout.item_quetions, null);
			holder=new QuestionViewHolder();
			holder.titleView=(TextView)convertView.findViewById(R.id.tv_qustions);
			holder.dividerView=convertView.findViewById(R.id.line_divider);
			convertView.setTag(holder);
		}else{
			holder=(QuestionViewHolder)convertView.getTag();
		}
		final JSONObject question=questions.get(position);
		holder.titleView.setText(question.optString("QuestionTitle"));
		//模式1下最后一项不显示分割线，其他情况都显示
		if(dividerMode==1&&position==questions.size()-1){
			holder.dividerView.setVisibility(View.GONE);
		}else{
			// Visibility must be set back explicitly because a recycled row may have had its
			// divider hidden. For example, with three questions in mode 1, position 2 hides it and
			// the same view reused for position 0 shows it again.
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		// The listener is replaced on each bind so it captures this position's question.
		// QuestionID is read with optInt, giving 0 when the key is absent.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTraceEngine.onClickEventEnter(v, this);
				AppHelper.openQuestionDetail(context,question.optInt("QuestionID"),question.optString("QuestionTypeName"));
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		return convertView;
	}
	class QuestionViewHolder{
		TextView titleView;
		View dividerView;
	}
}
