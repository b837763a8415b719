/*
 * Binds company members into rows built with the view holder class from ManagerMainProductAdapter.
 * Each row shows the member's name, title and phone number. bestFlag chooses the verification
 * badge and whether the edit view shows. removeMember removes an entry from the shared list and
 * redraws everything.
 */
package cn.renberel.app.databkbk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renberel.app.R;
import cn.renberel.app.databkbk.bean.AmbitusBean.MemberListBean;
import cn.renberel.app.databkbk.uimanger.ManagerMainProductAdapter;

import java.util.List;

public class ContactMangerAdapter extends RecyclerView.Adapter{
    private Context context;
    private LayoutInflater inflater;
    private List<MemberListBean.BodyBean.CompanyMemberListBean> members;

    public ContactMangerAdapter(Context context, List<MemberListBean.BodyBean.CompanyMemberListBean> members) {
        this.context = context;
        this.inflater=LayoutInflater.from(context);
        this.members=members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.recyclerview_item_contact_manger,parent,false);
        // The inflated layout must contain every view that ManagerMainProductViewHolder looks up,
        // because binding writes to them all.
        return new ManagerMainProductAdapter.ManagerMainProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManagerMainProductAdapter.ManagerMainProductViewHolder vh= (ManagerMainProductAdapter.ManagerMainProductViewHolder) holder;
        MemberListBean.BodyBean.CompanyMemberListBean bean=members.get(position);

        vh.detailNameView.setText(bean.getMemberName());
        vh.detailTitleView.setText(bean.getTitle());
        vh.detailPhoneView.setText(bean.getPhoneNo());

        // Flag 0 hides the badge, and flags 1 to 4 each show one badge image. Only flag 3 hides
        // the edit view. Any other value hides the badge and shows the edit view.
        int bestFlag=bean.getBestFlag();
        if (bestFlag ==0){
            vh.cardImage.setVisibility(View.GONE);
            vh.editView.setVisibility(View.VISIBLE);
        }else if (bestFlag==1){
            vh.editView.setVisibility(View.VISIBLE);
            vh.cardImage.setVisibility(View.VISIBLE);
            vh.cardImage.setImageResource(R.mipmap.connection_verify_no);
        }else if (bestFlag ==2 ){
            vh.editView.setVisibility(View.VISIBLE);
            vh.cardImage.setVisibility(View.VISIBLE);
            vh.cardImage.setImageResource(R.mipmap.connection_verify_yes);
        }else if(bestFlag ==3){
            vh.cardImage.setVisibility(View.VISIBLE);
            vh.cardImage.setImageResource(R.mipmap.connection_authentication_yes);
            vh.editView.setVisibility(View.GONE);
        }else if (bestFlag == 4){
            vh.editView.setVisibility(View.VISIBLE);
            vh.cardImage.setVisibility(View.VISIBLE);
            vh.cardImage.setImageResource(R.mipmap.connection_authentication_no);
        }else{
            vh.editView.setVisibility(View.VISIBLE);
            vh.cardImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * This removes the entry from the caller's own list, so the index must be in range. The full
     * refresh rebinds all rows with their new positions.
     */
    public void removeMember(int position){
        members.remove(position);
        notifyDataSetChanged();
    }

}
