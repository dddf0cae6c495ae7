/*
 * Lists groups of selectable options, each shown as a title above a three-column grid that
 * ProductDivide_SecondAdapter handles. Clicks in any grid go straight to the listener passed in
 * here. itemSelected and resetData then change the selected flags on the shared child beans and
 * rebind every row. Selection spans all groups, so after itemSelected at most one child in the
 * whole list is selected.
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
import com.evsavex.yuelai.bean.ProductDivideItemBean;

import java.util.List;

public class ProductDivideAdapter extends RecyclerView.Adapter<ProductDivideAdapter.ViewHolder> {

    private Context mcontext;
    private List<ProductDivideItemBean> mlist;
    private ProductDivide_SecondAdapter.ClickListener mlistener;

    public ProductDivideAdapter(Context context, List<ProductDivideItemBean> list, ProductDivide_SecondAdapter.ClickListener listener){
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = listener;
    }

    public List<ProductDivideItemBean> getAllData(){return this.mlist;}


    /**
     * 当二级项目某选项被选中时调用
     * @param childBean
     */
    public void itemSelected(ProductDivideItemBean.DivideChildBean childBean) {
        // The state is read before the reset because the reset may clear this same bean. A bean
        // that was selected ends up unselected along with everything else, while an unselected one
        // becomes the only selected child.
        boolean item_select = childBean.isSelected();
        //重置(重置所有选项为未选中状态)
        int pos1 = mlist.size();
        for (int i=0;i<pos1;i++){
            List<ProductDivideItemBean.DivideChildBean> list = mlist.get(i).getChilds();
            // Groups without children are skipped.
            if(list != null){
                int pos2 = list.size();
                for (int j=0;j<pos2;j++){
                    list.get(j).setSelected(false);
                }
            }
        }
        //更新
        if(item_select){//改变当前选项状态为未选中状态
            childBean.setSelected(false);
        }else {
            childBean.setSelected(true);
        }
        // Rebinding the rows gives each one a new inner adapter, so the grids show the new flags.
        notifyDataSetChanged();
    }


    /**
     * Clears every child's selection without selecting anything new.
     */
    public void resetData(){

        //重置(重置所有选项为未选中状态)
        int pos1 = mlist.size();
        for (int i=0;i<pos1;i++){
            List<ProductDivideItemBean.DivideChildBean> list = mlist.get(i).getChilds();
            if(list != null){
                int pos2 = list.size();
                for (int j=0;j<pos2;j++){
                    list.get(j).setSelected(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_productdivide,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_dividename.setText(mlist.get(position).getName());
        // A new layout manager and inner adapter are made on each bind. The inner adapter keeps
        // this group's own child list, so the flags changed here are the ones it draws.
        GridLayoutManager manager = new GridLayoutManager(mcontext,3);
        holder.recycler_list.setLayoutManager(manager);

        List<ProductDivideItemBean.DivideChildBean> list = mlist.get(position).getChilds();
        holder.recycler_list.setAdapter(new ProductDivide_SecondAdapter(mcontext,list,mlistener));
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dividename)
        TextView tv_dividename;
        @BindView(R.id.recycler_list)
        RecyclerView recycler_list;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
