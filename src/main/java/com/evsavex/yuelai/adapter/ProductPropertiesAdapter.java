/*
 * Lists product property groups, each shown as a title above a three-column grid of values that
 * ProductProperties_SecondAdapter builds. Value beans that an inner grid reports through its
 * transData callback are passed unchanged to this adapter's ClickListener. recoverSelect unselects
 * a bean that the groups know of and redraws the list.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ProductPropertiesBean;

import java.util.List;

public class ProductPropertiesAdapter extends RecyclerView.Adapter<ProductPropertiesAdapter.ViewHolder> {

    private Context mcontext;
    private List<ProductPropertiesBean> mlist;
    private ClickListener mlistener;

    public ProductPropertiesAdapter(Context context, List<ProductPropertiesBean> list, ClickListener listener){
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = listener;
    }

    public List<ProductPropertiesBean> getAllData(){return this.mlist;}

    /**
     * Compares the given bean's aid with every value of every group. On a match it clears the
     * given bean's own selected flag and rebinds all rows. The break ends the scan of that group
     * only, so later groups are still checked. Each group's getPoplist must be non-null, since its
     * size is read without a check.
     */
    public void recoverSelect(ProductPropertiesBean.PropertyBean bean){

        int pos = mlist.size();
        for (int i=0;i<pos;i++){
            List<ProductPropertiesBean.PropertyBean> list = mlist.get(i).getPoplist();
            int pos2 = list.size();
            for (int j=0;j<pos2;j++){
                if(bean.getAid() == list.get(j).getAid()){
                    bean.setSelected(false);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_product_properties,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new layout manager and inner adapter are made on every bind, so notifyDataSetChanged
        // rebuilds each grid from the current beans.
        GridLayoutManager manager = new GridLayoutManager(mcontext,3);
        holder.recycler_property.setLayoutManager(manager);

        ProductProperties_SecondAdapter adapter2 = new ProductProperties_SecondAdapter(mcontext, mlist.get(position).getPoplist(), new ProductProperties_SecondAdapter.transData() {
            @Override
            public void sendData(ProductPropertiesBean.PropertyBean bean) {
                mlistener.onClick(bean);
            }
        });
        holder.recycler_property.setAdapter(adapter2);
        holder.tv_name.setText(mlist.get(position).getPopName());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.recycler_property)
        RecyclerView recycler_property;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives a value bean picked in any group's grid.
     */
    public interface ClickListener{
        void onClick(ProductPropertiesBean.PropertyBean bean);
    }
}
