/*
 * Displays addresses in a RecyclerView and hands row actions back to the owner. Each bound row
 * gets three click handlers. A tap on the whole row passes its bean to transData, the edit area
 * starts AddressEditActivity with the bean, and the delete area passes the bean to delete. The
 * list given to the constructor is kept, not copied, so deleteItem also removes the entry from the
 * caller's list.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.activity.AddressEditActivity;
import com.evsavex.yuelai.bean.AddressItemBean;

import java.util.List;

/**
 * 收货地址列表。点整行交给 transData，编辑打开 AddressEditActivity（extra "bean"），删除交给 delete。
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private Context mcontext;
    private List<AddressItemBean> mlist;
    private ClickListener mlistener;

    public AddressListAdapter(Context context, List<AddressItemBean> list, ClickListener listener) {
        this.mcontext = context;
        this.mlist = list;
        this.mlistener = listener;
    }

    /**
     * 服务器删除成功后移除该条
     */
    public void deleteItem(AddressItemBean bean) {
        // indexOf relies on equals, which AddressItemBean does not override. It therefore finds
        // only the same object, such as the one given to delete.
        int position = mlist.indexOf(bean);
        // A bean that is not in the list gives -1 and is ignored, so a repeated call does nothing.
        if (position >= 0) {
            mlist.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AddressItemBean bean = mlist.get(position);
        holder.tv_username.setText(bean.getUsername());
        holder.tv_userphone.setText(bean.getMobile());
        // The parts are joined with no separators, and a null part appears as the text "null".
        holder.tv_address.setText(bean.getProvince() + bean.getCity() + bean.getCountry() + bean.getDetailaddress());
        holder.tv_default.setVisibility(bean.isDefault() ? View.VISIBLE : View.GONE);
        // Listeners are set on every bind so they capture the current row's bean. A recycled
        // holder gets its old listeners replaced.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.transData(bean);
            }
        });
        holder.rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, AddressEditActivity.class);
                // The bean can travel as an extra because AddressItemBean is Serializable.
                intent.putExtra("bean", bean);
                mcontext.startActivity(intent);
            }
        });
        holder.rl_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mlistener.delete(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The bind and delete methods still need a non-null list.
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_username, tv_userphone, tv_address, tv_default;
        private RelativeLayout rl_edit, rl_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_userphone = itemView.findViewById(R.id.tv_userphone);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_default = itemView.findViewById(R.id.tv_default);
            rl_edit = itemView.findViewById(R.id.rl_edit);
            rl_delete = itemView.findViewById(R.id.rl_delete);
        }
    }

    /**
     * Callbacks to the screen that owns the list: delete for the delete area and transData for a
     * tap on the row.
     */
    public interface ClickListener {
        void delete(AddressItemBean bean);

        void transData(AddressItemBean bean);
    }
}
