/*
 * Backs a grid of pictures chosen for a note. An empty entry shows a camera icon, and every other
 * entry shows a scaled-down image with a delete button. New pictures go in before the last entry,
 * so a placeholder kept last stays last, and getAllPics returns only the non-empty entries.
 * Deleting removes the entry from the shared list and redraws the grid.
 */
package com.evsavex.yuelai.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evsavex.yuelai.R;
import com.evsavex.yuelai.bean.ImageUploadBean;
import com.evsavex.yuelai.pub.PubFunction;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PublishNotePicAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ImageUploadBean> mlist;

    public PublishNotePicAdapter(Context context,List<ImageUploadBean> _list){

        mcontext = context;
        mlist = _list;
    }

    /**
     * Inserts just before the final entry. The list needs at least one entry, because on an empty
     * list the index is -1 and add throws IndexOutOfBoundsException.
     */
    public void addSingle(ImageUploadBean bean){

        mlist.add(mlist.size() - 1 , bean);
        notifyDataSetChanged();
    }

    public void addMulti(List<ImageUploadBean> _list){

        // Uses the same placement as addSingle and keeps the given pictures in their order.
        mlist.addAll(mlist.size() - 1 , _list);
        notifyDataSetChanged();
    }

    public List<ImageUploadBean> getAllPics(){

        // Returns a new list, so the caller can change it without touching the adapter's entries.
        List<ImageUploadBean> images = new ArrayList<>();
        for(int i = 0 ; i < mlist.size() ; i++){

            if(!mlist.get(i).isEmpty()) {

                images.add(mlist.get(i));
            }
        }

       return images;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist == null ? null : mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an entry is deleted.
        return position;
    }

    private class ViewHolder{
        private ImageView publishpic,iv_delete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A fresh row looks up its views once and keeps them in the tag, and a reused row reads
        // them back from there.
        if(convertView == null){

            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.item_publicnote_pic , null);

            holder.publishpic = (ImageView)convertView.findViewById(R.id.publishpic);
            holder.iv_delete = (ImageView)convertView.findViewById(R.id.iv_delete);

            convertView.setTag(holder);

        }else{

            holder = (ViewHolder)convertView.getTag();
        }

        if(mlist.get(position).isEmpty()){

            Drawable drawable = AppCompatResources.getDrawable(mcontext , R.mipmap.camera);
            holder.publishpic.setImageDrawable(drawable);
            // The placeholder has nothing to delete, so its button is hidden.
            holder.iv_delete.setVisibility(View.GONE);
        }else{

            holder.iv_delete.setVisibility(View.VISIBLE);
            // 从相机里面直接显示的
            if("camera".equals(mlist.get(position).getSource())){

                try{

                    FileInputStream in = new FileInputStream(mlist.get(position).getImagepath());
                    // The whole file is decoded and then halved in each direction, so a 4000x3000
                    // photo becomes 2000x1500.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    Matrix matrix = new Matrix();
                    matrix.setScale(0.5f, 0.5f);//长和宽放大缩小的比例
                    bitmap =  Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    holder.publishpic.setImageBitmap(bitmap);

                }catch (IOException e) {
                    e.printStackTrace();
                    // On failure the row is left blank instead of showing the picture from the
                    // view's previous use.
                    holder.publishpic.setImageDrawable(null);
                }

            }else{
                // 从图库中显示

                try{

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 4;//图片宽高都为原来的四分之一
                    Uri uri = PubFunction.getUri(mlist.get(position).getImagepath() , mcontext);
                    InputStream in = mcontext.getContentResolver().openInputStream(uri);
                    // Decoding at a quarter of each side turns a 4000x3000 image into about
                    // 1000x750, one sixteenth of the pixels.
                    Bitmap bitmap = BitmapFactory.decodeStream(in,null,options);
                    in.close();
                    holder.publishpic.setImageBitmap(bitmap);

                }catch (Exception e){

                    e.printStackTrace();
                    holder.publishpic.setImageDrawable(null);
                }
            }
        }

        // The position is the one this row was last bound to. The redraw rebinds every row, so
        // later taps use the updated positions.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mlist.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
