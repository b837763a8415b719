/*
 * Shows hot city names in a list and passes a tapped name to the city-picking activity's
 * selectCity, which is why the adapter holds that activity type and not a plain one.
 */
package cn.renberel.app.databkbk.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.activity.ansooactivity.D_CityActivity;
import cn.renberel.app.databkbk.bean.HotCityBean;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * @Description: 选择城市页-热点城市适配器
 */
public class HotCityAdapter extends RecyclerView.Adapter{

    private List<HotCityBean.BodyBean> cities;
    /**
     * Typed as the concrete activity because the click handler calls its selectCity.
     */
    private D_CityActivity activity;
    public HotCityAdapter(List<HotCityBean.BodyBean> cities,D_CityActivity activity){
        this.cities = cities;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((CityViewHolder)viewHolder,i);
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor, so the caller's later edits count only after
        // the adapter is notified.
        return cities.size();
    }

    public CityViewHolder inflateViewHolder(ViewGroup parent,int position){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_city_item,parent,false);
        return new CityViewHolder(view);
    }

    public void bindItem(CityViewHolder viewHolder, int position){
        // Final so the click listener can capture this row's bean.
        final HotCityBean.BodyBean city = cities.get(position);
        viewHolder.cityView.setText(city.getCityName());
        // Replaced on every bind, so a recycled holder reports the city it shows now and not the
        // one it was first bound to.
        viewHolder.cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                activity.selectCity(city.getCityName());
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    class CityViewHolder extends RecyclerView.ViewHolder{

        private TextView cityView;
        public CityViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the one text view once per inflated row.
            cityView = itemView.findViewById(R.id.tv_hot);
        }
    }
}
