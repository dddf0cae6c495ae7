/*
 * Lists the items of one cart group and lets the user tick an item and change its count with minus
 * and plus buttons or by typing. It works on the list it is given, the same list the group adapter
 * holds, so flags and counts written here are seen by the group's bulk operations. Every non-empty
 * count text is reported through productNumOperation, followed by onItemSelected with an empty tag
 * when the item is selected. Ticking reports "add" or "minus".
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ShopCartItemBean;
import com.evsavex.yuelai.interactiveinterface.ShopCartOperateInterface;
import com.evsavex.yuelai.view.itemremove.MyViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopCart_SecondAdapter extends RecyclerView.Adapter<ShopCart_SecondAdapter.ViewHolder> {

    private Context mcontext;
    private List<ShopCartItemBean> mlist;
    private ShopCartOperateInterface mlistener;

    public ShopCart_SecondAdapter(Context context,List<ShopCartItemBean> list,ShopCartOperateInterface listener)
    {
        mcontext = context;
        mlist = list;
        mlistener = listener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public ShopCartItemBean getItem(int position)
    {
        return mlist.get(position);
    }

    //删除所有选中的数据
    public void deleteItem()
    {
        // Same backward walk as the group adapter, so removals never shift unvisited indexes.
        for(int index=mlist.size()-1;index >=0;index--)
        {
            if(mlist.get(index).isSelected())
            {
                mlist.remove(index);
            }
        }
        notifyDataSetChanged();

    }

    //按id删除一条记录
    public void deleteItem(String id)
    {
        // Removes only the first item whose id matches, then stops. The id must not be null
        // because equals is called on it. If nothing matches, no refresh happens.
        for(int index=0;index<mlist.size();index++)
        {
            if(id.equals(mlist.get(index).getId()))
            {
                mlist.remove(index);
                notifyDataSetChanged();
                break;
            }
        }
    }

    //得到所有数据
    public List<ShopCartItemBean> getAllData()
    {
        return mlist;
    }

    //全选
    public void selectAll()
    {
        for(int index=0;index<mlist.size();index++)
        {
            mlist.get(index).setSelected(true);
        }
        notifyDataSetChanged();
    }

    //全不选
    public void unselectAll()
    {
        for(int index=0;index<mlist.size();index++)
        {
            mlist.get(index).setSelected(false);
        }
        notifyDataSetChanged();
    }


    public class ViewHolder extends MyViewHolder {
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.iv_product)
        ImageView iv_product;
        @BindView(R.id.tv_prduct)
        TextView tv_prduct;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.jian)
        ImageView jian;
        @BindView(R.id.numValue)
        EditText numValue;
        @BindView(R.id.jia)
        ImageView jia;
        @BindView(R.id.rl_check)
        RelativeLayout rl_check;
        /**
         * Remembers the watcher added by the last bind, so the next bind of this recycled holder
         * can remove it first. Otherwise old watchers would keep writing counts into items this
         * holder showed before.
         */
        TextWatcher watcher;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_shopcart_second,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ShopCartItemBean bean = mlist.get(position);

        holder.tv_money.setText("¥ "+bean.getPrice());
        holder.tv_prduct.setText(bean.getProductName());
        // Removed before any text is set below, so this bind's setText cannot fire the previous
        // item's watcher.
        if(holder.watcher != null) holder.numValue.removeTextChangedListener(holder.watcher);
        // A null or empty picture URL skips loading and shows temp_product, as does a failed load.
        if(!TextUtils.isEmpty(bean.getPic())) {
            Picasso.with(mcontext).load(bean.getPic()).error(R.mipmap.temp_product).into(holder.iv_product);
        } else {
            // Cancelling stops a pending load for the previous item from landing in this recycled
            // view after the placeholder is set.
            Picasso.with(mcontext).cancelRequest(holder.iv_product);
            holder.iv_product.setImageResource(R.mipmap.temp_product);
        }

        holder.jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the field's text. The count never drops below 1, so at 1 minus does
                // nothing.
                int num = Integer.valueOf(holder.numValue.getText().toString());
                if (num > 1) {
                    num--;
                    // The model is set here, and setText then fires the watcher, which stores the
                    // same value again and reports it.
                    mlist.get(position).setCount(""+num);
                    holder.numValue.setText(""+num);
                }
            }
        });

        holder.jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    int num = Integer.valueOf(holder.numValue.getText().toString());
                    // Plus has no upper limit: 3 becomes 4, is stored and shown, and the watcher
                    // reports 4.
                    num++;
                    mlist.get(position).setCount(""+num);
                    holder.numValue.setText(""+num);
            }
        });

        holder.numValue.addTextChangedListener(holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                // Clearing the field puts "1" back, which runs this method again with non-empty
                // text, so an emptied field is stored and reported as 1.
                if(TextUtils.isEmpty(num))
                {
                    holder.numValue.setText("1");
                }
                else
                {
                    // The text is stored as typed, without parsing, and reported on every
                    // non-empty change.
                    mlist.get(position).setCount(num);
                    mlistener.productNumOperation(mlist.get(position));

                    // A selected item is reported again with an empty tag, unlike the "add" and
                    // "minus" tags a tick sends. Unselected items get only the count report.
                    if(mlist.get(position).isSelected())
                        mlistener.onItemSelected(mlist.get(position),"");
                }
            }
        });
        // The count is kept as a string. The buttons and the text field both write it back as
        // text.
        // Set after this row's watcher is added, so it reports the count once; a select-all
        // total relies on that report.
        holder.numValue.setText(bean.getCount());

        holder.rl_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                    // Flips the model flag and tells the listener the direction: "add" for newly
                    // selected, "minus" for deselected.
                    if(mlist.get(position).isSelected()) {
                        mlist.get(position).setSelected(false);
                        mlistener.onItemSelected(mlist.get(position),"minus");
                    }
                    else
                    {
                        mlist.get(position).setSelected(true);
                        mlistener.onItemSelected(mlist.get(position),"add");
                    }
                    // The full refresh redraws the check mark. It also rebinds every shown row,
                    // which sets each count again and fires each row's watcher.
                    notifyDataSetChanged();


            }
        });
        //改变选中状态
        if(mlist.get(position).isSelected())
        {
            // Set from the model on every bind, so a recycled row shows this item's state.
            holder.iv_check.setSelected(true);
        }
        else
        {
            holder.iv_check.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        return mlist == null ? 0 : mlist.size();
    }

}
