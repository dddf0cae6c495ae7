/*
 * Shows the shopping cart as groups, one row per ShopCartProductCollectBean, each with a coloured
 * title chosen from the group's type and a nested list of its items drawn by
 * ShopCart_SecondAdapter. The cart-wide operations change every group's item list in place and
 * then redraw everything; each bind builds a new inner adapter over those same lists, so the inner
 * rows show the changes. The operation listener is handed unchanged to every inner adapter, so
 * item events go straight to it.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ShopCartItemBean;
import com.evsavex.yuelai.bean.ShopCartProductCollectBean;
import com.evsavex.yuelai.interactiveinterface.ShopCartOperateInterface;

import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.ViewHolder> {

    private Context mcontext;
    private List<ShopCartProductCollectBean> mlist;
    private ShopCartOperateInterface mlistener;

    private static final int VIEW_TYPE_TRY = 1;
    private static final int VIEW_TYPE_SCORE = 2;
    private static final int VIEW_TYPE_NORMAL = 3;

    public ShopCartAdapter(Context context,List<ShopCartProductCollectBean> list,ShopCartOperateInterface listener)
    {
        mcontext = context;
        mlist = list;
        mlistener = listener;
    }

    //删除所有选中的数据
    public void deleteItem()
    {
        // Groups stay even when all their items are removed; only items leave the lists.
        for(int i=0;i<mlist.size();i++)
        {
            List<ShopCartItemBean> list = mlist.get(i).getList();
            // Walks backwards so a removal does not shift indexes still to be visited: with
            // selected items at 1 and 2, index 2 goes first, then 1.
            for(int index=list.size()-1;index >= 0;index--)
            {
                if(list.get(index).isSelected())
                {
                    list.remove(index);
                }
            }
        }
        // A full refresh is used because removals may touch any group.
        notifyDataSetChanged();
    }

    //得到所有数据
    public List<ShopCartProductCollectBean> getAllData()
    {
        // Returns the adapter's own list; changes made through it are not announced to the view.
        return mlist;
    }

    //全选
    public void selectAll()
    {
        for(int i=0;i<mlist.size();i++)
        {
            List<ShopCartItemBean> list = mlist.get(i).getList();
            for(int index=list.size()-1;index >= 0;index--)
            {
                // Only the flags change; the listener is not called.
                list.get(index).setSelected(true);
            }
        }
        notifyDataSetChanged();
    }

    //全不选
    public void unselectAll()
    {
        for(int i=0;i<mlist.size();i++)
        {
            List<ShopCartItemBean> list = mlist.get(i).getList();
            for(int index=list.size()-1;index >= 0;index--)
            {
                list.get(index).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tittle)
        TextView tittle;
        @BindView(R.id.recycler_product)
        RecyclerView recycler_product;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shopcartfirst,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopCartProductCollectBean bean = mlist.get(position);
        // "try" and "score" pick their own title and colour. Any other type, null included, falls
        // back to the normal one, since equals is called on the literal.
        if("try".equals(bean.getType()))
        {
            holder.tittle.setText("试用商品");
            holder.tittle.setTextColor(ContextCompat.getColor(mcontext, R.color.shopcart_tittle_try));
        }
        else if("score".equals(bean.getType())) {
            holder.tittle.setText("积分商品");
            holder.tittle.setTextColor(ContextCompat.getColor(mcontext, R.color.shopcart_tittle_score));
        }
        else{
            holder.tittle.setText("普通商品");
            holder.tittle.setTextColor(ContextCompat.getColor(mcontext, R.color.shopcart_tittle_normal));
        }

        // A new layout manager and inner adapter are made on every bind, so a recycled row never
        // keeps the previous group's items.
        holder.recycler_product.setLayoutManager(new LinearLayoutManager(mcontext));
        ShopCart_SecondAdapter adapter = new ShopCart_SecondAdapter(mcontext,bean.getList(),mlistener);
        holder.recycler_product.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return mlist == null ? 0 : mlist.size();
    }

}
